/*
 * Backs the guide-audio selection screen for one session with a list model. A composable factory
 * takes the session, app-record and guide-audio repositories and the dialog controller from
 * composition locals and remembers one model per screen. The model lists every guide audio from
 * the repository and marks the one stored for the session as selected. A click writes the new
 * choice back to the session. The action button imports a picked file, then reloads the list or
 * shows the error in a confirm dialog.
 */
package ui.screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import io.FileInteractor
import io.LocalFileInteractor
import kotlinx.coroutines.launch
import model.ListItem
import repository.AppRecordRepository
import repository.GuideAudioRepository
import repository.LocalAppRecordRepository
import repository.LocalGuideAudioRepository
import repository.LocalSessionRepository
import repository.SessionRepository
import ui.common.AlertDialogController
import ui.common.ItemList
import ui.common.ItemListScreenModel
import ui.common.LocalAlertDialogController
import ui.common.requestConfirm
import ui.string.Strings
import ui.string.string

@Composable
fun GuideAudioScreen.rememberGuideAudioScreenModel(): GuideAudioScreenModel {
    val sessionRepository = LocalSessionRepository.current
    val appRecordRepository = LocalAppRecordRepository.current
    val guideAudioRepository = LocalGuideAudioRepository.current
    val alertDialogController = LocalAlertDialogController.current

    // Voyager keeps the remembered model for this screen, so ScreenContent and ScreenActions share
    // one instance.
    return rememberScreenModel {
        GuideAudioScreenModel(
            sessionName,
            sessionRepository,
            appRecordRepository,
            guideAudioRepository,
            alertDialogController
        )
    }
}

class GuideAudioScreenModel(
    private val sessionName: String,
    private val sessionRepository: SessionRepository,
    private val appRecordRepository: AppRecordRepository,
    private val guideAudioRepository: GuideAudioRepository,
    private val alertDialogController: AlertDialogController,
) : ItemListScreenModel() {
    /**
     * Starts from the guide audio stored for the session and is held in Compose state, so a click
     * redraws which item is selected.
     */
    private var selected by mutableStateOf(sessionRepository.getGuideAudio(sessionName))

    init {
        // Loads the list at construction, so the first render already has items.
        refresh()
    }

    private fun refresh() {
        allItems = guideAudioRepository.getGuideAudios()
    }

    override fun isItemSelectable() = true

    override fun isItemSelected(name: String) = name == selected

    override fun onClick(item: ListItem<*>) {
        // The choice is saved to the session before local state changes, so the stored value and
        // the highlight stay in step.
        sessionRepository.setGuideAudio(sessionName, item.name)
        selected = item.name
    }

    fun requestImport(fileInteractor: FileInteractor) = screenModelScope.launch {
        // The picker opens in the last used folder. A cancelled pick returns null and ends the
        // coroutine with nothing changed.
        val file = fileInteractor.pickFile(appRecordRepository.value.guideAudioDirectory) ?: return@launch
        // This runs before the import, so the folder is remembered even if the import then fails.
        appRecordRepository.update { it.copy(guideAudioDirectory = file.parent) }
        // Only a successful import reloads the list. Any thrown exception becomes a dialog showing
        // its message, or its toString when the message is null.
        runCatching { guideAudioRepository.import(file) }
            .onSuccess { refresh() }
            .onFailure { alertDialogController.requestConfirm(message = it.message ?: it.toString()) }
    }
}

@Composable
fun ScreenContent(screen: GuideAudioScreen) {
    ItemList(screen.rememberGuideAudioScreenModel(), string(Strings.GuideAudioScreenTitle))
}

@Composable
fun ScreenActions(screen: GuideAudioScreen) {
    val model = screen.rememberGuideAudioScreenModel()
    val fileInteractor = LocalFileInteractor.current
    IconButton(onClick = { model.requestImport(fileInteractor) }) {
        Icon(Icons.Default.Add, string(Strings.GuideAudioScreenImport))
    }
}
