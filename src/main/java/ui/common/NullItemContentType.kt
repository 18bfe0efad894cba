/*
 * A shared function object that gives a null content type for any item.
 */
package ui.common

/**
 * Gives null for every item, null included, so items carry no content type.
 */
internal object NullItemContentType : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? = null
}
