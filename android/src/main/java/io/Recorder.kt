/*
 * Streams microphone PCM into a WAV file. start opens an AudioRecord and a writer thread that
 * copies buffers into the file. stop halts recording, waits while the thread fills the 44-byte
 * header with the final size, and then releases the record.
 */
package io

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread

/**
 * Records the microphone into a WAV file until stop.
 */
class Recorder {
    private var audioRecord: AudioRecord? = null
    private var writer: Thread? = null

    @SuppressLint("MissingPermission")
    fun start(file: File) {
        // The smallest buffer the device allows for 16-bit mono at SAMPLE_RATE. The writer reads
        // chunks of this size.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize,
        ).apply { startRecording() }
        audioRecord = record
        writer = thread {
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                // Reserves room for the header. setLength(0) first drops any older, longer file.
                out.write(ByteArray(44))
                val buffer = ByteArray(bufferSize)
                // The loop ends once stop() moves the record out of the recording state.
                while (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    val count = record.read(buffer, 0, buffer.size)
                    if (count > 0) out.write(buffer, 0, count)
                }
                // Example: one second of audio is 88200 data bytes, so the header records 88200 as
                // the data size.
                out.seek(0)
                out.write(wavHeader((out.length() - 44).toInt()))
            }
        }
    }

    fun stop() {
        // The record is stopped before the join, because the writer leaves its loop only when
        // recording stops. It is released after the join, because the thread still reads from it
        // until then.
        audioRecord?.stop()
        writer?.join()
        audioRecord?.release()
        audioRecord = null
        writer = null
    }

    /**
     * Standard PCM WAV header: the RIFF size is 36 plus the data size. A 16-byte fmt chunk follows
     * for format 1, one channel, SAMPLE_RATE, a byte rate of SAMPLE_RATE*2, a block align of 2 and
     * 16 bits. The data chunk size comes last.
     */
    private fun wavHeader(dataSize: Int): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
        putShort(2).putShort(16)
        put("data".toByteArray()).putInt(dataSize)
    }.array()
}
