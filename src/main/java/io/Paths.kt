/*
 * Locates the app's files under one base folder that can be swapped at run time.
 */
package io

object Paths {
    // Android sets filesDir here at start; the system property "app.home" moves it for tests and tries.
    var baseDirectory = File(
        System.getProperty("app.home") ?: File(System.getProperty("user.home"), ".reclist-recorder").path,
    )
}

/**
 * Each accessor recomputes from the current base and creates the folder on every access.
 * directory("") is the base folder itself.
 */
private fun Paths.directory(name: String) = baseDirectory.resolve(name).apply { mkdirs() }

val Paths.appPreferenceFile get() = directory("").resolve("preference.json")
val Paths.appRecordFile get() = directory("").resolve("record.json")
val Paths.itemEncodingFile get() = directory("").resolve("encoding.json")
val Paths.logsDirectory get() = directory("logs")
val Paths.sessionsDirectory get() = directory("sessions")
val Paths.guideAudioDirectory get() = directory("guide-audio")
/**
 * Example: category "x" gives used-time-x.json in the base folder.
 */
fun Paths.usedTimeFile(category: String) = directory("").resolve("used-time-$category.json")
