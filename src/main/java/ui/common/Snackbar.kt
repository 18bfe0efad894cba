/*
 * Draws a full-screen box with a snackbar host at its bottom center, which renders each snackbar
 * that the given SnackbarHostState shows.
 */
package ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun SnackbarContainer(hostState: SnackbarHostState) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // This alignment overrides the box's TopStart alignment, so snackbars anchor to the bottom
        // edge.
        SnackbarHost(hostState, Modifier.align(Alignment.BottomCenter)) {
            Snackbar(it)
        }
    }
}
