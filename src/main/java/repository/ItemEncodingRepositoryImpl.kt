/*
 * Stores the text encoding chosen for each item in one JSON map keyed "category/name". The map is
 * loaded once at construction and rewritten whole on each put.
 */
package repository

import io.File
import kotlinx.serialization.encodeToString
import util.Encoding
import util.json

/**
 * Keeps the encodings in a JSON file; an item with none is read as UTF-8.
 */
class ItemEncodingRepositoryImpl(private val file: File) : ItemEncodingRepository {
    /**
     * A missing or unreadable file starts an empty map instead of failing.
     */
    private val encodings = runCatching { json.decodeFromString<Map<String, Encoding>>(file.readText()) }
        .getOrDefault(emptyMap()).toMutableMap()

    override fun getItemEncoding(category: String, name: String) = encodings["$category/$name"] ?: Encoding.Utf8

    override fun putItemEncoding(category: String, name: String, encoding: Encoding) {
        // Example: category a and name b are stored under "a/b".
        encodings["$category/$name"] = encoding
        file.writeText(json.encodeToString(encodings.toMap()))
    }
}
