/*
 * Screen object titled "Recorder Demo" whose content is delegated entirely to RecorderDemo.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object RecorderDemoScreen : Screen {
    @Composable
    override fun getTitle(): String = "Recorder Demo"

    @Composable
    override fun Content() {
        RecorderDemo()
    }
}
