/*
 * Composes a sorting button and a search bar bound to the model: each control reads its current
 * value from the model and writes changes straight back to it.
 */
package ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class TitleBarRowContent(
	private val rowScope: RowScope,
	private val model: ItemListScreenModel
) : @Composable () -> Unit {
	
	@Composable
	override fun invoke() {
		SortingButton(
			sortingMethod = model.sortingMethod,
			onSortingMethodSelect = { model.sortingMethod = it },
			allowedSortingMethods = model.allowedSortingMethods
		)
		
		SearchBar(
			searchText = model.searchText,
			onSearchTextChange = { model.searchText = it }
		)
	}
}
