/*
 * Draws the preference screen body and its reset action, both reading and writing the shared
 * AppPreference through its repository. The body collects the preference flow, so it recomposes on
 * every change. Each control writes back through update, changing only its own recording field.
 */
package ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.AppPreference
import repository.LocalAppPreferenceRepository
import ui.common.ScrollableColumn
import ui.string.Strings
import ui.string.string

@Composable
fun ScreenContent() {
    val repository = LocalAppPreferenceRepository.current
    // collectAsState re-reads the flow whenever it emits, so the radio buttons and the switch show
    // what the repository currently holds.
    val recording = repository.flow.collectAsState().value.recording
    ScrollableColumn(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(string(Strings.PreferenceRecordingShortKey))
        // There is one selectable row per shortcut key option. The radio button's onClick is null,
        // so only the row handles the click.
        AppPreference.RecordingShortKey.entries.forEach { key ->
            Row(
                Modifier.selectable(recording.recordingShortKey == key) {
                    // update receives the latest value, and the nested copy keeps the other
                    // recording settings: choosing a key leaves skipFinishedSentences as it was.
                    repository.update { it.copy(recording = it.recording.copy(recordingShortKey = key)) }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = recording.recordingShortKey == key, onClick = null)
                // Shows the enum constant's name as it is, not a localized string.
                Text(key.name)
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(string(Strings.PreferenceSkipFinishedSentences), Modifier.weight(1f))
            Switch(
                checked = recording.skipFinishedSentences,
                onCheckedChange = { skip -> repository.update { it.copy(recording = it.recording.copy(skipFinishedSentences = skip)) } },
            )
        }
    }
}

@Composable
fun ScreenActions() {
    val repository = LocalAppPreferenceRepository.current
    // Replaces the whole preference with a default-constructed AppPreference, including settings
    // this screen does not show.
    IconButton(onClick = { repository.update { AppPreference() } }) {
        Icon(Icons.Default.Refresh, string(Strings.PreferenceReset))
    }
}
