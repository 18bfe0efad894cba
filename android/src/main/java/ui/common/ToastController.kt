/*
 * Shows each toast request as a native Android toast, turning its duration into the platform's
 * short or long length; Compose draws nothing.
 */
package ui.common

import android.widget.Toast
import androidx.compose.runtime.Composable
import ui.model.AppContext
import ui.model.androidNativeContext

class ToastController(private val context: AppContext) {
    fun show(request: ToastRequest) {
        Toast.makeText(
            context.androidNativeContext,
            request.message,
            when (request.duration) {
                ToastDuration.Short -> Toast.LENGTH_SHORT
                ToastDuration.Long -> Toast.LENGTH_LONG
            },
        ).show()
    }

    /**
     * Native toasts draw outside the composition.
     */
    @Composable
    fun Compose() {
    }
}
