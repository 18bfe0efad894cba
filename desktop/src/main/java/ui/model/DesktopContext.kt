/*
 * Desktop AppContext: it holds only the app-wide coroutine scope, on the main dispatcher with a
 * supervisor job.
 */
package ui.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.common.appCoroutineExceptionHandler

class DesktopContext : AppContext {
    // An uncaught error is reported and the app goes on.
    override val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + appCoroutineExceptionHandler)
}
