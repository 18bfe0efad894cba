/*
 * Both composables overlay a vertical scrollbar on the end edge of a box, driven by the same state
 * that scrolls the list. The plain version scrolls one column holding all of its content. The lazy
 * version composes only the rows in view and accepts an outside LazyListState, so a caller can
 * scroll it itself.
 */
package ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ScrollableColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    Box(modifier) {
        // Only the inner column scrolls. The caller's modifier sizes the box and so bounds the
        // scrolling area.
        Column(Modifier.verticalScroll(scrollState), verticalArrangement = verticalArrangement, content = content)
        VerticalScrollbar(Modifier.align(Alignment.CenterEnd).fillMaxHeight(), scrollState)
    }
}

@Composable
fun ScrollableLazyColumn(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    Box(modifier) {
        // The lazy column fills the box so the scrollbar's height matches the list area.
        LazyColumn(Modifier.fillMaxSize(), state = lazyListState, content = content)
        VerticalScrollbar(Modifier.align(Alignment.CenterEnd).fillMaxHeight(), lazyListState)
    }
}
