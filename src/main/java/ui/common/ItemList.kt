/*
 * Draws the list screen shared by item-list models: a title row, a divider and a lazily built
 * scrolling list of the model's visible items. SortingButton and SearchBar write a new sorting
 * method or search text back through their callbacks, and the model's items getter then gives the
 * reordered or refiltered list. Row content, title bar content, keys and content types come from
 * helper objects that are built from the same items list.
 */
package ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import model.ListItem
import model.SortingMethod
import ui.string.Strings
import ui.string.string

@Composable
fun ItemList(model: ItemListScreenModel, title: String) {
    // items is a getter that filters and sorts on every read. It is read once here so that the
    // count, keys, content types and rows all index the same list.
    val items = model.items
    Column(Modifier.fillMaxSize()) {
        ReversedRow(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // TitleBarReversedRow returns a composable value, and the trailing parentheses invoke
            // it straight away.
            TitleBarReversedRow(this, model, title)()
        }
        ItemDivider()
        // Called directly: the Compose compiler gives a class that implements a composable
        // function type no bridge for calls through that type.
        val rowContent = ItemRowContent(items, model)
        ScrollableLazyColumn(Modifier.fillMaxSize()) {
            // The count, the key function and the content type function all index the same items
            // snapshot, so index i means the same entry in each.
            items(
                count = items.size,
                key = ItemKeyAt({ ItemNameMapper(it as ListItem<*>) }, items),
                contentType = ItemContentTypeAt(NullItemContentType, items),
            ) { rowContent(this, it) }
        }
    }
}

@Composable
fun ItemRow(
    model: ItemListScreenModel,
    item: ListItem<*>,
    onClick: (ListItem<*>) -> Unit,
    content: @Composable RowScope.(hideLabel: Boolean) -> Unit,
) {
    // clickable comes before padding, so the whole padded row reacts to clicks, not only its
    // content.
    Row(
        Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ItemRow always passes false for hideLabel.
        content(false)
    }
}

@Composable
fun ItemDivider() = Divider()

@Composable
fun TitleBarRow(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    layoutDirection: LayoutDirection,
    model: ItemListScreenModel,
) {
    Row(modifier, horizontalArrangement, verticalAlignment) {
        // The given layoutDirection applies only to what TitleBarRowContent composes inside this
        // provider.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            TitleBarRowContent(this, model)()
        }
    }
}

/**
 * For example, title "Sessions" with 3 items left after search gives "Sessions (3)".
 */
fun getWrappedTitleText(model: ItemListScreenModel, title: String) = "$title (${model.items.size})"

@Composable
fun SortingButton(
    sortingMethod: SortingMethod,
    onSortingMethodSelect: (SortingMethod) -> Unit,
    allowedSortingMethods: List<SortingMethod>,
) {
    // Whether the menu is open is local to this button, and the menu starts closed.
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Default.List, contentDescription = string(Strings.SortingMethod))
        DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
            allowedSortingMethods.forEach {
                // The menu closes before the choice is reported.
                DropdownMenuItem(onClick = { expanded = false; onSortingMethodSelect(it) }) {
                    val label = when (it) {
                        SortingMethod.NameAsc -> Strings.SortingMethodNameAsc
                        SortingMethod.NameDesc -> Strings.SortingMethodNameDesc
                        SortingMethod.UsedTimeDesc -> Strings.SortingMethodUsedTimeDesc
                    }
                    // A check mark prefixes the active method. If the current sorting is
                    // UsedTimeDesc, that entry reads "✓ " followed by its label.
                    Text((if (it == sortingMethod) "✓ " else "") + label.string())
                }
            }
        }
    }
}

@Composable
fun SearchBar(searchText: String, onSearchTextChange: (String) -> Unit) {
    OutlinedTextField(
        value = searchText,
        onValueChange = onSearchTextChange,
        modifier = Modifier.width(200.dp),
        placeholder = { Text(string(Strings.SearchPlaceholder)) },
        singleLine = true,
    )
}
