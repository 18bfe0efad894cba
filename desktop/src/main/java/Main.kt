/*
 * Desktop entry point. One DesktopContext lives for the whole run, and each window composes App
 * with a desktop file picker. Key presses are previewed by the window and handed to the
 * KeyEventStore that App reports back. An exception thrown by a click replaces the window instead
 * of ending the program.
 */
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.window.LocalWindowExceptionHandlerFactory
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowExceptionHandler
import androidx.compose.ui.window.WindowExceptionHandlerFactory
import androidx.compose.ui.window.application
import io.DesktopFileInteractor
import repository.KeyEventStore
import ui.App
import ui.common.reportError
import ui.model.DesktopContext
import ui.string.Strings

@OptIn(ExperimentalComposeUiApi::class)
fun main() {
    val context = DesktopContext()
    // Null until App reports its store. Until then, key events go unhandled.
    var keyEventStore: KeyEventStore? = null
    application {
        // An exception thrown by a click ends the window's composition: a new window reports it.
        var windowError by remember { mutableStateOf<Throwable?>(null) }
        // A new windowError changes the key, which discards and rebuilds the window and everything
        // remembered in it, including the file picker.
        key(windowError) {
            CompositionLocalProvider(
                LocalWindowExceptionHandlerFactory provides WindowExceptionHandlerFactory {
                    WindowExceptionHandler { windowError = it }
                },
            ) {
                Window(
                    onCloseRequest = ::exitApplication,
                    title = Strings.AppName.text,
                    onPreviewKeyEvent = { keyEventStore?.dispatch(it) ?: false },
                ) {
                    App(context, remember { DesktopFileInteractor() }) { keyEventStore = it }
                    // Runs once per new window. In the first window windowError is null, so
                    // nothing is reported.
                    LaunchedEffect(Unit) { windowError?.let(::reportError) }
                }
            }
        }
    }
}
