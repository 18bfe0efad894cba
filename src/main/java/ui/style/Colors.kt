/*
 * Defines the app's light and dark Material color schemes, which override only primary,
 * primaryVariant and secondary, plus two extra colors kept outside the schemes.
 */
package ui.style

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object CustomColors {
    val black50 = Color(0x80000000)
    val darkGreen = Color(0xFF1B7A33)
}

val appLightColors = lightColors(
    primary = Color(0xFF3F51B5),
    primaryVariant = Color(0xFF303F9F),
    secondary = Color(0xFFFF7043),
)

val appDarkColors = darkColors(
    primary = Color(0xFF9FA8DA),
    primaryVariant = Color(0xFF5C6BC0),
    secondary = Color(0xFFFFAB91),
)
