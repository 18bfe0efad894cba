/*
 * Renders the lazy-list row at a given index: the item's name on one ellipsized line, an optional
 * trailing selected label, then a divider. Clicks go to the model's onClick.
 */
package ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import model.ListItem
import ui.string.Strings
import ui.string.string

internal class ItemRowContent(
	private val items: List<ListItem<*>>,
	private val model: ItemListScreenModel
) : @Composable (LazyItemScope, Int) -> Unit {
	
	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		val item = items[index]
		
		ItemRow(
			model,
			item,
			model::onClick
		) { hideLabel ->
			Text(
				text = item.name,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)
			
			// The label appears only when ItemRow does not ask to hide it and the model allows
			// selection and reports this name as selected, so items sharing a name show the label
			// together.
			if (!hideLabel && model.isItemSelectable() && model.isItemSelected(item.name)) {
				Spacer(Modifier.weight(1f))
				
				Text(
					text = string(Strings.SelectedLabel),
					style = MaterialTheme.typography.caption,
					overflow = TextOverflow.Clip,
					maxLines = 1
				)
			}
		}
		
		ItemDivider()
	}
}
