/*
 * Lists the Material 3 type scale as name-to-style pairs for display and defines two font families
 * loaded from bundled resource files.
 */
package ui.screen.demo

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.Font

/**
 * Entries run from display down to label, large to small within each group, and callers that
 * iterate the list show them in this order.
 */
fun Typography.toTypographyList(): List<Pair<String, TextStyle>> = listOf(
    "displayLarge" to displayLarge,
    "displayMedium" to displayMedium,
    "displaySmall" to displaySmall,
    "headlineLarge" to headlineLarge,
    "headlineMedium" to headlineMedium,
    "headlineSmall" to headlineSmall,
    "titleLarge" to titleLarge,
    "titleMedium" to titleMedium,
    "titleSmall" to titleSmall,
    "bodyLarge" to bodyLarge,
    "bodyMedium" to bodyMedium,
    "bodySmall" to bodySmall,
    "labelLarge" to labelLarge,
    "labelMedium" to labelMedium,
    "labelSmall" to labelSmall,
)

// The font files are bundled under these names in the resources' font folder.
@Composable
fun JetBrainsMono() = FontFamily(Font("font/JetBrainsMono.ttf"))

/**
 * Like JetBrainsMono, each call builds a new FontFamily instead of a remembered one.
 */
@Composable
fun NotoSerifToto() = FontFamily(Font("font/NotoSerifToto.ttf"))
