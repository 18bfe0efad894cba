/*
 * Composes a title bar's controls followed by its title. The controls run under the layout
 * direction opposite to the caller's, and TitleBarRow is also handed the caller's direction
 * explicitly. The title is a single ellipsized line in the caller's direction. The controls get
 * 8dp start padding in portrait and 16dp otherwise.
 */
package ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ui.model.LocalScreenOrientation
import ui.model.ScreenOrientation

internal class TitleBarReversedRow(
	private val rowScope: RowScope,
	private val model: ItemListScreenModel,
	private val title: String
) : @Composable () -> Unit {
	
	@Composable
	override fun invoke() {
		val orientation = LocalScreenOrientation.current
		// Captured before the override below, so it holds the caller's direction, which is both
		// flipped for the provider and passed on unchanged.
		val direction = LocalLayoutDirection.current
		
		// The row is laid out in the opposite direction; its content gets the original direction back
		CompositionLocalProvider(
			LocalLayoutDirection provides when (direction) {
				LayoutDirection.Ltr -> LayoutDirection.Rtl
				LayoutDirection.Rtl -> LayoutDirection.Ltr
			}
		) {
			TitleBarRow(
				modifier = Modifier.padding(
					start = if (orientation == ScreenOrientation.Portrait) 8.dp else 16.dp
				),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.CenterVertically,
				layoutDirection = direction,
				model = model
			)
		}
		
		// Placed after the provider block, so it keeps the caller's direction; its text comes from
		// getWrappedTitleText with the model and title.
		Text(
			text = getWrappedTitleText(model, title),
			modifier = Modifier.padding(vertical = 24.dp),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = MaterialTheme.typography.h5
		)
	}
}
