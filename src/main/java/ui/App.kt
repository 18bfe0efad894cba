/*
 * Builds every repository, store and controller once, then provides them to the screen tree
 * through composition locals. Sessions and guide audio each get their own used-time file, keyed
 * "session" and "guide-audio". The navigator starts on MainScreen and draws a top bar whose title,
 * back button and actions come from the current screen. The overlay controllers are composed
 * beside the navigator, inside the same providers.
 */
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.CurrentScreen
import io.FileInteractor
import io.LocalFileInteractor
import io.Paths
import io.guideAudioDirectory
import io.itemEncodingFile
import io.usedTimeFile
import model.GuideAudio
import model.Session
import repository.AppActionStore
import repository.GuideAudioRepository
import repository.ItemEncodingRepositoryImpl
import repository.ItemUsedTimeRepositoryImpl
import repository.KeyEventStore
import repository.LocalAppActionStore
import repository.LocalAppPreferenceRepository
import repository.LocalAppRecordRepository
import repository.LocalGuideAudioRepository
import repository.LocalKeyEventStore
import repository.LocalSessionRepository
import repository.SessionRepository
import repository.createAppPreferenceRepository
import repository.createAppRecordRepository
import ui.common.AlertDialogController
import ui.common.ErrorNotifier
import ui.common.LocalAlertDialogController
import ui.common.LocalProgressController
import ui.common.LocalToastController
import ui.common.ProgressController
import ui.common.ToastController
import ui.common.appErrorNotifier
import ui.encoding.LocalTextEncodingDialogController
import ui.encoding.TextEncodingDialogController
import ui.model.AppContext
import ui.model.LocalAppContext
import ui.model.LocalScreenOrientation
import ui.model.Screen
import ui.model.ScreenOrientation
import ui.screen.MainScreen
import ui.string.Strings
import ui.string.string
import ui.style.appDarkColors
import ui.style.appLightColors

/**
 * The root of the app: builds the repositories and controllers, provides them and shows the screens.
 * The desktop window gets the KeyEventStore through onKeyEventStore to hand it its key events.
 */
@Composable
fun App(context: AppContext, fileInteractor: FileInteractor, onKeyEventStore: (KeyEventStore) -> Unit = {}) {
    // Each remember block runs only once for this composition, so the repositories and the files
    // they loaded survive recomposition.
    val appPreferenceRepository = remember { createAppPreferenceRepository() }
    val appRecordRepository = remember { createAppRecordRepository(context.coroutineScope) }
    val sessionRepository = remember {
        SessionRepository(
            ItemUsedTimeRepositoryImpl<Session>(Paths.usedTimeFile("session")),
            ItemEncodingRepositoryImpl(Paths.itemEncodingFile),
        )
    }
    val guideAudioRepository = remember {
        GuideAudioRepository(ItemUsedTimeRepositoryImpl<GuideAudio>(Paths.usedTimeFile("guide-audio")))
    }
    // Because also runs inside remember, the host receives the key event store once rather than on
    // every recomposition.
    val keyEventStore = remember { KeyEventStore(context.coroutineScope, appPreferenceRepository).also(onKeyEventStore) }
    val appActionStore = remember { AppActionStore() }
    val toastController = remember { ToastController(context) }
    val alertDialogController = remember { AlertDialogController() }
    val progressController = remember { ProgressController() }
    val textEncodingDialogController = remember { TextEncodingDialogController() }
    // The notifier is kept only for its side effect of setting appErrorNotifier, which reportError
    // reads. Its positive callback is empty, so Okay just closes the dialog.
    remember { ErrorNotifier(alertDialogController, context, fileInteractor) {}.also { appErrorNotifier = it } }

    MaterialTheme(colors = if (isSystemInDarkTheme()) appDarkColors else appLightColors) {
        // BoxWithConstraints supplies maxWidth and maxHeight for the orientation below. An area
        // taller than it is wide counts as portrait, so a square area counts as landscape.
        BoxWithConstraints {
            CompositionLocalProvider(
                LocalAppContext provides context,
                LocalAppPreferenceRepository provides appPreferenceRepository,
                LocalAppRecordRepository provides appRecordRepository,
                LocalSessionRepository provides sessionRepository,
                LocalGuideAudioRepository provides guideAudioRepository,
                LocalKeyEventStore provides keyEventStore,
                LocalAppActionStore provides appActionStore,
                LocalToastController provides toastController,
                LocalAlertDialogController provides alertDialogController,
                LocalProgressController provides progressController,
                LocalTextEncodingDialogController provides textEncodingDialogController,
                LocalFileInteractor provides fileInteractor,
                LocalScreenOrientation provides if (maxHeight > maxWidth) ScreenOrientation.Portrait else ScreenOrientation.Landscape,
            ) {
                Surface {
                    Navigator(MainScreen) { navigator ->
                        Column {
                            // Every screen pushed onto this navigator must be a ui.model.Screen,
                            // or this cast throws.
                            val screen = navigator.lastItem as Screen
                            TopAppBar(
                                title = { Text(screen.getTitle()) },
                                navigationIcon = if (navigator.canPop) {
                                    { IconButton(onClick = navigator::pop) { Icon(Icons.Default.ArrowBack, string(Strings.CommonBack)) } }
                                } else {
                                    null
                                },
                                actions = { screen.Actions() },
                            )
                            CurrentScreen()
                        }
                    }
                }
                // These are composed after the navigator inside the same box and providers. They
                // therefore draw over the screens and see the same composition locals.
                textEncodingDialogController.Compose()
                progressController.Compose()
                alertDialogController.Compose()
                toastController.Compose()
            }
        }
    }
}
