/*
 * Lists the demo screens as a scrolling column of buttons, one per name-to-screen pair, drawn in
 * list order. Each button pushes its screen object onto the current Voyager navigator, so going
 * back returns to this list.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import ui.common.ScrollableColumn

@Composable
fun DemoShowcase() {
    // currentOrThrow throws when no Navigator is provided above this composable, so this must be
    // shown inside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    ScrollableColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(
            "Alert" to AlertDemoScreen,
            "Exception" to ExceptionDemoScreen,
            "File system" to FileSystemDemoScreen,
            "Orientation" to OrientationDemoScreen,
            "Recorder" to RecorderDemoScreen,
            "Theme color" to ThemeColorDemoScreen,
            "Theme typography" to ThemeTypographyDemoScreen,
        ).forEach { (name, screen) ->
            Button(onClick = { navigator.push(screen) }) { Text(name) }
        }
    }
}
