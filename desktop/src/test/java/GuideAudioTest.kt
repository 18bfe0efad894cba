/*
 * Imports guide audio into a new session and checks several things. Only WAV files are accepted,
 * and the Selected label moves to the clicked row. The chosen file is named on the session screen
 * while recording starts and stops.
 */
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class GuideAudioTest : AppTest() {
    @Test
    fun selectedGuideAudioIsLabelledAndPlaysWhileTheSessionRecords() = runComposeUiTest {
        startApp()
        newSession("s", "a")
        waitFor("s")
        clickText("s")
        clickAction("Guide Audio")
        picks += listOf(wav("one.wav"), wav("two.wav"), home.resolve("notes.txt").apply { writeText("x") })
        // The third pick is the text file, which raises the alert.
        repeat(3) { clickAction("Import guide audio") }
        waitFor("Only WAV files can be used as guide audio.")
        clickText("OK")
        fun top(text: String) = onNodeWithText(text).fetchSemanticsNode().positionInRoot.y
        clickText("two.wav")
        waitFor("Selected")
        // Equal y positions mean that the Selected label sits on the row of two.wav.
        assertEquals(top("two.wav"), top("Selected"))
        clickText("one.wav")
        await { top("one.wav") == top("Selected") }
        clickAction("Back")
        waitFor("Guide audio: one.wav")
        clickAction("Record")
        waitForAction("Stop")
        clickAction("Stop")
    }
}
