/*
 * Plays one WAV file at a time through a Clip. play closes any previous clip first, and the clip
 * loads the whole file before it starts.
 */
package io

import javax.sound.sampled.AudioSystem
import javax.sound.sampled.Clip

class Player {
    private var clip: Clip? = null

    fun play(file: File) {
        stop()
        clip = AudioSystem.getClip().apply {
            open(AudioSystem.getAudioInputStream(file))
            start()
        }
    }

    fun stop() {
        clip?.close()
        clip = null
    }
}
