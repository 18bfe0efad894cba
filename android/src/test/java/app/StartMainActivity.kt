/*
 * Hosts MainActivity under Robolectric and saves a picture of its first screen.
 */
package app

import androidx.activity.compose.composeContent
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's Android start (not one of the tests): Robolectric hosts MainActivity, Compose Desktop
 * composes the content that it sets, and its first screen is written to target/main-activity.png.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartMainActivity {
    @Test
    fun start() = runComposeUiTest {
        // setup() runs onCreate, which points Paths at the activity's files folder before the
        // content is composed.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        setContent { activity.composeContent!!() }
        // The path is relative to the working directory, so the target folder must exist for the
        // image to be written.
        ImageIO.write(onRoot().captureToImage().toAwtImage(), "png", File("target/main-activity.png"))
    }
}
