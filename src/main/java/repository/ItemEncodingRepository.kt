/*
 * Stores and looks up an Encoding for each item, keyed by category and name.
 */
package repository

import util.Encoding

interface ItemEncodingRepository {
    fun getItemEncoding(category: String, name: String): Encoding

    fun putItemEncoding(category: String, name: String, encoding: Encoding)
}
