package ui.common

/**
 * Gives null for every item, null included, so items carry no key.
 */
internal object NullItemKey : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? = null
}
