/*
 * Toggles recording into recorder-demo.wav under the base folder with one button, then reports the
 * recorded length. The Recorder, the target file and both state values are remembered, so they
 * survive recomposition. isRecording decides whether a click starts or stops, and it is flipped
 * after either branch, so the label and the next click follow it.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.Paths
import io.Recorder
import io.wavDurationMillis

@Composable
fun RecorderDemo() {
    val recorder = remember { Recorder() }
    val file = remember { Paths.baseDirectory.resolve("recorder-demo.wav") }
    val isRecording = remember { mutableStateOf(false) }
    val statusText = remember { mutableStateOf("Idle.") }
    // Stops a recording that is still running when the screen leaves composition, so the recorder
    // is not left capturing after the user navigates away.
    DisposableEffect(recorder) { onDispose { if (isRecording.value) recorder.stop() } }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = {
                if (isRecording.value) {
                    recorder.stop()
                    // The length is read only after stop() returns, so it is measured once
                    // recording has ended.
                    statusText.value = "Recorded ${file.path}: ${file.wavDurationMillis()} ms"
                } else {
                    recorder.start(file)
                    statusText.value = "Recording..."
                }
                isRecording.value = !isRecording.value
            },
        ) {
            Text(if (isRecording.value) "Stop recording" else "Start recording")
        }
        Text(statusText.value)
    }
}
