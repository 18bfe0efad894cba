/*
 * Supplies a Screen singleton titled "ExceptionDemo" whose content renders the ExceptionDemo
 * composable.
 */
package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object ExceptionDemoScreen : Screen {

    @Composable
    override fun getTitle() = "ExceptionDemo"

    @Composable
    override fun Content() {
        ExceptionDemo()
    }
}
