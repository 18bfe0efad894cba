/*
 * The recording screen for one session, identified by its name. It shows the session's guide audio
 * name above its sentence list. Its actions start or stop recording and open the guide audio
 * screen. Content and Actions both call rememberSessionScreenModel, which uses Voyager's
 * rememberScreenModel, so both work with the same SessionScreenModel for this screen.
 */
package ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import repository.LocalAppPreferenceRepository
import repository.LocalGuideAudioRepository
import repository.LocalKeyEventStore
import repository.LocalSessionRepository
import ui.model.Screen
import ui.string.Strings
import ui.string.string

data class SessionScreen(val sessionName: String) : Screen {
    @Composable
    override fun getTitle() = sessionName

    @Composable
    override fun Content() {
        val model = rememberSessionScreenModel()
        // Read again on each return from the guide audio screen.
        LaunchedEffect(Unit) { model.load() }
        Column {
            Text(
                Strings.SessionScreenGuideAudio.string().format(model.guideAudio ?: "-"),
                Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                style = MaterialTheme.typography.caption,
            )
            SentenceList(model, isUpperLayer = false)
        }
    }

    @Composable
    override fun Actions() {
        val model = rememberSessionScreenModel()
        val navigator = LocalNavigator.currentOrThrow
        // The icon follows model.isRecording: a close icon stops a running recording, and a play
        // icon starts one.
        IconButton(onClick = model::toggleRecording) {
            if (model.isRecording) {
                Icon(Icons.Default.Close, string(Strings.SessionScreenStop))
            } else {
                Icon(Icons.Default.PlayArrow, string(Strings.SessionScreenRecord))
            }
        }
        IconButton(onClick = { navigator.push(GuideAudioScreen(sessionName)) }) {
            Icon(Icons.Default.Notifications, string(Strings.GuideAudioScreenTitle))
        }
    }

    @Composable
    private fun rememberSessionScreenModel(): SessionScreenModel {
        // The locals are read before rememberScreenModel because its factory lambda cannot make
        // composable calls. The factory runs only once, so later changes to these locals never
        // reach an existing model.
        val sessionRepository = LocalSessionRepository.current
        val guideAudioRepository = LocalGuideAudioRepository.current
        val appPreferenceRepository = LocalAppPreferenceRepository.current
        val keyEventStore = LocalKeyEventStore.current
        return rememberScreenModel {
            SessionScreenModel(sessionName, sessionRepository, guideAudioRepository, appPreferenceRepository, keyEventStore)
        }
    }
}
