/*
 * Screen object titled "Theme Color Demo" whose whole content is rendered by ThemeDemo.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object ThemeColorDemoScreen : Screen {
    @Composable
    override fun getTitle(): String = "Theme Color Demo"

    @Composable
    override fun Content() {
        ThemeDemo()
    }

}
