package ui.common

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarBasedToastController {
    private val snackbarHostState = SnackbarHostState()

    /**
     * Suspends until the snackbar is dismissed, either by timeout or by the user.
     */
    suspend fun show(request: ToastRequest) {
        snackbarHostState.showSnackbar(request.message)
    }

    @Composable
    fun Compose() {
        SnackbarContainer(snackbarHostState)
    }
}
