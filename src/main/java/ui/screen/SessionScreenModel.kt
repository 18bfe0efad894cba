/*
 * Drives recording for one session. It loads the sentences together with whether each already has
 * a recording, tracks the selected sentence, and starts or stops the recorder along with guide
 * audio playback. Key events from the shared store move the selection or toggle recording with the
 * preference's shortcut key. Any selection change first stops a running recording, then signals
 * the list to scroll.
 */
package ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import io.Player
import io.Recorder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import repository.AppPreferenceRepository
import repository.GuideAudioRepository
import repository.KeyEventStore
import repository.SessionRepository
import ui.model.Sentence

class SessionScreenModel(
    private val sessionName: String,
    private val sessionRepository: SessionRepository,
    private val guideAudioRepository: GuideAudioRepository,
    private val appPreferenceRepository: AppPreferenceRepository,
    keyEventStore: KeyEventStore,
) : ScreenModel {
    private val recorder = Recorder()
    private val player = Player()

    var sentences by mutableStateOf(listOf<Sentence>())
        private set
    var currentIndex by mutableStateOf(0)
        private set
    var isRecording by mutableStateOf(false)
        private set
    var guideAudio by mutableStateOf<String?>(null)
        private set
    /**
     * Starts from the preference's current value, and the collector in init keeps it in step after
     * that.
     */
    var skipFinishedSentences by mutableStateOf(appPreferenceRepository.value.recording.skipFinishedSentences)
        private set

    /**
     * The one extra buffer slot lets tryEmit succeed without suspending while a collector is busy.
     * If that slot is already full, the new request is dropped.
     */
    private val requestScrollToCurrentSentence = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val requestScrollToCurrentSentenceFlow: SharedFlow<Unit> = requestScrollToCurrentSentence

    init {
        load()
        screenModelScope.launch {
            appPreferenceRepository.flow.collect { skipFinishedSentences = it.recording.skipFinishedSentences }
        }
        // Key events reach onKeyEvent only while this model's scope is alive.
        screenModelScope.launch { keyEventStore.flow.collect(::onKeyEvent) }
    }

    fun load() {
        sentences = sessionRepository.getSentences(sessionName).map {
            // A sentence counts as finished when its WAV file already exists in the session
            // folder.
            Sentence(it, sessionRepository.getRecordingFile(sessionName, it).exists())
        }
        guideAudio = sessionRepository.getGuideAudio(sessionName)
    }

    private fun onKeyEvent(event: KeyEvent) {
        // Only key-down is handled, so one press acts once and the release does nothing.
        if (event.type != KeyEventType.KeyDown) return
        when (event.key) {
            Key.DirectionUp -> move(-1)
            Key.DirectionDown -> move(1)
            // The arrow branches are checked first, so if the shortcut key were set to an arrow,
            // that arrow would move the selection instead of toggling recording.
            appPreferenceRepository.value.recording.recordingShortKey.key -> toggleRecording()
        }
    }

    private fun move(step: Int) {
        var index = currentIndex + step
        // With skipping on, moving down from index 1 past finished sentences 2 and 3 lands on 4.
        // If every sentence in that direction is finished, the index runs out of range and the
        // selection stays where it was.
        while (skipFinishedSentences && index in sentences.indices && sentences[index].isFinished) index += step
        if (index in sentences.indices) selectSentence(index)
    }

    fun selectSentence(index: Int) {
        // The running take is stopped before the index changes.
        if (isRecording) toggleRecording()
        currentIndex = index
        requestScrollToCurrentSentence.tryEmit(Unit)
    }

    fun toggleRecording() {
        if (isRecording) {
            recorder.stop()
            player.stop()
            isRecording = false
            // Reloads so the sentence just recorded now shows as finished.
            load()
        } else {
            // Does nothing when the list is empty or currentIndex is out of range.
            val sentence = sentences.getOrNull(currentIndex) ?: return
            // Reloads first so the guide audio name is current before playback starts.
            load()
            recorder.start(sessionRepository.getRecordingFile(sessionName, sentence.text))
            guideAudio?.let { player.play(guideAudioRepository.getFile(it)) }
            isRecording = true
        }
    }

    override fun onDispose() {
        // Stops the recorder and the player if the model is disposed while recording.
        if (isRecording) toggleRecording()
    }
}
