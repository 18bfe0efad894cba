package ui.screen.demo

import androidx.compose.runtime.Composable
import ui.model.Screen

object ExceptionDemoScreen : Screen {

    override val title: String
        @Composable
        get() = "ExceptionDemo"

    @Composable
    override fun Content() {
        ExceptionDemo()
    }
}
