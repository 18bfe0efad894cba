package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading without a provider throws; provide it above every composable that reads it.
 */
val LocalGuideAudioRepository: ProvidableCompositionLocal<GuideAudioRepository> =
    staticCompositionLocalOf { error("No GuideAudioRepository provided") }
