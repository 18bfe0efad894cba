package ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Values are in pixels; the dp accessors convert them using the current density.
 */
data class SafeAreaInsets(val top: Float, val left: Float, val bottom: Float, val right: Float) {

    // Converts a pixel inset to dp, subtracts the given inset and clamps the result to at least min.
    @Composable
    private fun getDp(value: Float, inset: Dp, min: Dp): Dp {
        val density = LocalDensity.current
        // With density 2, a top of 48px and an inset of 16.dp gives 24.dp - 16.dp = 8.dp. Results
        // below min become min.
        return (with(density) { value.toDp() } - inset).coerceAtLeast(min)
    }

    @Composable
    fun topDp(inset: Dp = 0.dp, min: Dp = 0.dp): Dp = getDp(top, inset, min)

    @Composable
    fun leftDp(inset: Dp = 0.dp, min: Dp = 0.dp): Dp = getDp(left, inset, min)

    @Composable
    fun bottomDp(inset: Dp = 0.dp, min: Dp = 0.dp): Dp = getDp(bottom, inset, min)

    @Composable
    fun rightDp(inset: Dp = 0.dp, min: Dp = 0.dp): Dp = getDp(right, inset, min)
}
