/*
 * Screen object titled "Theme Typography Demo" that hands its content to
 * ThemeTypographyDemoContent, the typography specimen sheet.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object ThemeTypographyDemoScreen : Screen {
    @Composable
    override fun getTitle(): String = "Theme Typography Demo"

    @Composable
    override fun Content() {
        ThemeTypographyDemoContent()
    }

}
