/*
 * Holds the full item list, the search text and the sorting method as Compose state. The visible
 * list is derived from these on every read, so changing any of the three updates the screens that
 * read items. Subclasses supply the click action and may opt into selection.
 */
package ui.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import model.ListItem
import model.SortingMethod

/**
 * A list of items that the user sorts, searches and clicks.
 */
abstract class ItemListScreenModel : ScreenModel {
    var allItems by mutableStateOf<List<ListItem<*>>>(emptyList())
    var sortingMethod by mutableStateOf(SortingMethod.UsedTimeDesc)
    val allowedSortingMethods: List<SortingMethod> = SortingMethod.entries
    var searchText by mutableStateOf("")

    /**
     * The filter is a case-insensitive substring match, so an empty search keeps every item and
     * "ka" matches "Aka".
     */
    val items: List<ListItem<*>>
        get() = allItems
            .filter { it.name.contains(searchText, ignoreCase = true) }
            .let { items ->
                when (sortingMethod) {
                    SortingMethod.NameAsc -> items.sortedBy { it.name }
                    SortingMethod.NameDesc -> items.sortedByDescending { it.name }
                    // Larger lastUsed values come first, so the most recently used item leads the
                    // list.
                    SortingMethod.UsedTimeDesc -> items.sortedByDescending { it.lastUsed }
                }
            }

    abstract fun onClick(item: ListItem<*>)

    open fun isItemSelectable() = false

    open fun isItemSelected(name: String) = false
}
