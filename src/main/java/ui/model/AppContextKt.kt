/*
 * Supplies the AppContext to the composition; reading it with no context provided throws an error.
 */
package ui.model

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppContext = staticCompositionLocalOf<AppContext> {
    error("No Context provided!")
}
