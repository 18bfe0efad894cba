/*
 * Supplies the Android AppContext: a main-thread coroutine scope and a state flow of safe-area
 * insets. The insets are zero on every side until the first window insets arrive.
 */
package ui.model

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import ui.common.appCoroutineExceptionHandler

class AndroidContext(val androidNativeContext: Context?) : AppContext {
    // An uncaught error is reported and the app goes on.
    override val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + appCoroutineExceptionHandler)

    // MainActivity feeds it from the window insets.
    val safeAreaInsetsFlow = MutableStateFlow(SafeAreaInsets(0f, 0f, 0f, 0f))
}
