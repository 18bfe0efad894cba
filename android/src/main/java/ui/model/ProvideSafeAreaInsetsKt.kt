/*
 * Collects the context's safe-area insets flow as Compose state and provides its value through
 * LocalSafeAreaInsets to the wrapped content.
 */
package ui.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState

@Composable
internal fun ProvideSafeAreaInsets(context: AndroidContext, content: @Composable () -> Unit) {
    val safeAreaInsets = context.safeAreaInsetsFlow.collectAsState()
    // Reading value here makes the provider recompose whenever the flow emits new insets.
    CompositionLocalProvider(LocalSafeAreaInsets provides safeAreaInsets.value) {
        content()
    }
}
