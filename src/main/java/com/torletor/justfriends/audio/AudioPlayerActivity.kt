package com.torletor.justfriends.audio

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torletor.justfriends.R
import java.util.Locale

/**
 * Plays the "filePath" extra: a local recording, or with "is_stream" a URL, prepared without
 * blocking. The timer shows the playing position.
 */
class AudioPlayerActivity : AppCompatActivity() {

    private lateinit var tvTimer: TextView
    private lateinit var btnPlay: Button

    private val player = MediaPlayer()
    private var isPrepared = false
    private var autoStart = false

    private val timerHandler = Handler(Looper.getMainLooper())
    private val timerRunnable = object : Runnable {
        override fun run() {
            showTime()
            timerHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)
        tvTimer = findViewById(R.id.tv_timer)
        btnPlay = findViewById(R.id.btn_play)

        findViewById<View>(R.id.root).setBackgroundColor(intent.getIntExtra("color", Color.BLACK))
        if (intent.getBooleanExtra("keepDisplayOn", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        autoStart = intent.getBooleanExtra("autoStart", false)
        showTime()

        // The button stays disabled until the player is prepared.
        btnPlay.isEnabled = false
        btnPlay.setOnClickListener {
            if (player.isPlaying) pause() else play()
        }

        player.setOnCompletionListener {
            timerHandler.removeCallbacks(timerRunnable)
            showTime()
            btnPlay.setText(R.string.play)
        }
        player.setDataSource(intent.getStringExtra("filePath"))
        if (intent.getBooleanExtra("is_stream", false)) {
            player.setOnPreparedListener { onPrepared() }
            player.prepareAsync()
        } else {
            player.prepare()
            onPrepared()
        }
    }

    private fun onPrepared() {
        isPrepared = true
        btnPlay.isEnabled = true
        if (autoStart) play()
    }

    private fun play() {
        player.start()
        timerHandler.post(timerRunnable)
        btnPlay.setText(R.string.pause)
    }

    private fun pause() {
        player.pause()
        timerHandler.removeCallbacks(timerRunnable)
        btnPlay.setText(R.string.play)
    }

    private fun showTime() {
        val seconds = if (isPrepared) player.currentPosition / 1000 else 0
        tvTimer.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onDestroy() {
        timerHandler.removeCallbacks(timerRunnable)
        player.release()
        super.onDestroy()
    }
}
