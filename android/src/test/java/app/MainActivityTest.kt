/*
 * Robolectric tests of MainActivity. Each test builds a fresh activity through its full start-up,
 * then either composes the content the activity set or uses its context directly. They check the
 * first screen, that toasts go to the platform toast, that the license report comes from its raw
 * resource, and that window insets reach LocalSafeAreaInsets.
 */
package app

import android.graphics.Insets
import android.view.WindowInsets
import androidx.activity.compose.composeContent
import androidx.compose.material.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.coroutines.runBlocking
import model.getLicenseReport
import model.licenseReportResId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ui.model.LocalSafeAreaInsets
import ui.model.ProvideSafeAreaInsets

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs onCreate, so Paths, the license resource and the insets listener are in place
     * before each test.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun contentShowsTheMainScreen() = runComposeUiTest {
        setContent { activity.composeContent!!() }
        onNodeWithText("Sessions (0)").assertExists()
    }

    @Test
    fun alertDemoToastIsANativeToast() = runComposeUiTest {
        setContent { activity.composeContent!!() }
        onNodeWithContentDescription("Demos").performClick()
        onNodeWithText("Alert").performClick()
        onNodeWithText("Show toast (short duration)").performClick()
        // ShadowToast records Android toasts, so this shows that the alert demo's toast is a
        // native one.
        assertEquals("This is a toast.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun licenseReportIsReadFromItsRawResourceAndNullWithoutOne() = runBlocking {
        val report = getLicenseReport(activity.context)!!
        assertEquals("MIT", report.dependencies.first { it.name == "cafe.adriel.voyager:voyager-navigator" }.license)
        // Clearing the global resource id makes getLicenseReport return null. The next activity's
        // onCreate sets it again.
        licenseReportResId = null
        assertNull(getLicenseReport(activity.context))
    }

    @Test
    fun windowInsetsReachLocalSafeAreaInsets() = runComposeUiTest {
        // Dispatched before composing, so the listener has already stored a top of 48 and the
        // provider's first value is 48.0.
        activity.window.decorView.dispatchApplyWindowInsets(
            WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 48, 0, 0)).build(),
        )
        setContent { ProvideSafeAreaInsets(activity.context) { Text("top ${LocalSafeAreaInsets.current.top}") } }
        onNodeWithText("top 48.0").assertExists()
    }
}
