/*
 * Exposes a ProgressController through composition, and reading it with no provider throws.
 */
package ui.common

import androidx.compose.runtime.staticCompositionLocalOf

val LocalProgressController = staticCompositionLocalOf<ProgressController> {
    error("No ProgressController provided!")
}
