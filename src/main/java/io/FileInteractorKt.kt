/*
 * Composition local for the FileInteractor. Reading it with none provided throws.
 */
package io

import androidx.compose.runtime.staticCompositionLocalOf

val LocalFileInteractor = staticCompositionLocalOf<FileInteractor> {
    error("No FileInteractor provided!")
}
