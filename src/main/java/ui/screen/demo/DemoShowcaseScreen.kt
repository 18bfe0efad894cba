/*
 * Singleton Screen titled "Demo Showcase" whose content just renders the DemoShowcase composable.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object DemoShowcaseScreen : Screen {

    @Composable
    override fun getTitle(): String = "Demo Showcase"

    @Composable
    override fun Content() {
        DemoShowcase()
    }
}
