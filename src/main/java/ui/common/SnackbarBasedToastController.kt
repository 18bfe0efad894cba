/*
 * Wraps one private SnackbarHostState. The show method turns a ToastRequest into a snackbar on it,
 * and Compose must be placed in the UI for those snackbars to appear.
 */
package ui.common

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarBasedToastController {
    private val snackbarHostState = SnackbarHostState()

    suspend fun show(request: ToastRequest) {
        val duration = when (request.duration) {
            ToastDuration.Short -> SnackbarDuration.Short
            ToastDuration.Long -> SnackbarDuration.Long
        }
        // showSnackbar suspends until the snackbar is dismissed or times out.
        snackbarHostState.showSnackbar(request.message, duration = duration)
    }

    @Composable
    fun Compose() {
        SnackbarContainer(snackbarHostState)
    }
}
