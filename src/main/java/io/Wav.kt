/*
 * WAV layout constant shared by both recorders, and a duration estimate from the file size.
 */
package io

// Both recorders write 16-bit mono PCM at this rate after a 44-byte WAV header.
const val SAMPLE_RATE = 44100

/**
 * Example: an 88244-byte file has 88200 data bytes at 2 bytes per sample, giving 1000 ms. Files
 * shorter than the header give 0.
 */
fun File.wavDurationMillis() = (length() - 44).coerceAtLeast(0) * 1000 / (SAMPLE_RATE * 2)
