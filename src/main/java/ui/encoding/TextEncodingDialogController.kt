/*
 * Connects a suspending caller to a Compose dialog. await stores the request in observable state
 * and parks the coroutine. Compose draws the dialog while a request is set. Confirm or cancel
 * resumes the stored continuation with a result or null, then clears both fields. Compose must be
 * placed in the composition, or await never returns.
 */
package ui.encoding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TextEncodingDialogController {

    /**
     * A non-null value means the dialog is showing.
     */
    private val state = mutableStateOf<TextEncodingDialogRequest?>(null)

    private var continuation: CancellableContinuation<TextEncodingDialogResult?>? = null

    // Shows the dialog for the request and suspends until it is confirmed (result) or cancelled (null).
    suspend fun await(request: TextEncodingDialogRequest): TextEncodingDialogResult? {
        return suspendCancellableCoroutine {
            state.value = request
            continuation = it
        }
    }

    /**
     * Runs after each resume, so the next await starts with empty state.
     */
    private fun dismiss() {
        state.value = null
        continuation = null
    }

    @Composable
    fun Compose() {
        state.value?.let {
            TextEncodingDialog(
                request = it,
                onConfirm = { charset ->
                    continuation?.resume(TextEncodingDialogResult(charset))
                    dismiss()
                },
                onCancel = {
                    continuation?.resume(null)
                    dismiss()
                }
            )
        }
    }
}
