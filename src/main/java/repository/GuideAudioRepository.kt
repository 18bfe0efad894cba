/*
 * Lists, imports and locates guide audio files in the guide audio directory. Each file name is
 * paired with a used time from the injected used-time repository. An import checks the file,
 * copies it, then records a use, so a new audio gets a used time at once.
 */
package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import io.File
import io.Paths
import io.guideAudioDirectory
import model.GuideAudio
import ui.string.Strings

val LocalGuideAudioRepository: ProvidableCompositionLocal<GuideAudioRepository> =
    staticCompositionLocalOf { error("No GuideAudioRepository provided") }

/**
 * Guide audios are WAV files copied into their own folder; a name is the file's name.
 */
class GuideAudioRepository(private val usedTimeRepository: ItemUsedTimeRepository<GuideAudio>) {
    /**
     * A null listing yields an empty list.
     */
    fun getGuideAudios(): List<GuideAudio> = Paths.guideAudioDirectory.listFiles().orEmpty()
        .map { GuideAudio(it.name, usedTimeRepository.getUsedTime(it.name)) }

    fun import(file: File): GuideAudio {
        // The extension check ignores case, so "intro.WAV" passes. A failed require throws
        // IllegalArgumentException with the localized message.
        require(file.extension.equals("wav", ignoreCase = true)) { Strings.GuideAudioUnsupported.text }
        require(!getFile(file.name).exists()) { Strings.GuideAudioNameTaken.text.format(file.name) }
        file.copyTo(getFile(file.name))
        usedTimeRepository.updateUsedTime(file.name)
        return GuideAudio(file.name, usedTimeRepository.getUsedTime(file.name))
    }

    fun getFile(name: String): File = Paths.guideAudioDirectory.resolve(name)
}
