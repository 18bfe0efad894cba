/*
 * Hosts the Compose app on Android. At creation it points storage at the app's files folder, sets
 * the license report resource, asks for microphone access, feeds window insets into AndroidContext
 * and composes App inside ProvideSafeAreaInsets. Results from the file picker come back through
 * onActivityResult to the same AndroidFileInteractor that App receives.
 */
package app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowInsets
import androidx.activity.compose.setContent
import io.AndroidFileInteractor
import io.Paths
import model.licenseReportResId
import ui.App
import ui.model.AndroidContext
import ui.model.ProvideSafeAreaInsets
import ui.model.SafeAreaInsets

class MainActivity : Activity() {
    /**
     * Internal so that tests in this module can read it. It holds the inset flow that the listener
     * below writes.
     */
    internal val context = AndroidContext(this)
    private val fileInteractor = AndroidFileInteractor(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so that every Paths location resolves under this app's private
        // files folder rather than the user.home default.
        Paths.baseDirectory = filesDir
        licenseReportResId = R.raw.license_report
        // Asked only when the permission is not yet granted, because the recorder reads the
        // microphone.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
        }
        // System bars and the display cutout are merged, so a notch counts as a bar. For example,
        // a 48 px status bar with no cutout gives a SafeAreaInsets top of 48.0.
        window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            val bars = insets.getInsets(WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout())
            context.safeAreaInsetsFlow.value =
                SafeAreaInsets(bars.top.toFloat(), bars.left.toFloat(), bars.bottom.toFloat(), bars.right.toFloat())
            // Returned unconsumed so that views below still receive the insets.
            insets
        }
        setContent {
            ProvideSafeAreaInsets(context) {
                App(context, fileInteractor)
            }
        }
    }

    /**
     * Results of the picker started by AndroidFileInteractor arrive here and are handed on, so its
     * pending pickFile can finish.
     */
    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fileInteractor.onActivityResult(requestCode, resultCode, data)
    }
}
