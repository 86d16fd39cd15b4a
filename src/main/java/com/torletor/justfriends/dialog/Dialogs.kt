/*
 * Shows the app's confirmation sheets and a full-screen audio player. The four confirmation
 * helpers inflate a layout into a bottom sheet through showBottomSheetDialog. They all wire the
 * same two view ids, tv_cancel_logout and tv_yes_logout, so every one of those layouts must
 * contain both. Cancel only dismisses, while yes runs the action first and then dismisses.
 * playAudioDialog builds an ExoPlayer for a URL, binds it to the dialog's PlayerView, and releases
 * it when the dialog is dismissed.
 */
package com.torletor.justfriends.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.example.library.dialog.CustomDialog
import com.example.library.util.printLog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.database.FirebaseDatabase
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.my_post_adapter.MyPostAdapter
import com.torletor.justfriends.adapter.my_post_adapter.deletePostApi
import com.torletor.justfriends.audio.AudioRecorderActivity
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.fragments.settings.SettingActivity
import com.torletor.justfriends.utils.Constants
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showBottomSheetDialog

fun SettingActivity.showLogoutDialog() {

    var dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null, false)
    val alertDialog = this.showBottomSheetDialog(dialogView, isContentView = true)

    alertDialog.findViewById<TextView>(R.id.tv_cancel_logout).setOnClickListener {
        alertDialog.dismiss()
    }

    // Logout first clears the stored login flag, user data and PRIVATE flag and resets the
    // selected tab to 0, then writes "offline" under UserPresence for the id currently held in
    // Constants.userid.
    alertDialog.findViewById<TextView>(R.id.tv_yes_logout).setOnClickListener {
        val mfirebasedb = FirebaseDatabase.getInstance().reference
        mfirebasedb.keepSynced(true)
        SharedPreferenceUtility().setData(this, SP_IS_LOGIN, false)
        SharedPreferenceUtility().setData(this, SP_USER_DATA, "")
        SharedPreferenceUtility().setData(this, PRIVATE, false)
        SharedPreferenceUtility().setData(this, SP_SELECTED_TAB, 0)

        val presenceRef = mfirebasedb.child("UserPresence").child(Constants.userid.toString())
        presenceRef.setValue("offline")

        // finishAffinity closes this activity and the ones below it in the same task, so
        // LoginActivity opens with no settings screens behind it for Back to return to.
        val intent = Intent(this@showLogoutDialog, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        finishAffinity()
        startActivity(intent)
        alertDialog.dismiss()
    }
}

/**
 * Only the yes button runs onDelete, and the caller decides what deleting means; cancel leaves
 * onDelete uncalled.
 */
fun SettingActivity.showDeleteDialog(onDelete: () -> Unit) {

    var dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null, false)
    val alertDialog = this.showBottomSheetDialog(dialogView, isContentView = true)

    alertDialog.findViewById<TextView>(R.id.tv_cancel_logout).setOnClickListener {
        alertDialog.dismiss()
    }

    alertDialog.findViewById<TextView>(R.id.tv_yes_logout).setOnClickListener {
        onDelete()
        alertDialog.dismiss()
    }
}

/**
 * Confirmation gate in front of postResult, which is called with no arguments before the sheet
 * closes.
 */
fun AudioRecorderActivity.showPostCommentsDialog() {

    var dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_post_comment, null, false)
    val alertDialog = this.showBottomSheetDialog(dialogView, isContentView = true)

    alertDialog.findViewById<TextView>(R.id.tv_cancel_logout).setOnClickListener {
        alertDialog.dismiss()
    }

    alertDialog.findViewById<TextView>(R.id.tv_yes_logout).setOnClickListener {
        postResult(
        )
        alertDialog.dismiss()
    }
}

/**
 * The adapter's context is used both to inflate the view and to host the sheet; yes hands
 * deletePostApi the post and the position captured when the sheet was opened.
 */
