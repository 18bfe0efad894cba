/*
 * A singleton settings screen whose title comes from the string table and whose actions and
 * content come from shared composables.
 */
package ui.screen

import androidx.compose.runtime.Composable
import ui.model.Screen
import ui.string.Strings
import ui.string.string

object PreferenceScreen : Screen {
    @Composable
    override fun getTitle() = Strings.PreferenceScreenTitle.string()

    @Composable
    override fun Actions() = ScreenActions()

    @Composable
    override fun Content() = ScreenContent()
}
