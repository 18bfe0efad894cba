/*
 * Adds a click handler to a modifier with indication turned off, so taps run onClick (a no-op by
 * default) without a ripple or highlight.
 */
package ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Clickable without any visual indication.
@Composable
fun Modifier.plainClickable(onClick: () -> Unit = {}) = run {
    // Remembered so that recompositions keep the same interaction source instead of creating a new
    // one.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
