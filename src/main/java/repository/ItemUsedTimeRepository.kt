/*
 * Tracks a Long used time for each item name, for one ListItem type.
 */
package repository

import model.ListItem

interface ItemUsedTimeRepository<T : ListItem<T>> {
    fun getUsedTime(name: String): Long

    fun loadUsedTimes()

    fun saveUsedTime(name: String, time: Long)

    fun updateUsedTime(name: String)
}
