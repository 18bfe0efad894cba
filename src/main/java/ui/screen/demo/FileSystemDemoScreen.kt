/*
 * A Screen singleton that shows FileSystemDemo as its content under a fixed title.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object FileSystemDemoScreen: Screen {
    @Composable
    override fun Content() {
        FileSystemDemo()
    }

    @Composable
    override fun getTitle(): String {
        return "File System Demo"
    }
}
