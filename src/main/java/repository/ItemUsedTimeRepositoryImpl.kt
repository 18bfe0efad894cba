/*
 * Keeps a map from item name to last-used time in memory. The map is filled from a JSON file when
 * the object is built, and the whole map is written back on every save. A name that was never
 * stored reads as 0. If the file is missing or its JSON is malformed, the map is left empty and no
 * error is raised.
 */
package repository

import io.File
import kotlinx.serialization.encodeToString
import model.ListItem
import util.json

/**
 * Keeps the last-used times of one kind of item in a JSON file.
 */
class ItemUsedTimeRepositoryImpl<T : ListItem<T>>(private val file: File) : ItemUsedTimeRepository<T> {
    private val usedTimes = mutableMapOf<String, Long>()

    init {
        loadUsedTimes()
    }

    override fun getUsedTime(name: String): Long = usedTimes[name] ?: 0L

    override fun loadUsedTimes() {
        usedTimes.clear()
        runCatching { usedTimes += json.decodeFromString<Map<String, Long>>(file.readText()) }
    }

    override fun saveUsedTime(name: String, time: Long) {
        usedTimes[name] = time
        // Each save writes a copy of the whole map, so the file is rewritten in full each time.
        file.writeText(json.encodeToString(usedTimes.toMap()))
    }

    override fun updateUsedTime(name: String) = saveUsedTime(name, System.currentTimeMillis())
}
