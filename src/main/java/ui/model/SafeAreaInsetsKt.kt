/*
 * Defaults to all-zero insets, so reading it without a provider gives no safe-area padding.
 */
package ui.model

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSafeAreaInsets = staticCompositionLocalOf<SafeAreaInsets> {
    SafeAreaInsets(0f, 0f, 0f, 0f)
}
