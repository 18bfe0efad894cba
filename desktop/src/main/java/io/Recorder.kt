/*
 * Captures the default input line as 16-bit mono little-endian PCM at SAMPLE_RATE, the layout that
 * Wav.kt assumes. A writer thread streams the line into the WAV file.
 */
package io

import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.TargetDataLine
import kotlin.concurrent.thread

/**
 * Records the default input line into a WAV file until stop.
 */
class Recorder {
    private var line: TargetDataLine? = null
    private var writer: Thread? = null

    fun start(file: File) {
        val format = AudioFormat(SAMPLE_RATE.toFloat(), 16, 1, true, false)
        val line = AudioSystem.getTargetDataLine(format).apply {
            open(format)
            start()
        }
        this.line = line
        // AudioSystem.write blocks until the stream ends, which happens when stop() stops and
        // closes the line. The join then waits for the finished file.
        writer = thread { AudioSystem.write(AudioInputStream(line), AudioFileFormat.Type.WAVE, file) }
    }

    fun stop() {
        line?.run {
            stop()
            close()
        }
        writer?.join()
        line = null
        writer = null
    }
}
