/*
 * Builds the preference repository from the JSON preference file and declares the composition
 * local through which composables reach it; reading that local without a provider throws.
 */
@file:JvmName("AppPreferenceRepositoryKt")

package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import io.Paths
import io.appPreferenceFile
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import model.AppPreference
import util.json

/**
 * The file is read on the calling thread and written only when the defaults path is taken, so a
 * file that parses stays untouched.
 */
fun createAppPreferenceRepository(): AppPreferenceRepository {
    // A missing or unparsable file falls back to defaults, which are written back to disk.
    val preference = (Paths.appPreferenceFile
        .takeIf { it.exists() }
        ?.readText()
        ?.let { runCatching { json.decodeFromString<AppPreference>(it) }.getOrNull() }
        ?: AppPreference().also { json.encodeToString(it).let(Paths.appPreferenceFile::writeText) })
    return AppPreferenceRepository(preference)
}

val LocalAppPreferenceRepository: ProvidableCompositionLocal<AppPreferenceRepository> = staticCompositionLocalOf<AppPreferenceRepository> {
    throw IllegalStateException(
        "No AppPreferenceRepository provided",
    )
}
