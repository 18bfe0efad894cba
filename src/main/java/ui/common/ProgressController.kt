/*
 * Shows and hides a full-screen busy overlay. show stores a request and hide clears it. Because
 * the request is Compose state, the UI that calls Compose() recomposes and draws a centered
 * spinner while a request is present. A later show replaces the earlier request.
 */
package ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.style.CustomColors

class ProgressController {
    /**
     * Null means no overlay is shown.
     */
    private var current by mutableStateOf<ProgressRequest?>(null)

    fun show(darkenBackground: Boolean = true) {
        current = ProgressRequest(darkenBackground = darkenBackground)
    }

    fun hide() {
        current = null
    }

    @Composable
    fun Compose() {
        // Draws nothing when no request is held. Otherwise the box fills the screen, and its no-op
        // click handler takes taps meant for the content underneath.
        current?.let { request ->
            Box(
                modifier = Modifier.fillMaxSize()
                    .run {
                        if (request.darkenBackground) {
                            background(CustomColors.black50)
                        } else {
                            this
                        }
                    }
                    .plainClickable(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
