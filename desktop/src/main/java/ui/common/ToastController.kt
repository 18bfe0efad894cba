package ui.common

import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import ui.model.AppContext

/**
 * Desktop has no native toast: a snackbar stands for it.
 */
class ToastController(private val context: AppContext) {
    private val snackbarBasedToastController = SnackbarBasedToastController()

    fun show(request: ToastRequest) {
        context.coroutineScope.launch { snackbarBasedToastController.show(request) }
    }

    @Composable
    fun Compose() {
        snackbarBasedToastController.Compose()
    }
}
