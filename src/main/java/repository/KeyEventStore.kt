/*
 * Filters key events against a set of watched keys and republishes matches on a shared flow. On
 * desktop, a coroutine rebuilds the set on each preference emission from the recording shortcut
 * key plus the up and down arrows. Callers pass events to dispatch, which reports whether the key
 * was watched.
 */
package repository

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.isDesktop

class KeyEventStore(
    private val coroutineScope: CoroutineScope,
    private val appPreferenceRepository: AppPreferenceRepository
) {
    private val _flow = MutableSharedFlow<KeyEvent>()
    val flow: SharedFlow<KeyEvent> = _flow
    /**
     * Stays empty off desktop, so dispatch returns false there.
     */
    private val keys = mutableSetOf<Key>()

    init {
        if (isDesktop) {
            coroutineScope.launch {
                appPreferenceRepository.flow.collectLatest { preference ->
                    keys.clear()
                    keys += preference.recording.recordingShortKey.key
                    // FIXME hard coded
                    keys += Key.DirectionUp
                    keys += Key.DirectionDown
                }
            }
        }
    }

    fun dispatch(keyEvent: KeyEvent): Boolean {
        return if (keys.contains(keyEvent.key)) {
            // The emit runs later in the scope, so the true result never waits on collectors.
            coroutineScope.launch {
                _flow.emit(keyEvent)
            }
            true
        } else {
            false
        }
    }
}
