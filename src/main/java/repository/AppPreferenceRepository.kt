/*
 * Holds the current AppPreference in a StateFlow for observers; each update applies the updater to
 * the current value, publishes the result, then rewrites the whole preference file as JSON, so
 * collectors already see the new value if that write throws.
 */
package repository

import io.Paths
import io.appPreferenceFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.encodeToString
import model.AppPreference
import util.json

class AppPreferenceRepository(
    appPreference: AppPreference,
) {
    private val _flow = MutableStateFlow(appPreference)
    val flow: StateFlow<AppPreference> get() = _flow
    val value: AppPreference get() = _flow.value

    fun update(updater: (AppPreference) -> AppPreference) {
        val newPreference = updater(value)
        _flow.value = newPreference
        Paths.appPreferenceFile.writeText(json.encodeToString(newPreference))
    }
}
