/*
 * Bridges FileInteractor to Android intents. pickFile starts the system document picker and
 * suspends on a deferred until onActivityResult completes it. It then copies the chosen content
 * into the cache folder on the IO dispatcher. requestOpenFolder asks any app to view the folder
 * and logs a failure.
 */
package io

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.Log

/**
 * The picked document is copied to a cache file of the same name. MainActivity hands on its results.
 */
class AndroidFileInteractor(private val activity: Activity) : FileInteractor {
    /**
     * The pick that is awaiting a result. Each pickFile replaces it, and onActivityResult
     * completes whichever one is current.
     */
    private var result: CompletableDeferred<Uri?>? = null

    override fun requestOpenFolder(directory: File) {
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(directory), "resource/folder"))
        }.onFailure(Log::e)
    }

    override suspend fun pickFile(initialDirectory: String?): File? {
        // Stored before the picker starts, so a result never arrives with nothing to complete.
        val deferred = CompletableDeferred<Uri?>().also { result = it }
        activity.startActivityForResult(
            Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            REQUEST_CODE,
        )
        // Null means cancelled: onActivityResult passes null for any result that is not OK or has
        // no data.
        val uri = deferred.await() ?: return null
        return withContext(Dispatchers.IO) {
            val resolver = activity.contentResolver
            // Prefers the provider's display name, then the URI's last path segment, then "file".
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: "file"
            // An existing cache file with the same name is overwritten.
            File(activity.cacheDir, name).also { file ->
                resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) result?.complete(data?.data?.takeIf { resultCode == Activity.RESULT_OK })
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
