package ui.screen

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel

import repository.localAppRecordRepository
import repository.localGuideAudioRepository
import repository.localSessionRepository

import ui.common.localAlertDialogController

@Composable
fun GuideAudioScreen.rememberGuideAudioScreenModel(): GuideAudioScreenModel {
    // Locals are read here because .current needs composable scope, which the factory lambda below
    // lacks.
    val sessionRepository = localSessionRepository.current
    val appRecordRepository = localAppRecordRepository.current
    val guideAudioRepository = localGuideAudioRepository.current
    val alertDialogController = localAlertDialogController.current

    // Built once per screen and then reused, so later changes to these locals never reach it.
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
