/*
 * Declares entries with a name, a Long last-used value, and an update that returns T.
 */
package model

interface ListItem<T> {
    val name: String
    val lastUsed: Long
    fun usedTimeUpdated(usedTime: Long): T
}
