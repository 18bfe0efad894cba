package ui.screen

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import repository.localAppRecordRepository
import repository.localSessionRepository
import ui.common.localAlertDialogController

@Composable
fun MainScreen.rememberMainScreenModel(): MainScreenModel {
    // Composition locals must be read outside the non-composable factory.
    val sessionRepository = localSessionRepository.current
    val appRecordRepository = localAppRecordRepository.current
    // Throws if this composable is not inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    val alertDialogController = localAlertDialogController.current
    // The factory runs only when no model is stored for this screen, so later changes to these
    // locals never reach an existing model.
    return rememberScreenModel {
        MainScreenModel(
            sessionRepository,
            appRecordRepository,
            navigator,
            alertDialogController,
        )
    }
}
