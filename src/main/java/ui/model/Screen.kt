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
     * Composable, so the title is readable only during composition.
     */
    @Composable
    fun getTitle(): String
}
