/*
 * A Screen singleton that shows OrientationDemo as its content under a fixed title.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object OrientationDemoScreen: Screen {
    @Composable
    override fun getTitle(): String {
        return "Orientation Demo"
    }

    @Composable
    override fun Content() {
        OrientationDemo()
    }
}
