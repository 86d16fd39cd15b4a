/*
 * Launches AudioPlayerActivity for the given file path as a stream. It sets fixed extras for
 * colour, mic source, stereo channel, 48 kHz sample rate, no auto start and keeping the display
 * on.
 */
package com.torletor.justfriends.ui.activity.home

import android.content.Intent
import androidx.core.content.ContextCompat
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.AudioChannel
import com.torletor.justfriends.audio.AudioPlayerActivity
import com.torletor.justfriends.audio.model.AudioSampleRate
import com.torletor.justfriends.audio.model.AudioSource

fun HomeActivity.openAudioPlayer(audio: String) {
    val intent = Intent(this, AudioPlayerActivity::class.java)

    // The extra keys are plain strings that AudioPlayerActivity must read under the same names.
    intent.putExtra("filePath", audio)
    intent.putExtra(
        "color",
        ContextCompat.getColor(this, R.color.wyn_purple)
    )
    intent.putExtra("is_stream", true)
    intent.putExtra("source", AudioSource.MIC)
    intent.putExtra("channel", AudioChannel.STEREO)
    intent.putExtra("sampleRate", AudioSampleRate.HZ_48000)
    intent.putExtra("autoStart", false)
    intent.putExtra("keepDisplayOn", true)

    startActivity(intent)
}
