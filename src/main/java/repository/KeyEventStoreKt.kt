/*
 * Exposes a KeyEventStore to composables; reading it without a provider throws an
 * IllegalStateException.
 */
package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalKeyEventStore: ProvidableCompositionLocal<KeyEventStore> =
    staticCompositionLocalOf { error("No KeyEventStore provided") }
