/*
 * Implements a MutableInteractionSource that drops every emitted interaction and exposes an empty
 * flow, so collectors never receive presses, hovers or focus events.
 */
package ui.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DisabledMutableInteractionSource : MutableInteractionSource {
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Returning false reports that the interaction was not emitted.
     */
    override fun tryEmit(interaction: Interaction): Boolean = false
    /**
     * Each read returns a new empty flow that completes immediately.
     */
    override val interactions: Flow<Interaction>
        get() = flowOf()
}
