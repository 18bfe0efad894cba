/*
 * Serializable user preferences. Every field has a default, so an empty object decodes to
 * AppPreference().
 */
package model

import androidx.compose.ui.input.key.Key
import kotlinx.serialization.Serializable

@Serializable
data class AppPreference(
    val recording: Recording = Recording(),
) {
    @Serializable
    data class Recording(
        val recordingShortKey: RecordingShortKey = RecordingShortKey.Enter,
        val skipFinishedSentences: Boolean = false,
    )

    /**
     * Each choice maps to the Compose key that starts and stops recording.
     */
    enum class RecordingShortKey(val key: Key) {
        Enter(Key.Enter),
        Space(Key.Spacebar),
        R(Key.R),
    }
}
