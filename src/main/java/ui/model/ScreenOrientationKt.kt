/*
 * Shares the current screen orientation with composables through a static composition local.
 */
package ui.model

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without a provider higher in the tree throws an error.
 */
val LocalScreenOrientation =
    staticCompositionLocalOf<ScreenOrientation> { error("No ScreenOrientation provided!") }
