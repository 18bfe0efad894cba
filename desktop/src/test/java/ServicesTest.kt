/*
 * Exercises the alert and exception demos. Each alert button reaches its own callback message, and
 * the toast shows. A caught error is written to a single log file and offers the logs folder
 * through the FileInteractor. An uncaught coroutine error is still shown.
 */
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import io.Paths
import io.logsDirectory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ServicesTest : AppTest() {
    /**
     * Both steps start from the showcase list reached through Demos.
     */
    private fun ComposeUiTest.openDemo(name: String) {
        clickAction("Demos")
        clickText(name)
    }

    @Test
    fun eachAlertChoiceReachesItsCallbackAndAToastShows() = runComposeUiTest {
        startApp()
        openDemo("Alert")
        clickText("Show alert with confirm only")
        clickText("OK")
        waitFor("Confirmed.")
        clickText("Show alert with positive & negative buttons")
        clickText("Cancel")
        waitFor("Negative button clicked.")
        clickText("Show Yes/No alert with positive & negative buttons")
        clickText("Yes")
        waitFor("Positive button clicked.")
        // The snackbar stays while the test clock stands still.
        mainClock.autoAdvance = false
        clickText("Show toast (short duration)")
        waitFor("This is a toast.")
    }

    @Test
    fun errorsAreLoggedAndShownWithTheLogsFolderOnOffer() = runComposeUiTest {
        startApp()
        openDemo("Exception")
        clickText("Throw and catch exception in IO coroutine scope")
        waitFor("Caught exception tested in IO coroutine scope")
        // The home folder is new, so the log written for this error is the only file.
        assertTrue(Paths.logsDirectory.listFiles()!!.single().readText().contains("Caught exception tested"))
        clickText("Open logs folder")
        // The scripted picker records the request instead of opening a window.
        assertEquals(listOf(Paths.logsDirectory), openedFolders)
        clickText("Throw exception in default coroutine scope")
        waitFor("Exception tested in default coroutine scope")
    }
}
