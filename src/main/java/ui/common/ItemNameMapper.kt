/*
 * Maps any list item to its name, for use as a function value.
 */
package ui.common

import model.ListItem

internal object ItemNameMapper : (ListItem<*>) -> String {
	override fun invoke(item: ListItem<*>): String = item.name
}
