/*
 * Plays one file at a time with MediaPlayer. play stops and releases the previous player first,
 * and prepare loads the file synchronously before start.
 */
package io

import android.media.MediaPlayer

class Player {
    private var mediaPlayer: MediaPlayer? = null

    fun play(file: File) {
        stop()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.path)
            prepare()
            start()
        }
    }

    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
