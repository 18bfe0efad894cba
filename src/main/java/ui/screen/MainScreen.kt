/*
 * The root screen: it lists sessions in the shared item list. Its top bar offers actions to start
 * a new session, open preferences or open the demo showcase. Content and Actions both get the
 * model through rememberMainScreenModel.
 */
package ui.screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import io.LocalFileInteractor
import ui.common.ItemList
import ui.common.LocalProgressController
import ui.encoding.LocalTextEncodingDialogController
import ui.model.Screen
import ui.screen.demo.DemoShowcaseScreen
import ui.string.Strings
import ui.string.string

object MainScreen : Screen {
    @Composable
    override fun getTitle() = string(Strings.AppName)

    @Composable
    override fun Content() {
        ItemList(rememberMainScreenModel(), string(Strings.MainScreenSessions))
    }

    @Composable
    override fun Actions() {
        // The controllers are read here, during composition, because composition locals cannot be
        // read inside a click lambda.
        val model = rememberMainScreenModel()
        val navigator = LocalNavigator.currentOrThrow
        val fileInteractor = LocalFileInteractor.current
        val textEncodingDialogController = LocalTextEncodingDialogController.current
        val progressController = LocalProgressController.current
        // Starting a session uses the file interactor, the encoding dialog controller and the
        // progress controller, all taken from the composition.
        IconButton(onClick = { model.requestNewSession(fileInteractor, textEncodingDialogController, progressController) }) {
            Icon(Icons.Default.Add, string(Strings.MainScreenNewSession))
        }
        IconButton(onClick = { navigator.push(PreferenceScreen) }) {
            Icon(Icons.Default.Settings, string(Strings.PreferenceScreenTitle))
        }
        IconButton(onClick = { navigator.push(DemoShowcaseScreen) }) {
            Icon(Icons.Default.Build, string(Strings.MainScreenDemos))
        }
    }
}
