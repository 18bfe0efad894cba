/*
 * Registers AlertDemo as a Screen whose title is "Alert Demo".
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object AlertDemoScreen : Screen {
    @Composable
    override fun getTitle() = "Alert Demo"
    @Composable
    override fun Content() {
        AlertDemo()
    }
}
