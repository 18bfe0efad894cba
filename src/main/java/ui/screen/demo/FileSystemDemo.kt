/*
 * Shows the app's base, sessions, guide audio and logs folders with their direct contents, lets
 * each folder be opened through the file interactor, and reports the size of a file the user
 * picks. The folder listing is read from disk during composition, so it only refreshes when the
 * screen recomposes. The pick result lives in remembered state that a coroutine, launched from the
 * button, writes.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.LocalFileInteractor
import io.Paths
import io.guideAudioDirectory
import io.logsDirectory
import io.sessionsDirectory
import kotlinx.coroutines.launch
import ui.common.ScrollableColumn

@Composable
fun FileSystemDemo() {
    val fileInteractor = LocalFileInteractor.current
    // The scope belongs to this composition and is cancelled when the screen leaves it, which also
    // cancels a pick still in progress.
    val scope = rememberCoroutineScope()
    val pickedText = remember { mutableStateOf("No file picked.") }
    ScrollableColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(Paths.baseDirectory, Paths.sessionsDirectory, Paths.guideAudioDirectory, Paths.logsDirectory).forEach { directory ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(directory.path, Modifier.weight(1f), style = MaterialTheme.typography.subtitle2)
                TextButton(onClick = { fileInteractor.requestOpenFolder(directory) }) { Text("Open") }
            }
            // listFiles gives null for a missing or unreadable folder, and orEmpty turns that into
            // no rows. Folders get a trailing slash and files their size, for example "  a.wav (44
            // bytes)".
            directory.listFiles().orEmpty().sortedBy { it.name }.forEach {
                Text("  ${it.name}" + if (it.isDirectory) "/" else " (${it.length()} bytes)")
            }
        }
        Button(onClick = {
            scope.launch {
                // A null result leaves the previous text unchanged.
                fileInteractor.pickFile(null)?.let { pickedText.value = "${it.path}: ${it.length()} bytes" }
            }
        }) {
            Text("Pick a file")
        }
        Text(pickedText.value)
    }
}
