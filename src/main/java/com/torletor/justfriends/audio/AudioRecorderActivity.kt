package com.torletor.justfriends.audio

import android.content.Intent
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torletor.justfriends.R
import com.torletor.justfriends.audio.model.AudioSampleRate
import com.torletor.justfriends.audio.model.AudioSource
import com.torletor.justfriends.dialog.showPostCommentsDialog
import java.util.Locale

/**
 * Records audio into the "filePath" extra. Stopping returns RESULT_OK with that path; with the
 * "screen" extra (the comments recorder) the user first confirms posting the comment.
 */
class AudioRecorderActivity : AppCompatActivity() {

    private lateinit var filePath: String
    private lateinit var source: AudioSource
    private lateinit var channel: AudioChannel
    private lateinit var sampleRate: AudioSampleRate
    private var screen = false

    private lateinit var tvTimer: TextView
    private lateinit var btnRecord: Button

    private var recorder: MediaRecorder? = null
    private var seconds = 0
    private val timerHandler = Handler(Looper.getMainLooper())
    private val timerRunnable = object : Runnable {
        override fun run() {
            seconds++
            showTime()
            timerHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_recorder)
        tvTimer = findViewById(R.id.tv_timer)
        btnRecord = findViewById(R.id.btn_record)

        intent.also {
            filePath = it.getStringExtra("filePath")!!
            source = it.getSerializableExtra("source") as AudioSource
            channel = it.getSerializableExtra("channel") as AudioChannel
            sampleRate = it.getSerializableExtra("sampleRate") as AudioSampleRate
            screen = it.getBooleanExtra("screen", false)
            findViewById<View>(R.id.root).setBackgroundColor(it.getIntExtra("color", Color.BLACK))
            if (it.getBooleanExtra("keepDisplayOn", false)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        showTime()

        btnRecord.setOnClickListener {
            if (recorder == null) startRecording() else stopRecording()
        }
        if (intent.getBooleanExtra("autoStart", false)) {
            startRecording()
        }
    }

    private fun startRecording() {
        recorder = MediaRecorder().apply {
            setAudioSource(source.source)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(channel.channelCount)
            setAudioSamplingRate(sampleRate.sampleRate)
            setOutputFile(filePath)
            prepare()
            start()
        }
        seconds = 0
        showTime()
        timerHandler.postDelayed(timerRunnable, 1000)
        btnRecord.setText(R.string.stop)
    }

    private fun stopRecording() {
        releaseRecorder()
        btnRecord.setText(R.string.record)
        if (screen) showPostCommentsDialog() else postResult()
    }

    private fun releaseRecorder() {
        timerHandler.removeCallbacks(timerRunnable)
        recorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                // No audio was captured before stopping.
            }
            release()
        }
        recorder = null
    }

    private fun showTime() {
        tvTimer.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Hands the recorded file back to the caller and closes the recorder.
     */
    fun postResult() {
        setResult(RESULT_OK, Intent().putExtra("filePath", filePath))
        finish()
    }

    override fun onDestroy() {
        // Leaving while recording keeps nothing running; the caller gets no result.
        releaseRecorder()
        super.onDestroy()
    }
}
