/*
 * Shows a demo screen whose buttons each set off a different failure so the app's error handling
 * can be checked. Some buttons throw directly in a click handler, some throw inside coroutines
 * launched on the app context's scope, and one passes a caught exception to an ErrorNotifier. Two
 * buttons cancel a child coroutine partway through its delay, one rethrowing the cancellation and
 * one swallowing it. The last button asks the file interactor to open the logs folder.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.Paths
import io.LocalFileInteractor
import io.logsDirectory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.common.ErrorNotifier
import ui.common.LocalAlertDialogController
import ui.common.LocalToastController
import ui.common.show
import ui.model.LocalAppContext
import util.Log

@Composable
fun ExceptionDemo() {
    val appContext = LocalAppContext.current
    val fileInteractor = LocalFileInteractor.current
    val toastController = LocalToastController.current
    val alertDialogController = LocalAlertDialogController.current
    // Keyed on all three inputs, so the notifier is rebuilt only when one of them changes and
    // otherwise survives recomposition.
    val errorNotifier = remember(appContext, alertDialogController, fileInteractor) {
        ErrorNotifier(
            dialogController = alertDialogController,
            appContext = appContext,
            fileInteractor = fileInteractor,
            onPositiveButtonClick = { }
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The exception is thrown when the button is clicked, from inside the click callback.
        Button(
            onClick = {
                throw Exception("Exception tested in composition")
            },
            content = {
                Text(text = "Throw exception in composition")
            }
        )
        Button(
            onClick = {
                appContext.coroutineScope.launch {
                    // Left uncaught, so it escapes the launched coroutine and falls to whatever
                    // handling appContext.coroutineScope has.
                    throw Exception("Exception tested in default coroutine scope")
                }
            },
            content = {
                Text(text = "Throw exception in default coroutine scope")
            }
        )
        Button(
            onClick = {
                appContext.coroutineScope.launch(Dispatchers.IO) {
                    throw Exception("Exception tested in IO coroutine scope")
                }
            },
            content = {
                Text(text = "Throw exception in IO coroutine scope")
            }
        )
        Button(
            onClick = {
                appContext.coroutineScope.launch(Dispatchers.IO) {
                    try {
                        throw Exception("Caught exception tested in IO coroutine scope")
                    } catch (e: Throwable) {
                        // Catching here keeps the exception from leaving the coroutine, so only
                        // the notifier reports it.
                        errorNotifier.notify(e)
                    }
                }
            },
            content = {
                Text(text = "Throw and catch exception in IO coroutine scope")
            }
        )
        Button(
            onClick = {
                appContext.coroutineScope.launch {
                    // The child runs in the outer coroutine's scope, so the outer coroutine can
                    // cancel it through the returned job.
                    val job = launch {
                        try {
                            delay(
                                timeMillis = 1000
                            )
                        } catch (e: Throwable) {
                            // Cancellation is passed on instead of being reported
                            if (e is CancellationException) {
                                // On the JVM, kotlinx's CancellationException is an alias of this
                                // class, so coroutine cancellation matches the check and
                                // propagates without a toast.
                                throw e
                            }
                            // A null message shows as an empty toast.
                            toastController.show(e.message ?: "")
                            Log.e(e)
                        }
                    }
                    // Cancelling at 500 ms interrupts the child's 1000 ms delay, which then throws
                    // CancellationException into its catch block.
                    delay(500)
                    job.cancel()
                }
            },
            content = {
                Text(text = "Cancel coroutine and catch CancellationException in IO coroutine scope")
            }
        )
        Button(
            onClick = {
                appContext.coroutineScope.launch {
                    val job = launch {
                        try {
                            delay(
                                timeMillis = 1000
                            )
                        } catch (t: Throwable) {
                            // Catching every Throwable here also catches the cancellation, so its
                            // message is shown and logged instead of being passed on.
                            toastController.show(t.message ?: "")
                            Log.e(t)
                        }
                    }
                    delay(500)
                    // Same timing as the previous button: the 1000 ms delay is cut off after 500
                    // ms.
                    job.cancel()
                }
            },
            content = {
                Text(text = "Cancel coroutine and catch CancellationException expectedly with this \"try\"")
            }
        )
        Button(
            onClick = {
                fileInteractor.requestOpenFolder(directory = Paths.logsDirectory)
            },
            content = {
                Text(text = "Test open folder request")
            }
        )
    }
}
