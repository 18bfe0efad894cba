/*
 * End-to-end session tests. A Latin-1 reclist is decoded into its sentences, and keys move through
 * the sentences and write one WAV per recorded sentence. Sorting and search reorder and filter the
 * session list, and empty or duplicate reclists are refused with alerts.
 */
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import io.Paths
import io.appPreferenceFile
import io.sessionsDirectory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class SessionTest : AppTest() {
    @Test
    fun sessionFromLatin1ReclistListsItsSentences() = runComposeUiTest {
        startApp()
        // The accented letters appear correctly only if the chosen ISO-8859-1 is used to decode
        // the bytes.
        newSession("voice", "café\n\nnaïve\n", "ISO-8859-1")
        waitFor("voice")
        clickText("voice")
        waitFor("naïve")
        onNodeWithText("café").assertExists()
    }

    @Test
    fun keysMoveTheCurrentSentenceSkippingFinishedOnesAndRecord() = runComposeUiTest {
        // Written before startApp so the app reads it at start. Only skipFinishedSentences is
        // given, and the other fields keep their defaults.
        Paths.appPreferenceFile.writeText("""{"recording":{"skipFinishedSentences":true}}""")
        startApp()
        newSession("s", "a\nb\nc")
        waitFor("s")
        clickText("s")
        waitFor("c")
        val recordings = Paths.sessionsDirectory.resolve("s")
        fun record() {
            keyEventStore.dispatch(keyDown(Key.Enter))
            waitForAction("Stop")
            keyEventStore.dispatch(keyDown(Key.Enter))
            waitForAction("Record")
        }
        // Polled until the store handles keys. Down moves from a to b.
        await { keyEventStore.dispatch(keyDown(Key.DirectionDown)) }
        record()
        assertTrue(recordings.resolve("b.wav").exists())
        // From b, Up goes to a, and Down then skips the finished b and lands on c.
        keyEventStore.dispatch(keyDown(Key.DirectionUp))
        keyEventStore.dispatch(keyDown(Key.DirectionDown))
        record()
        assertTrue(recordings.resolve("c.wav").exists())
        // a was passed over but never recorded.
        assertFalse(recordings.resolve("a.wav").exists())
    }

    @Test
    fun sortingAndSearchChangeTheList() = runComposeUiTest {
        startApp()
        newSession("alpha", "x")
        waitFor("alpha")
        newSession("beta", "y")
        waitFor("beta")
        fun top(text: String) = onNodeWithText(text).fetchSemanticsNode().positionInRoot.y
        // The newer beta is listed above alpha under the starting sort.
        assertTrue(top("beta") < top("alpha"))
        clickAction("Sorting method")
        clickText("Name (A to Z)")
        await { top("alpha") < top("beta") }
        // The search field is the single node here with a text input action.
        onNode(hasSetTextAction()).performTextInput("alp")
        waitFor("Sessions (1)")
        onNodeWithText("beta").assertDoesNotExist()
    }

    @Test
    fun failuresToMakeASessionAreAlerted() = runComposeUiTest {
        startApp()
        // Lines holding only blanks count as no lines.
        newSession("empty", "\n \n")
        waitFor("The reclist file has no lines.")
        clickText("OK")
        newSession("taken", "a")
        waitFor("taken")
        // The second reclist file overwrites the first on disk, but the session name is already
        // taken.
        newSession("taken", "a")
        waitFor("A session named \"taken\" exists already.")
    }
}
