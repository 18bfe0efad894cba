/*
 * Reads the license report off the main thread: on the IO dispatcher it opens the configured raw
 * resource through the Android context and decodes its whole text as JSON.
 */
package model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import ui.model.AppContext
import ui.model.androidNativeContext
import util.json

// Raw resource holding the license report JSON; null when none is set.
var licenseReportResId: Int? = null

suspend fun getLicenseReport(context: AppContext): LicenseReport? = withContext(Dispatchers.IO) {
    val androidNativeContext = context.androidNativeContext
    // With no resource id set, the let block is skipped and the function returns null without
    // touching resources.
    licenseReportResId?.let {
        json.decodeFromString<LicenseReport?>(
            androidNativeContext.resources
                .openRawResource(it)
                .bufferedReader()
                .use { it.readText() },
        )
    }
}
