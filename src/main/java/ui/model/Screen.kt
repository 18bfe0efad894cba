package ui.model

import androidx.compose.runtime.Composable

interface Screen : cafe.adriel.voyager.core.screen.Screen {
    /**
     * Empty default, so screens without actions need not override it.
     */
    @Composable
    fun Actions() {
    }

    /**
     * The getter is composable, so title is readable only during composition.
     */
    @get:Composable
    val title: String
}
