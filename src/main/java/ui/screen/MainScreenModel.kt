/*
 * Backs the main screen, which lists the sessions held by the session repository and lets the user
 * open one or create one from a reclist file. The composable factory reads its dependencies from
 * composition locals and hands them to a remembered model. The model reloads its list on creation
 * and after each change it makes.
 */
package ui.screen

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import io.FileInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ListItem
import repository.AppRecordRepository
import repository.LocalAppRecordRepository
import repository.LocalSessionRepository
import repository.SessionRepository
import ui.common.AlertDialogController
import ui.common.ItemListScreenModel
import ui.common.LocalAlertDialogController
import ui.common.ProgressController
import ui.common.requestConfirm
import ui.encoding.TextEncodingDialogController
import ui.encoding.TextEncodingDialogRequest
import util.Encoding

@Composable
fun MainScreen.rememberMainScreenModel(): MainScreenModel {
    // Composition locals must be read outside the non-composable factory.
    val sessionRepository = LocalSessionRepository.current
    val appRecordRepository = LocalAppRecordRepository.current
    val navigator = LocalNavigator.currentOrThrow
    val alertDialogController = LocalAlertDialogController.current
    // The factory lambda runs only when no model is stored for this screen yet, so later
    // recompositions reuse the first instance.
    return rememberScreenModel {
        MainScreenModel(
            sessionRepository,
            appRecordRepository,
            navigator,
            alertDialogController,
        )
    }
}

class MainScreenModel(
    private val sessionRepository: SessionRepository,
    private val appRecordRepository: AppRecordRepository,
    private val navigator: Navigator,
    private val alertDialogController: AlertDialogController,
) : ItemListScreenModel() {
    init {
        refresh()
    }

    private fun refresh() {
        allItems = sessionRepository.getSessions()
    }

    override fun onClick(item: ListItem<*>) {
        // Marking the session as used comes before the reload so the list reflects the new use,
        // and the session screen opens afterwards.
        sessionRepository.markUsed(item.name)
        refresh()
        navigator.push(SessionScreen(item.name))
    }

    /**
     * Picks a reclist, asks for its encoding and makes a session of it.
     */
    fun requestNewSession(
        fileInteractor: FileInteractor,
        textEncodingDialogController: TextEncodingDialogController,
        progressController: ProgressController,
    ) = screenModelScope.launch {
        val file = fileInteractor.pickFile(appRecordRepository.value.reclistDirectory) ?: return@launch
        // The chosen folder is saved before the encoding dialog, so it is remembered even if the
        // user then cancels.
        appRecordRepository.update { it.copy(reclistDirectory = file.parent) }
        val result = textEncodingDialogController.await(TextEncodingDialogRequest(file)) ?: return@launch
        progressController.show()
        // Creation runs on the IO dispatcher, and a request without an encoding falls back to
        // UTF-8. Any thrown error becomes an alert showing its message, or its string form if it
        // has no message.
        runCatching { withContext(Dispatchers.IO) { sessionRepository.create(file, result.encoding ?: Encoding.Utf8) } }
            .onSuccess { refresh() }
            .onFailure { alertDialogController.requestConfirm(message = it.message ?: it.toString()) }
        // Runs after both success and failure, since runCatching absorbs the exception.
        progressController.hide()
    }
}
