/*
 * Declares VerticalScrollbar for a ScrollState and for a LazyListState. Both bodies are empty, so
 * neither overload draws anything.
 */
package ui.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VerticalScrollbar(modifier: Modifier = Modifier, scrollState: ScrollState) {
    /* XXX no scrollbar yet */
}

@Composable
fun VerticalScrollbar(modifier: Modifier = Modifier, lazyListState: LazyListState) {
    /* XXX no scrollbar yet */
}
