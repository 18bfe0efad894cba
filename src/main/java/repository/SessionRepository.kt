/*
 * Manages sessions as subfolders of the sessions directory. Creating a session copies the reclist
 * into a new folder, records its encoding under the "session" category and stamps its used time.
 * Sentences are later read back from that copy with the stored encoding. Recordings are WAV files
 * named after their sentence text. The guide audio name lives in a text file that may be absent.
 */
package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import io.File
import io.Paths
import io.sessionsDirectory
import model.Session
import ui.string.Strings
import util.Encoding

/**
 * A session is a folder holding a copy of its reclist, its recordings and the name of its guide audio.
 */
class SessionRepository(
    private val usedTimeRepository: ItemUsedTimeRepository<Session>,
    private val encodingRepository: ItemEncodingRepository,
) {
    private fun directory(name: String) = Paths.sessionsDirectory.resolve(name)

    /**
     * orEmpty turns a null listing into an empty list, and plain files in the sessions directory
     * are ignored.
     */
    fun getSessions(): List<Session> = Paths.sessionsDirectory.listFiles().orEmpty()
        .filter { it.isDirectory }
        .map { Session(it.name, usedTimeRepository.getUsedTime(it.name)) }

    private fun readSentences(file: File, encoding: Encoding) = file.readLines(encoding.charset)
        .map { it.trim().trimStart('\uFEFF') }
        .filter { it.isNotEmpty() }

    fun create(reclist: File, encoding: Encoding): Session {
        val name = reclist.nameWithoutExtension
        // Both checks throw before anything is copied, so a taken name or a reclist with no
        // non-blank lines creates no folder.
        require(!directory(name).exists()) { Strings.SessionNameTaken.text.format(name) }
        require(readSentences(reclist, encoding).isNotEmpty()) { Strings.ReclistEmpty.text }
        reclist.copyTo(directory(name).resolve(RECLIST_FILE))
        encodingRepository.putItemEncoding(CATEGORY, name, encoding)
        markUsed(name)
        return Session(name, usedTimeRepository.getUsedTime(name))
    }

    fun markUsed(name: String) = usedTimeRepository.updateUsedTime(name)

    fun getSentences(name: String): List<String> = readSentences(
        directory(name).resolve(RECLIST_FILE),
        encodingRepository.getItemEncoding(CATEGORY, name),
    )

    /**
     * The sentence text becomes the file name as it is: sentence "a ka" maps to "a ka.wav" in the
     * session folder.
     */
    fun getRecordingFile(name: String, sentence: String): File = directory(name).resolve("$sentence.wav")

    /**
     * Null when no guide audio has been set for this session.
     */
    fun getGuideAudio(name: String): String? =
        directory(name).resolve(GUIDE_AUDIO_FILE).takeIf { it.exists() }?.readText()

    fun setGuideAudio(name: String, guideAudio: String) =
        directory(name).resolve(GUIDE_AUDIO_FILE).writeText(guideAudio)

    private companion object {
        const val CATEGORY = "session"
        const val RECLIST_FILE = "reclist.txt"
        const val GUIDE_AUDIO_FILE = "guide-audio.txt"
    }
}

val LocalSessionRepository: ProvidableCompositionLocal<SessionRepository> =
    staticCompositionLocalOf { error("No SessionRepository provided") }
