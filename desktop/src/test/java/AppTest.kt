/*
 * Base for the desktop UI tests. Each instance points Paths at a new temporary folder and starts
 * App with a scripted file picker that also records requests to open folders. Helpers wait by
 * polling the semantics tree and click by text or content description. Others create sessions from
 * reclist files written in a chosen charset, write short WAV files and build key events for the
 * captured KeyEventStore.
 */
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.File
import io.FileInteractor
import io.Paths
import java.nio.file.Files
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import repository.KeyEventStore
import ui.App
import ui.model.DesktopContext

/**
 * Starts the app as main() does, in a fresh folder, with a file picker that hands out [picks].
 */
@OptIn(ExperimentalTestApi::class)
abstract class AppTest {
    /**
     * JUnit makes a new instance for each test, so each test gets an empty home. Paths is global,
     * so this must run before startApp.
     */
    val home: File = Files.createTempDirectory("app").toFile().also { Paths.baseDirectory = it }
    val picks = ArrayDeque<File>()
    val openedFolders = mutableListOf<File>()
    lateinit var keyEventStore: KeyEventStore

    fun ComposeUiTest.startApp() = setContent {
        App(DesktopContext(), object : FileInteractor {
            override fun requestOpenFolder(directory: File) {
                openedFolders += directory
            }

            // An empty queue acts as a cancelled pick.
            override suspend fun pickFile(initialDirectory: String?) = picks.removeFirstOrNull()
        }) { keyEventStore = it }
    }

    // ComposeUiTest.waitUntil of this Compose version never times out.
    fun ComposeUiTest.await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round lets Compose settle and then sleeps 10 ms. The check fails the test after 10
        // seconds.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            waitForIdle()
            Thread.sleep(10)
        }
    }

    fun ComposeUiTest.waitFor(text: String) =
        await { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeUiTest.waitForAction(description: String) =
        await { onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeUiTest.clickText(text: String) = onNodeWithText(text).performClick()

    fun ComposeUiTest.clickAction(description: String) = onNodeWithContentDescription(description).performClick()

    fun ComposeUiTest.newSession(name: String, text: String, encoding: String = "UTF-8") {
        // The file is queued before the click, so the picker opened by "New session" hands it out.
        // The encoding named here is then chosen in the dialog.
        picks += home.resolve("$name.txt").apply { writeText(text, charset(encoding)) }
        clickAction("New session")
        clickText(encoding)
        clickText("OK")
    }

    fun wav(name: String) = home.resolve(name).also {
        val format = AudioFormat(8000f, 16, 1, true, false)
        // 1600 bytes of 16-bit mono silence are 800 frames, which is a tenth of a second at 8000
        // Hz.
        AudioSystem.write(AudioInputStream(ByteArray(1600).inputStream(), format, 800), AudioFileFormat.Type.WAVE, it)
    }

    @OptIn(InternalComposeUiApi::class)
    fun keyDown(key: Key) = KeyEvent(key, KeyEventType.KeyDown)
}
