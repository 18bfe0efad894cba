/*
 * Drives the demo showcase. Every button opens the matching demo and Back returns to the list. The
 * recorder demo writes a WAV longer than its header, and the colour demo paints the chosen theme's
 * primary colour. The typography demo lists the theme's styles and the bundled font.
 */
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Test
import ui.style.appDarkColors
import ui.style.appLightColors

@OptIn(ExperimentalTestApi::class)
class DemoTest : AppTest() {
    @Test
    fun showcaseLeadsToEveryDemo() = runComposeUiTest {
        startApp()
        clickAction("Demos")
        mapOf(
            "Alert" to "Alert Demo",
            "Exception" to "ExceptionDemo",
            "File system" to "File System Demo",
            "Orientation" to "Orientation Demo",
            "Recorder" to "Recorder Demo",
            "Theme color" to "Theme Color Demo",
            "Theme typography" to "Theme Typography Demo",
        ).forEach { (button, title) ->
            clickText(button)
            waitFor(title)
            clickAction("Back")
            waitFor("Demo Showcase")
        }
    }

    @Test
    fun recorderDemoRecordsAFileAndShowsItsLength() = runComposeUiTest {
        startApp()
        clickAction("Demos")
        clickText("Recorder")
        clickText("Start recording")
        // Gives the recorder time to capture audio after the header.
        Thread.sleep(300)
        clickText("Stop recording")
        waitFor("recorder-demo.wav: ")
        // 44 bytes is the header size, so any larger file holds recorded data.
        assert(home.resolve("recorder-demo.wav").length() > 44)
    }

    @Test
    fun themeDemoShowsTheColoursOfThePickedTheme() = runComposeUiTest {
        startApp()
        clickAction("Demos")
        clickText("Theme color")
        // Reads the pixel at (1, 1) of the node labelled primary, which shows the colour itself.
        fun primary() = onNodeWithText("primary").captureToImage().toPixelMap()[1, 1]
        clickText("Light")
        // Polled because the new theme reaches the screen only after recomposition.
        await { primary() == appLightColors.primary }
        clickText("Dark")
        await { primary() == appDarkColors.primary }
    }

    @Test
    fun typographyDemoShowsEachStyleOfTheThemeAndTheBundledFonts() = runComposeUiTest {
        startApp()
        clickAction("Demos")
        clickText("Theme typography")
        // Only the first and last styles of the Material 3 scale are checked.
        listOf("displayLarge", "labelSmall").forEach { waitFor("Text ($it)") }
        waitFor("Text JetBrains Mono")
    }
}
