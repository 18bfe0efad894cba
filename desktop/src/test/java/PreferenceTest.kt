/*
 * Checks that preferences and the last-folder record persist in their JSON files. A changed
 * recording key is saved, read back by a fresh repository and obeyed by the KeyEventStore. Reset
 * restores the defaults, and unreadable files fall back to defaults.
 */
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import io.Paths
import io.appPreferenceFile
import io.appRecordFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.AppPreference
import model.AppRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import repository.createAppPreferenceRepository
import repository.createAppRecordRepository

@OptIn(ExperimentalTestApi::class)
class PreferenceTest : AppTest() {
    @Test
    fun changedKeyIsWrittenReadBackAndFollowedByKeyEventStore() = runComposeUiTest {
        startApp()
        clickAction("Preferences")
        clickText("Space")
        await { Paths.appPreferenceFile.readText().contains("Space") }
        assertEquals(AppPreference.RecordingShortKey.Space, createAppPreferenceRepository().value.recording.recordingShortKey)
        // Polled until dispatch returns true for Space. Enter, the default key, is then ignored.
        await { keyEventStore.dispatch(keyDown(Key.Spacebar)) }
        assertFalse(keyEventStore.dispatch(keyDown(Key.Enter)))
        clickAction("Reset preferences")
        assertEquals(AppPreference(), createAppPreferenceRepository().value)
    }

    @Test
    fun preferenceAndRecordFilesAreMadeWithDefaultsAndReadBack() {
        val scope = CoroutineScope(Dispatchers.IO)
        assertEquals(AppPreference(), createAppPreferenceRepository().value)
        // The second call reads whatever the first left behind, which must still be the defaults.
        assertEquals(AppPreference(), createAppPreferenceRepository().value)
        createAppRecordRepository(scope).update { it.copy(reclistDirectory = "/reclists") }
        // The update is saved on the IO scope, so the test polls the file.
        while (!Paths.appRecordFile.readText().contains("/reclists")) Thread.sleep(10)
        assertEquals(AppRecord(reclistDirectory = "/reclists"), createAppRecordRepository(scope).value)
        // Malformed JSON and a value of the wrong shape both yield defaults.
        Paths.appPreferenceFile.writeText("{not json")
        Paths.appRecordFile.writeText("[]")
        assertEquals(AppPreference(), createAppPreferenceRepository().value)
        assertEquals(AppRecord(), createAppRecordRepository(scope).value)
    }
}
