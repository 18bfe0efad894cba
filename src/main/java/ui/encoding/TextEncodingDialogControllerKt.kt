/*
 * Supplies the dialog controller to the composition; reading it with no controller provided
 * throws.
 */
package ui.encoding

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTextEncodingDialogController = staticCompositionLocalOf<TextEncodingDialogController> {
    error("No TextEncodingDialogController provided!")
}
