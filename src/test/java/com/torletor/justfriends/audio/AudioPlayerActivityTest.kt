package com.torletor.justfriends.audio

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.model.AudioSampleRate
import com.torletor.justfriends.audio.model.AudioSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioPlayerActivityTest {

    @Test
    fun playsRecordingWithTheCallersExtras() {
        val path = "/tmp/recorded_audio.wav"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity::class.java).apply {
            putExtra("is_stream", false)
            putExtra("filePath", path)
            putExtra("color", 0xFF8E24AA.toInt())
            putExtra("source", AudioSource.MIC)
            putExtra("channel", AudioChannel.STEREO)
            putExtra("sampleRate", AudioSampleRate.HZ_48000)
            putExtra("autoStart", false)
            putExtra("keepDisplayOn", true)
        }
        Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val button = activity.findViewById<Button>(R.id.btn_play)
            assertEquals("00:00", activity.findViewById<TextView>(R.id.tv_timer).text.toString())
            assertTrue(button.isEnabled)
            button.performClick()
            assertEquals(activity.getString(R.string.pause), button.text.toString())
            button.performClick()
            assertEquals(activity.getString(R.string.play), button.text.toString())
        }
    }
}
