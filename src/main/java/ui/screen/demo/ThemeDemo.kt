/*
 * Previews a Material color scheme chosen with radio buttons. System follows the platform's dark
 * setting, Light and Dark use the app's own schemes, and Default uses stock lightColors. The
 * choice lives in a ThemeColorDemoScreenModel that rememberScreenModel keeps for
 * ThemeColorDemoScreen, so it outlasts recomposition. The chosen scheme is applied through
 * MaterialTheme and each of its colors is drawn as a labelled swatch.
 */
package ui.screen.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import ui.common.ScrollableColumn
import ui.style.appDarkColors
import ui.style.appLightColors

@Composable
fun ThemeDemo() {
    val model = ThemeColorDemoScreen.rememberScreenModel { ThemeColorDemoScreenModel() }
    val colors = when (model.theme) {
        ThemeColorDemoScreenModel.Theme.System -> if (isSystemInDarkTheme()) appDarkColors else appLightColors
        ThemeColorDemoScreenModel.Theme.Light -> appLightColors
        ThemeColorDemoScreenModel.Theme.Dark -> appDarkColors
        ThemeColorDemoScreenModel.Theme.Default -> lightColors()
    }
    MaterialTheme(colors = colors) {
        // MaterialTheme paints no background itself, so the scheme's background is drawn here
        // before the padding, and the swatches sit inside it.
        ScrollableColumn(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ThemeColorDemoScreenModel.Theme.entries.forEach {
                    // The whole row is selectable, so clicking the label also selects. RadioButton
                    // gets onClick null, so the row's handler is the only one.
                    Row(Modifier.selectable(model.theme == it) { model.theme = it }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = model.theme == it, onClick = null)
                        Text(it.name, color = colors.onBackground)
                    }
                }
            }
            // Label text is black on colors with luminance above 0.5 and white otherwise. For
            // example, a white swatch (luminance 1) gets black text and a black one (0) gets
            // white.
            colors.toColorList().forEach { (name, color) ->
                Text(
                    name,
                    Modifier.fillMaxWidth().background(color).padding(8.dp),
                    color = if (color.luminance() > 0.5f) Color.Black else Color.White,
                )
            }
        }
    }
}

/**
 * Pairs each Colors slot with its property name, in the order the swatches are drawn. A slot left
 * out here is not shown.
 */
private fun Colors.toColorList() = listOf(
    "primary" to primary,
    "primaryVariant" to primaryVariant,
    "secondary" to secondary,
    "secondaryVariant" to secondaryVariant,
    "background" to background,
    "surface" to surface,
    "error" to error,
    "onPrimary" to onPrimary,
    "onSecondary" to onSecondary,
    "onBackground" to onBackground,
    "onSurface" to onSurface,
    "onError" to onError,
)
