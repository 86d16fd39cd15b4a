/*
 * Plays one video from a URL passed in the launching intent and shows its view, like and comment
 * counts as text. onCreate calls the BaseActivity init hooks in a fixed order, and only initData
 * does any work: it reads the "map_data" extras and then builds the player. The player is released
 * and rebuilt as the lifecycle changes. On SDK 23 and below the pause/resume pair does this, and
 * above that the stop/start pair does, with playerReleased recording whether a rebuild is due.
 */
package com.torletor.justfriends.ui.activity.video_player

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityPlayVideoBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity

class PlayVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityPlayVideoBinding
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    /**
     * Set true only after a release and reset to false whenever a player is built, so start or
     * resume rebuilds only a player that was really released. It starts false because initData
     * builds the first player.
     */
    private var playerReleased = false
    var videoURL = ""
    var view_count = ""
    var like_count = ""
    var comment_count = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }


    override fun initComponent() {}

    override fun initContainerObserver() {}

    override fun initToolbar() {}

    override fun initListeners() {}

    override fun initData() {
        // These casts throw if the extras or the "map_data" entry is missing, or if any of the
        // four values is not a String.
        val map = intent.extras?.get("map_data") as HashMap<*, *>
        videoURL = map["video_url"] as String
        view_count = map["view_count"] as String
        like_count = map["like_count"] as String
        comment_count = map["comment_count"] as String
        binding.tvCommentsCounts.setText(comment_count)
        binding.tvLikesCounts.setText(like_count)
        binding.tvViewCounts.setText(view_count)
        initializePlayer()
    }

    private fun releasePlayer() {
        run {
            // The player is only created when a video URL is present
            if (::simpleExoPlayer.isInitialized) {
                simpleExoPlayer.release()
                playerReleased = true
            }
        }
    }

    private fun initializePlayer() {
        // An empty URL skips all player setup and leaves simpleExoPlayer uninitialized, which is
        // why releasePlayer checks isInitialized first.
        if (videoURL.length > 0) {
            val userAgent = Util.getUserAgent(this, "mediaPlayerSample")
            mediaDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoURL))
            val mediaSourceFactory: MediaSourceFactory =
                DefaultMediaSourceFactory(mediaDataSourceFactory)
            // The player is given a media source factory built on the same data source factory,
            // but the media it plays is the explicit progressive source added on the next line.
            simpleExoPlayer = SimpleExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build()
            playerReleased = false
            simpleExoPlayer.addMediaSource(mediaSource)
            simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF)
            //To hide Exoplayer Video view Background
            binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            binding.playerView.setPlayer(simpleExoPlayer)
            // With playWhenReady set, playback begins on its own once prepare has loaded enough of
            // the stream.
            simpleExoPlayer.setPlayWhenReady(true)
            simpleExoPlayer.prepare()
            binding.playerView.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // On SDK 23 and below the player is released in onPause, so it is rebuilt here. The flag
        // stops a second player being built on the first resume after onCreate.
        if (Util.SDK_INT <= 23 && playerReleased) {
            initializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Above SDK 23 the release happens in onStop, so the rebuild is paired with onStart
        // instead.
        if (Util.SDK_INT > 23 && playerReleased) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    override fun initApiResponseObserver() {}

}