fun MyPostAdapter.showDeletePostDialog(data: PostBean.Data, position: Int) {
    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_post, null, false)
    val alertDialog = context.showBottomSheetDialog(dialogView, isContentView = true)

    alertDialog.findViewById<TextView>(R.id.tv_cancel_logout).setOnClickListener {
        alertDialog.dismiss()
    }

    alertDialog.findViewById<TextView>(R.id.tv_yes_logout).setOnClickListener {
        deletePostApi(
            data,
            position
        )
        alertDialog.dismiss()
    }
}

/**
 * Opens a full-screen dialog that starts playing url straight away and frees the player when the
 * dialog closes.
 */
fun playAudioDialog(context: Context, url: String) {
    var exoPlayer: SimpleExoPlayer?
    var mediaSource: MediaSource? = null
    var dialog: Dialog? = null
    // The lambda reads dialog, which stays null until showDialog returns and the result is
    // assigned; the safe call makes an earlier invocation do nothing instead of crashing.
    dialog = CustomDialog(context, R.style.full_screen_dialog) {
        dialog?.dismiss()
    }.showDialog(R.layout.dialog_audio, true, -1, -1)
    // The player is built from the PlayerView's context, so R.layout.dialog_audio must contain
    // exoplayerView.
    exoPlayer =
        SimpleExoPlayer.Builder(dialog.findViewById<PlayerView>(R.id.exoplayerView).context)
            .build()
    exoPlayer!!.repeatMode = Player.REPEAT_MODE_OFF
    exoPlayer!!.addListener(object : Player.Listener {
        // Only logs transitions; STATE_READY is reported as playing or paused depending on
        // playWhenReady.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    printLog("ExoPlayerHelper", "STATE_IDLE")
                }
                Player.STATE_BUFFERING -> {
                    printLog("ExoPlayerHelper", "STATE_BUFFERING")
                }
                Player.STATE_READY -> if (playWhenReady) printLog(
                    "ExoPlayerHelper",
                    "PlaybackStatus.PLAYING"
                ) else printLog("ExoPlayerHelper", "PlaybackStatus.PAUSED")
                Player.STATE_ENDED -> {
                    printLog("ExoPlayerHelper", "STATE_ENDED")
                }
                else -> printLog("ExoPlayerHelper", "PlaybackStatus.IDLE")
            }
        }
    })
    dialog.findViewById<PlayerView>(R.id.exoplayerView).player = exoPlayer


    // A timeout of 0 stops the controls from auto-hiding, and with hide-on-touch off a tap cannot
    // hide them either, so they stay on screen.
    dialog.findViewById<PlayerView>(R.id.exoplayerView).controllerShowTimeoutMs = 0
    dialog.findViewById<PlayerView>(R.id.exoplayerView).controllerHideOnTouch = false


    val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url))

    val userAgent = Util.getUserAgent(
        dialog.findViewById<PlayerView>(R.id.exoplayerView).context,
        dialog.findViewById<PlayerView>(R.id.exoplayerView).context.getString(R.string.app_name)
    )

    // Builds a progressive (single-file) source over the default data source factory, which
    // carries the user agent built above.
    mediaSource = ProgressiveMediaSource.Factory(
        DefaultDataSourceFactory(
            dialog.findViewById<PlayerView>(R.id.exoplayerView).context,
            userAgent
        ),
        DefaultExtractorsFactory()

    )
        .createMediaSource(mediaItem)

    // prepare starts loading, and playWhenReady set to true begins playback once enough is
    // buffered, from the start of the file.
    exoPlayer!!.addMediaSource(mediaSource!!)
    exoPlayer!!.prepare()
    exoPlayer!!.playWhenReady = true
    // Closing goes through dismiss, so the dismiss listener below handles the release.
    dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {

        dialog.dismiss()
    }

    // Release the player once the dialog goes away
    dialog.setOnDismissListener {
        // The null check turns a second dismiss into a no-op instead of a second release; clearing
        // the view's player detaches the released instance.
        if (exoPlayer != null) {
            exoPlayer!!.release()
            exoPlayer = null
            mediaSource = null
            dialog.findViewById<PlayerView>(R.id.exoplayerView).player = null
        }
    }


}
