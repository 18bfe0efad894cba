/*
 * Holds at most one pending alert as Compose state. Calling show replaces whatever request is
 * current, and Compose draws that request until a button or an outside click clears it. The
 * extension functions build three common button sets from shared strings: Okay; Okay and Cancel;
 * Yes and No.
 */
package ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.string.Strings

/**
 * When negativeButtonText is null, only the positive button is shown. Both callbacks default to
 * doing nothing.
 */
class AlertDialogRequest(
    val title: String?,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String? = null,
    val onPositiveClick: () -> Unit = {},
    val onNegativeClick: () -> Unit = {},
)

class AlertDialogController {
    // Null means no dialog is shown. Setting this snapshot state recomposes Compose.
    private var current by mutableStateOf<AlertDialogRequest?>(null)

    fun show(request: AlertDialogRequest) {
        current = request
    }

    @Composable
    fun Compose() {
        // Draws nothing when no request is pending.
        val request = current ?: return
        // A click outside counts as the negative button where there is one.
        val onNegative = { current = null; request.onNegativeClick() }
        val onPositive = { current = null; request.onPositiveClick() }
        DialogContainer(fraction = 0.8f, onClickOutside = if (request.negativeButtonText != null) onNegative else onPositive) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                request.title?.let { Text(it, style = MaterialTheme.typography.h6) }
                // The message takes the leftover height and scrolls, so a long message leaves the
                // title and buttons in view.
                ScrollableColumn(Modifier.weight(1f)) { Text(request.message) }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // The negative button sits to the left of the positive one, and both are
                    // pushed to the end of the row.
                    request.negativeButtonText?.let { TextButton(onClick = onNegative) { Text(it) } }
                    TextButton(onClick = onPositive) { Text(request.positiveButtonText) }
                }
            }
        }
    }
}

val LocalAlertDialogController = staticCompositionLocalOf<AlertDialogController> {
    error("No AlertDialogController provided!")
}

/**
 * There is only a positive button here, so an outside click also runs onConfirm.
 */
fun AlertDialogController.requestConfirm(title: String? = null, message: String, onConfirm: () -> Unit = {}) =
    show(AlertDialogRequest(title, message, Strings.CommonOkay.text, onPositiveClick = onConfirm))

fun AlertDialogController.requestConfirmCancellable(
    title: String? = null,
    message: String,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) = show(AlertDialogRequest(title, message, Strings.CommonOkay.text, Strings.CommonCancel.text, onConfirm, onCancel))

/**
 * This dialog has a negative button, so an outside click counts as No and runs onNo.
 */
fun AlertDialogController.requestYesNo(
    title: String? = null,
    message: String,
    onYes: () -> Unit = {},
    onNo: () -> Unit = {},
) = show(AlertDialogRequest(title, message, Strings.CommonYes.text, Strings.CommonNo.text, onYes, onNo))
