/*
 * Wraps Row in two nested direction overrides: the outer one governs where Row places each child,
 * the inner one restores the caller's value for everything composed inside.
 */
package ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

// Lays children out in the opposite direction of the current layout direction,
// while the children themselves still see the original direction.
@Composable
inline fun ReversedRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    noinline content: @Composable RowScope.() -> Unit
) {
    val currentDir = LocalLayoutDirection.current
    // The match covers both enum values, so every direction has an opposite; in Ltr the first
    // child lands at the right edge.
    val reversedDir = when (currentDir) {
        LayoutDirection.Ltr -> LayoutDirection.Rtl
        LayoutDirection.Rtl -> LayoutDirection.Ltr
    }

    // Row resolves horizontalArrangement against this value, so Arrangement.Start packs children
    // toward the right edge under Ltr.
    CompositionLocalProvider(LocalLayoutDirection provides reversedDir) {
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // Without this restore, text, padding and nested rows inside each child would also be
            // mirrored.
            CompositionLocalProvider(LocalLayoutDirection provides currentDir) {
                content()
            }
        }
    }
}
