/*
 * Sends errors to one place. reportError always logs the error. Once App has set appErrorNotifier,
 * it also shows an alert whose negative button opens the logs folder. The coroutine exception
 * handler feeds uncaught coroutine failures into the same path.
 */
package ui.common

import io.FileInteractor
import io.Paths
import io.logsDirectory
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.model.AppContext
import ui.string.Strings
import util.Log

/**
 * Logs an error and shows it in an alert, which offers to open the logs folder.
 */
class ErrorNotifier(
    private val dialogController: AlertDialogController,
    private val appContext: AppContext,
    private val fileInteractor: FileInteractor,
    private val onPositiveButtonClick: () -> Unit,
) {
    fun notify(throwable: Throwable) {
        Log.e(throwable)
        dialogController.show(
            AlertDialogRequest(
                title = Strings.ErrorTitle.text,
                message = throwable.message ?: throwable.toString(),
                positiveButtonText = Strings.CommonOkay.text,
                negativeButtonText = Strings.ErrorOpenLogsFolder.text,
                onPositiveClick = onPositiveButtonClick,
                onNegativeClick = { fileInteractor.requestOpenFolder(Paths.logsDirectory) },
            ),
        )
    }
}

/**
 * The app's notifier, set by App; errors before it exists are only logged.
 */
var appErrorNotifier: ErrorNotifier? = null

/**
 * notify returns a non-null Unit, so the elvis branch logs only when no notifier is set. Because
 * notify already logs, an error is never logged twice.
 */
fun reportError(throwable: Throwable) = appErrorNotifier?.notify(throwable) ?: Log.e(throwable)

val appCoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> reportError(throwable) }
