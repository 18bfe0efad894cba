/*
 * Shows the orientation value supplied through LocalScreenOrientation as centered text that fills
 * the available space.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.model.LocalScreenOrientation

@Composable
fun OrientationDemo() {
    Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
    ) {
        // Reading current recomposes this text whenever an enclosing provider supplies a different
        // orientation, shown through its string form.
        Text("CurrentOrientation: ${LocalScreenOrientation.current}")
    }
}
