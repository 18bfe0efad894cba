/*
 * Defines a screen whose title comes from a string resource and whose content and actions are
 * drawn by passing itself to ScreenContent and ScreenActions.
 */
package ui.screen

import androidx.compose.runtime.Composable
import ui.model.Screen
import ui.string.Strings
import ui.string.string

/**
 * Being a data class, two instances with the same sessionName compare equal and share a hash code.
 */
data class GuideAudioScreen(
    val sessionName: String,
) : Screen {

    @Composable
    override fun getTitle(): String =
        string(Strings.GuideAudioScreenTitle)

    @Composable
    override fun Content() {
        ScreenContent(this)
    }

    @Composable
    override fun Actions() {
        ScreenActions(this)
    }
}
