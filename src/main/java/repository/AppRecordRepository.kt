/*
 * Keeps one app record in memory and mirrors it to a JSON file. The factory reads or seeds that
 * file before the repository is built. Each update swaps the in-memory value at once and writes
 * the new record on the IO dispatcher of the given scope. Readers therefore see a change before
 * its write finishes.
 */
package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import io.Paths
import io.appRecordFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import model.AppRecord
import util.json

/**
 * Loads the app record from its file, falling back to (and persisting) a default
 * record when the file is missing or cannot be decoded.
 */
fun createAppRecordRepository(scope: CoroutineScope): AppRecordRepository {
    val fileString = Paths.appRecordFile
        .takeIf { it.exists() }
        ?.readText()
    val appRecord = fileString
        ?.let { runCatching { json.decodeFromString<AppRecord>(it) }.getOrNull() }
        ?: AppRecord().also {
            Paths.appRecordFile.writeText(json.encodeToString(it))
        }
    return AppRecordRepository(appRecord, scope)
}

/**
 * Reading this local without a provider throws, so a composition using it must provide a
 * repository.
 */
val LocalAppRecordRepository: ProvidableCompositionLocal<AppRecordRepository> =
    staticCompositionLocalOf { error("No AppRecordRepository provided") }

class AppRecordRepository(
    appRecord: AppRecord,
    private val scope: CoroutineScope,
) {
    var value: AppRecord = appRecord
        private set

    fun update(updater: (AppRecord) -> AppRecord) {
        // The updater gets the current value, and the result is held in newRecord. The launched
        // write then persists this exact record even if value changes again meanwhile.
        val newRecord = updater(value)
        value = newRecord
        scope.launch(Dispatchers.IO) {
            Paths.appRecordFile.writeText(json.encodeToString(newRecord))
        }
    }
}
