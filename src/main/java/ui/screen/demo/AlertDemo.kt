/*
 * Lays out a centred column of buttons that exercise the alert and toast controllers taken from
 * composition locals, with a status line below them. Each alert button first sets the shared
 * status state to a pending message, then hands the controller callbacks that overwrite that state
 * once the user answers. Toast buttons only call show and leave the status untouched.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.common.LocalAlertDialogController
import ui.common.LocalToastController
import ui.common.ToastDuration
import ui.common.requestConfirm
import ui.common.requestConfirmCancellable
import ui.common.requestYesNo
import ui.common.show

@Composable
fun AlertDemo() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both controllers are read from composition locals, so the enclosing tree that
            // provides them decides how dialogs and toasts actually appear.
            val alertController = LocalAlertDialogController.current
            val toastController = LocalToastController.current
            // remember keeps this state across recompositions; it starts as "Idle." and is reread
            // by the Text at the bottom.
            val statusText = remember { mutableStateOf("Idle.") }

            // The pending text is written before the request, so it stays visible until a callback
            // replaces it; only onConfirm is passed here, so only that path changes it.
            Button(
                onClick = {
                    statusText.value = "Showing alert..."
                    alertController.requestConfirm(
                        message = "This is a message.",
                        onConfirm = { statusText.value = "Confirmed." }
                    )
                }
            ) {
                Text("Show alert with confirm only")
            }
            Button(
                onClick = {
                    statusText.value = "Showing alert..."
                    alertController.requestConfirmCancellable(
                        title = "Title",
                        message = "This is a message.",
                        onConfirm = { statusText.value = "Positive button clicked." },
                        onCancel = { statusText.value = "Negative button clicked." }
                    )
                }
            ) {
                Text("Show alert with positive & negative buttons")
            }
            // These callbacks write the same strings as the previous button, so the status line
            // does not tell the two dialog kinds apart.
            Button(
                onClick = {
                    statusText.value = "Showing alert..."
                    alertController.requestYesNo(
                        title = "Title",
                        message = "This is a message.",
                        onYes = { statusText.value = "Positive button clicked." },
                        onNo = { statusText.value = "Negative button clicked." }
                    )
                }
            ) {
                Text("Show Yes/No alert with positive & negative buttons")
            }
            // No duration is passed, so this relies on the default of show.
            Button(onClick = { toastController.show("This is a toast.") }) {
                Text("Show toast (short duration)")
            }
            Button(onClick = { toastController.show("This is a toast.", ToastDuration.Long) }) {
                Text("Show toast (long duration)")
            }
            // Reading statusText.value here makes this Text recompose whenever a callback changes
            // it.
            Text(
                text = statusText.value
            )
        }
    }
}
