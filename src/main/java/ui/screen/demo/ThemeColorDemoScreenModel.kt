/*
 * Holds the selected theme as Compose state, starting at Dark, so composables reading theme
 * recompose whenever it is reassigned.
 */
package ui.screen.demo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel

class ThemeColorDemoScreenModel : ScreenModel {

    var theme by mutableStateOf(Theme.Dark)

    enum class Theme {
        System,
        Light,
        Dark,
        Default
    }
}
