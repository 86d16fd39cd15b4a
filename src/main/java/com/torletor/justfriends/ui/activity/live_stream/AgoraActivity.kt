/*
 * Runs one live stream screen for both the host and its viewers, using the Agora RTC engine for
 * video and Firebase Realtime Database nodes keyed by the host's user ID for comments, likes,
 * viewers, filters and guest requests. onCreate reads the ids from the intent, registers the
 * guest-request listener and asks for permissions before anything else.
 * initAgoraEngineAndJoinChannel then joins the channel and starts the comment, viewer,
 * join-message and filter listeners. A viewer whose guest request is accepted is restarted as a
 * broadcaster through the shared guestID value, and onDestroy detaches every listener and, for the
 * host, deletes the stream's database nodes.
 */
package com.torletor.justfriends.ui.activity.live_stream

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.plattysoft.leonids.ParticleSystem
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.LiveCommentsAdapter
import com.torletor.justfriends.bean.CommentsMesModel
import com.torletor.justfriends.bean.LiveUsers
import com.torletor.justfriends.ui.fragments.home.HomeFragment
import com.torletor.justfriends.utils.Functions
import com.torletor.justfriends.utils.OnSwipeTouchListener
import com.torletor.justfriends.utils.PermissionUtils
import com.torletor.justfriends.utils.guestID
import com.torletor.justfriends.utils.showLiveUsersDialog
import com.torletor.justfriends.utils.showToast
import com.wonderkiln.camerakit.CameraKit
import com.wonderkiln.camerakit.CameraView
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import java.util.Date

/**
 * Each instance is either the host (viewerId equals liveUserID) or a viewer, and that comparison
 * picks the branch in most methods below.
 */
class AgoraActivity : AppCompatActivity() {
    /**
     * Kept as the context for the join-request dialog builder.
     */
    var cont: AgoraActivity = this@AgoraActivity
    private var mRtcEngine: RtcEngine? = null
    /**
     * Built in onCreate as "Test" plus the host's ID and used both as the Agora channel and as the
     * key under liveRequest and LiveFilters.
     */
    private var channelName: String? = null
    private var guestChannel: String? = null
    /**
     * Holds an Agora client role. It is forced to broadcaster for an accepted guest, and it stays
     * -1 when the intent has no "Type" extra.
     */
    private var channelProfile: Int = 0
    /**
     * Both IDs come from int extras, so a missing extra shows up here as the string "-1".
     */
    lateinit var liveUserID: String
    lateinit var viewerId: String
    lateinit var viewerName: String
    lateinit var viewerTime: String
    lateinit var viewerPic: String
    /**
     * Backing list shared with LiveCommentsAdapter. It is refilled in bulk once and then grows by
     * one item per new comment.
     */
    lateinit var messages: ArrayList<CommentsMesModel>
    /**
     * Keeps restartThis from relaunching more than once when the request node reports "2" again.
     */
    var restarted: Boolean = false
    var database: DatabaseReference = FirebaseDatabase.getInstance().reference
    lateinit var allComentsListener: ValueEventListener
    lateinit var newMessageListener: ValueEventListener
    lateinit var newViewerListener: ValueEventListener
    lateinit var filterchangelistener: ValueEventListener
    lateinit var requestlistener: ValueEventListener
    lateinit var totalUserListener: ValueEventListener
    /**
     * These flags skip the first callback of the new-comment and like listeners, because that
     * callback only reports data that already exists.
     */
    var first: Boolean = false
    var firstlike: Boolean = false
    /**
     * Time the last join dialog was shown. The request listener ignores a repeated "1" that
     * arrives within 1000 ms of it.
     */
    var oldTime: Long = 0
    lateinit var adapter: LiveCommentsAdapter
    lateinit var manager: LinearLayoutManager
    var takePermissionUtils: PermissionUtils? = null
    /**
     * Timestamp of the newest join message. removemessage uses it as a token so only the latest
     * timer hides the banner.
     */
    var lastTime: Long = 0L
    val viewModel by lazy { AgoraViewModel(this) }
    /**
     * Latest viewer list from the Viewers node. It also serves as the previous list when the next
     * update checks whether this user was removed.
     */
    var liveUsers = listOf<LiveUsers.Data>()
    /**
     * Set after the host blocks someone from the viewer dialog.
     */
    var isBlocked = false
    /**
     * Held so onDestroy can detach the like-count listener.
     */
    private var likeListener: ValueEventListener? = null

    /**
     * The order here matters: ids and channelName are read from the intent before any database
     * path is built, and the request listener is attached before permissions can start the stream.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agora)
        database.keepSynced(true)
        messages = arrayListOf()
        // Example: ChannelName 42 gives liveUserID "42" and channelName "Test42".
        intent!!.also {
            liveUserID = it.getIntExtra("ChannelName", -1).toString()
            channelName = "Test$liveUserID";guestChannel = "${channelName}Guest"
            channelProfile = it.getIntExtra("Type", -1)
            viewerId = it.getIntExtra("ViewerId", -1).toString()
            viewerName = it.getStringExtra("ViewerName").toString()
            viewerPic = it.getStringExtra("ViewerPic").toString()
        }
        // guestID lives outside this activity, so it survives restartThis. An accepted guest
        // reopens here as a broadcaster, joins after 1 s and, 1 s later, shows the host's video in
        // the second container.
        if (guestID == viewerId) {
            channelProfile = Constants.CLIENT_ROLE_BROADCASTER
            Handler().postDelayed({
                if (isDestroyed) return@postDelayed
                initAgoraEngineAndJoinChannel()
                Handler().postDelayed({
                    showFragment()
                }, 1000)
            }, 1000)
        } else {

            // Drives the guest flow through the string value of requests/request: "1" means asked,
            // "2" accepted, "3" declined, "0" reset by the host, and "4" guest removed by the
            // host.
            requestlistener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    Log.e("requestlistener : ", snapshot.toString())
                    // The node is null after the host wipes liveRequest, for example once the
                    // stream has started.
                    if (snapshot.value == null) return
                    // Only the host gets the join dialog, and GuestId and GuestName are read from
                    // the same snapshot.
                    if (snapshot.child("request").value == "1" && liveUserID == viewerId) {
                        if (System.currentTimeMillis() - oldTime > 1000 && !isFinishing && !isDestroyed) showAlertDialog(
                            snapshot.child("GuestId").value.toString(),
                            snapshot.child("GuestName").value.toString()
                        )
                    }
                    // On acceptance the host also gets the remove-guest button.
                    if (snapshot.child("request").value == "2") {
                    findViewById<TextView>(R.id.tvRemoveUser).visibility = if(liveUserID == viewerId) View.VISIBLE else View.GONE
                        // The accepted viewer stores its own ID in guestID, drops its audience
                        // engine and relaunches. onCreate then takes the broadcaster branch.
                        if (snapshot.child("GuestId").value == viewerId) {
                            guestID = viewerId
                            leaveChannel()
                            RtcEngine.destroy()
                            mRtcEngine = null
                            Log.d("agora2", "restartThis caller")
                            restartThis()
                        }else{
                            // Everyone else records the guest's ID, hides their own request row
                            // and binds the second video view through showFragment.
                            guestID = snapshot.child("GuestId").value.toString()
                            findViewById<LinearLayout>(R.id.llRequest).visibility = View.GONE
                            showFragment()
                        }
                    }
                    // A decline only stops the requester's spinner.
                    if (snapshot.child("request").value == "3") {
                        findViewById<ProgressBar>(R.id.requestProgress).visibility = View.GONE
                    }
                    if (snapshot.child("request").value == "0") {
                        findViewById<ProgressBar>(R.id.requestProgress).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.secondndliveContainer).visibility =
                            View.GONE
                    }
                    // After the host removes the guest, its second video and remove button are
                    // hidden.
                    if ((snapshot.child("request").value == "4") && liveUserID == viewerId) {
                        findViewById<FrameLayout>(R.id.secondndliveContainer).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.tvRemoveUser).visibility = View.GONE
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("TAG", error.toString())
                }
            }
            // This listener is only created in this branch, which is why onDestroy checks
            // isInitialized before detaching it.
            database.child("liveRequest").child(channelName!!).child("requests")
                .addValueEventListener(requestlistener)
        }
        // The adapter must exist before any comment listener calls notifyDataSetChanged or
        // notifyItemInserted on it.
        setAdapter()
        if (channelProfile == -1) Log.e("TAG: ", "No profile")
        // PermissionUtils gets the launcher registered in the mPermissionResult field, so a later
        // grant comes back through that callback to startWithPermissions.
        takePermissionUtils = PermissionUtils(this@AgoraActivity, mPermissionResult)
        if (takePermissionUtils!!.isStorageCameraRecordingPermissionGranted()) {
            startWithPermissions()
        } else {
            takePermissionUtils?.showStorageCameraRecordingPermissionDailog(getString(R.string.we_need_storage_camera_recording_permission_for_make_new_video))
        }

        // Viewer asks to join as a guest. GuestId and GuestName are written before request becomes
        // "1", so the host's listener finds both filled in when it reacts.
        findViewById<Button>(R.id.btnRequest).setOnClickListener {
            findViewById<ProgressBar>(R.id.requestProgress).visibility = View.VISIBLE
            database.child("liveRequest").child(channelName!!).child("requests").child("GuestId")
                .setValue(viewerId)
            database.child("liveRequest").child(channelName!!).child("requests").child("GuestName")
                .setValue(viewerName)
            database.child("liveRequest").child(channelName!!).child("requests").child("request")
                .setValue("1")
        }

        // Any label other than exactly "START" makes this button close the screen.
        findViewById<TextView>(R.id.btn_start).setOnClickListener {
            if (takePermissionUtils?.isStorageCameraRecordingPermissionGranted() != true) return@setOnClickListener
            // Only the host can start, and the stream only starts when the API reports success in
            // initiateLiveResponse.
            if (findViewById<TextView>(R.id.btn_start).text == "START") {
                if (liveUserID == null || liveUserID != viewerId) return@setOnClickListener
                findViewById<LinearLayout>(R.id.progress).visibility = View.VISIBLE
                viewModel.apicallforInitateLive(liveUserID)
            } else finish()
        }
        // Empty input is ignored. Any other text is pushed as a new comment, and the box is
        // cleared at once.
        findViewById<ImageView>(R.id.iv_btn_send_comment).setOnClickListener {
            val message = findViewById<EditText>(R.id.commentBox).text.toString()
            if (message.isEmpty()) return@setOnClickListener
            sendComment(message)
        }
        // The host resets the request state to "0" and gets swipe gestures that change the shared
        // filter number.
        if (liveUserID == viewerId) {
            database.child("liveRequest").child(channelName!!).child("requests").child("request")
                .setValue("0")
            // A left swipe moves to the next filter and a right swipe to the previous one.
            // Vertical swipes only log.
            findViewById<Button>(R.id.swipelistener).setOnTouchListener(object :
                OnSwipeTouchListener(this@AgoraActivity) {
                override fun onSwipeTop() {
                    Log.d("asd", "asd");super.onSwipeTop()
                }

                override fun onSwipeRight() {
                    DecrementFilter();super.onSwipeRight()
                }

                override fun onSwipeLeft() {
                    IncrementFilter();super.onSwipeLeft()
                }

                override fun onSwipeBottom() {
                    Log.d("asd", "asd");super.onSwipeBottom()
                }
            }
            )
        }
        // Every tap adds one to the shared like counter, and each client sees it through the like
        // listener's particle burst.
        findViewById<ImageView>(R.id.iv_btn_like).setOnClickListener {
            updateLike()
        }

        // On a successful start the host joins the channel and clears old guest-request data under
        // this channel.
        viewModel.initiateLiveResponse.observe(this) {
            it?.apply {
                if (it.status) {
                    initAgoraEngineAndJoinChannel()
                    database.child("liveRequest").child(channelName!!).removeValue()
                } else showToast(this@AgoraActivity, it.message)
            }
        }

        // endLiveResponse is fed by apicallforendLive, which onDestroy calls for the host.
        viewModel.endLiveResponse.observe(this) {
            it?.apply { if (it.status) finish() else showToast(this@AgoraActivity, it.message) }
        }
    }

    /**
     * Atomic step to the next filter, shared by everyone in the channel. A missing value becomes
     * 1, and values wrap after 16, so 16 becomes 0 and 3 becomes 4.
     */
    fun IncrementFilter() {
        database.child("LiveFilters").child(channelName!!).child("filternumber").runTransaction(
            object : Transaction.Handler {
                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    // Reading through a transaction means two clients swiping at the same time
                    // each get their own step, instead of both writing the same number.
                    val u = mutableData.getValue(Long::class.javaPrimitiveType)
                    if (u == null) mutableData.value = 1
                    else {
                        mutableData.value = u + 1L
                        if (u + 1L > 16) {
                            mutableData.value = 0
                        }
                    }
                    return Transaction.success(mutableData)
                }

                override fun onComplete(
                    databaseError: DatabaseError?,
                    b: Boolean,
                    dataSnapshot: DataSnapshot?
                ) {
                    // Transaction completed
                    Log.d("TAG", "transaction:onComplete:")
                }
            })
    }

    /**
     * Atomic step to the previous filter. It does not wrap: 0 stays 0, 5 becomes 4, and a missing
     * value becomes 1.
     */
    fun DecrementFilter() {
        database.child("LiveFilters").child(channelName!!).child("filternumber").runTransaction(
            object : Transaction.Handler {
                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    val u = mutableData.getValue(Long::class.javaPrimitiveType)
                    if (u == null) mutableData.value = 1
                    else {
                        mutableData.value = u - 1L
                        if (u - 1L < 0) {
                            mutableData.value = 0
                        }
                    }
                    return Transaction.success(mutableData)
                }

                override fun onComplete(
                    databaseError: DatabaseError?,
                    b: Boolean,
                    dataSnapshot: DataSnapshot?
                ) {
                    // Transaction completed
                    Log.d("TAG", "transaction:onComplete:")
                }
            })
    }

    /**
     * Atomic increment under LiveLikes. A missing count starts at 1, so concurrent taps from
     * several viewers are all counted.
     */
    fun updateLike() {
        database.child("LiveLikes").child(liveUserID).child("likeCount").runTransaction(object :
            Transaction.Handler {
            override fun doTransaction(mutableData: MutableData): Transaction.Result {
                val u = mutableData.getValue(Long::class.javaPrimitiveType)
                if (u == null) {
                    mutableData.value = 1
                } else {
                    mutableData.value = u + 1L
                }
                // Set value and report transaction success
                return Transaction.success(mutableData)
            }

            override fun onComplete(
                databaseError: DatabaseError?,
                b: Boolean,
                dataSnapshot: DataSnapshot?
            ) {
                // Transaction completed
                Log.d("TAG", "transaction:onComplete:")
            }
        })
    }

    /**
     * The comment is stored under a fresh push key, so it shows up through the limitToLast(1)
     * listener on every client, this one included.
     */
    private fun sendComment(messageTxt: String) {
        val key = database.push().key
        val message = CommentsMesModel(viewerId, messageTxt, viewerPic, viewerName)
        findViewById<EditText>(R.id.commentBox).setText("")
        database.child("LiveComments").child(liveUserID).child(key!!).setValue(message)
            .addOnSuccessListener {
                Log.e("Comment", "Done")
            }
    }

    /**
     * stackFromEnd keeps the list pinned to the bottom, so the newest comments stay in view when
     * the list is short.
     */
    private fun setAdapter() {
        adapter = LiveCommentsAdapter(messages, this@AgoraActivity)
        manager = LinearLayoutManager(this@AgoraActivity)
        manager.stackFromEnd = true
        manager.reverseLayout = false
        manager.isSmoothScrollbarEnabled = true
        findViewById<RecyclerView>(R.id.rvComments).layoutManager = manager
        manager.findLastVisibleItemPosition()
        findViewById<RecyclerView>(R.id.rvComments).adapter = adapter
    }

    /**
     * Agora calls these callbacks off the main thread, so each one moves its view work onto the UI
     * thread.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            runOnUiThread { setupRemoteVideo(uid) }
        }

        // The offline uid is the leaving user's app ID, because joinChannel uses viewerId as the
        // uid.
        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { onRemoteUserLeft(uid) }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread { onRemoteUserVideoMuted(uid, muted) }
        }

        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
        }
    }

    /**
     * Finishes this instance and starts a new one with the same intent. The zero transitions hide
     * the swap on screen.
     */
    private fun restartThis() {
        if (!restarted) {
            restarted = true
            Log.d("agora2", "restartThis")
            this@AgoraActivity.finish()
            this@AgoraActivity.overridePendingTransition(0, 0)
            this@AgoraActivity.startActivity(intent)
            this@AgoraActivity.overridePendingTransition(0, 0)
        }
    }

    /**
     * A selected icon means the local video is muted. The local preview surface is hidden while
     * muted and shown again as an overlay when unmuted.
     */
    fun onLocalVideoMuteClicked(view: View) {
        var iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.clearColorFilter()
        } else {
            iv.isSelected = true
            iv.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY
            )
        }
        // Needs a live engine, so this only works after initAgoraEngineAndJoinChannel has run.
        mRtcEngine!!.muteLocalVideoStream(iv.isSelected)
        val container = findViewById<FrameLayout>(R.id.local_video_view_container)
        val surfaceView = container.getChildAt(0) as SurfaceView
        surfaceView.setZOrderMediaOverlay(!iv.isSelected)
        surfaceView.visibility = if (iv.isSelected) View.GONE else View.VISIBLE
    }

    /**
     * Replaces whatever was in the main remote container with a new renderer for this uid. The
     * spinner is hidden after a fixed 8 s, whether or not frames have arrived.
     */
    private fun setupRemoteVideo(uid: Int) {
        findViewById<ProgressBar>(R.id.progress_remove_view).visibility = View.VISIBLE
        Handler().postDelayed({
            findViewById<ProgressBar>(R.id.progress_remove_view).visibility = View.GONE
        }, 8000)
        var container = findViewById<FrameLayout>(R.id.remote_video_view_container)
        container.visibility = View.VISIBLE
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        container.removeAllViews()
        container.addView(surfaceView)
        mRtcEngine!!.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                1,
                uid
            )
        )
    }

    /**
     * A guest leaving clears the second video box. The host leaving ends the screen for everyone
     * else.
     */
    private fun onRemoteUserLeft(uid: Int) {
        val container1 = findViewById<FrameLayout>(R.id.remote_video_view_container)
        val container2 = findViewById<FrameLayout>(R.id.secondndliveContainer)
        if(guestID == uid.toString())container2.removeAllViews()
        if (guestID == uid.toString()) container2.visibility = View.GONE
        if (liveUserID == uid.toString()) finish()
    }

    private fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
    }


    /**
     * Flips the CameraKit preview and the Agora camera together, so both stay on the same side.
     */
    fun onSwitchCameraClicked(view: View) {
        if (findViewById<CameraView>(R.id.camera).isFacingBack) {
            findViewById<CameraView>(R.id.camera).setFacing(CameraKit.Constants.FACING_FRONT)
        } else findViewById<CameraView>(R.id.camera).setFacing(
            CameraKit.Constants.FACING_BACK)
        mRtcEngine?.switchCamera()
    }

    /**
     * Works like the video mute, except that it only toggles the outgoing audio stream and leaves
     * the views as they are.
     */
    fun onLocalAudioMuteClicked(view: View) {
        var iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.clearColorFilter()
        } else {
            iv.isSelected = true
            iv.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY
            )
        }
        mRtcEngine!!.muteLocalAudioStream(iv.isSelected)
    }

    fun onEndCallClicked(view: View) {
        finish()
    }

    /**
     * The engine is created first, because every later call here dereferences mRtcEngine.
     */
    private fun initAgoraEngineAndJoinChannel() {
        findViewById<LinearLayout>(R.id.llCommentsBox).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llUserCount).visibility = View.VISIBLE
        // channelProfile is passed as the client role, so a viewer joins as audience and the host
        // or an accepted guest joins as broadcaster.
        initalizeAgoraEngine();mRtcEngine!!.setChannelProfile(1)
        mRtcEngine!!.setClientRole(channelProfile)
        // The CameraKit preview is stopped before Agora's own local view is attached.
        findViewById<CameraView>(R.id.camera).stop()
        if (channelProfile == Constants.CLIENT_ROLE_BROADCASTER) setupLocalVideo()
        setupForLiveUserView()
        // The listeners start only here, so a host sees no comments, viewers or filters until the
        // start API succeeds.
        setupVideoProfile();joinChannel();getAllComments();joinMessage();getUserCount();setFilterListener()
    }

    /**
     * Broadcaster-only controls: removing the current guest and opening the viewer list to block
     * someone.
     */
    private fun setupForLiveUserView() {
        if (channelProfile != Constants.CLIENT_ROLE_BROADCASTER) return
        // Writing "4" hides the host's guest view, and deleting the guest's Viewers entry makes
        // the guest's own viewer listener close its screen.
        findViewById<TextView>(R.id.tvRemoveUser).setOnClickListener {
            database.child("liveRequest").child(channelName!!).child("requests").child("request")
                .setValue("4")
            database.child("LiveUsers").child(liveUserID).child("Viewers")
                .child(guestID).removeValue()
            guestID = "0"
        }

        // The dialog lists everyone except the host. Blocking calls the API, with the host ID
        // falling back to 0 when it is not numeric, and deletes the user's Viewers entry so their
        // client leaves.
        findViewById<LinearLayout>(R.id.llUserCount).setOnClickListener {
            showLiveUsersDialog(
                liveUsers.filter { it.id.toString() != liveUserID }) { blockedUser ->
                viewModel.blockUser(liveUserID.toIntOrNull() ?: 0, blockedUser.id)
                database.child("LiveUsers").child(liveUserID).child("Viewers")
                    .child(blockedUser.id.toString()).removeValue()
                isBlocked = true
            }
        }
    }

    /**
     * Shows the second person in the small container: the host binds the guest's uid, and everyone
     * else binds the host's uid.
     */
    fun showFragment() {
        val container = findViewById<FrameLayout>(R.id.secondndliveContainer)
        container.visibility = View.VISIBLE
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        // Binding waits 8 s, and the engine is created here if it is still null, as it is right
        // after a restart.
        Handler().postDelayed({
            if (isDestroyed) return@postDelayed
            if (mRtcEngine == null) initalizeAgoraEngine()
            container.addView(surfaceView)
            if (liveUserID == viewerId) mRtcEngine!!.setupRemoteVideo(
                VideoCanvas(
                    surfaceView,
                    1,
                    guestID.toInt()
                )
            )
            else mRtcEngine!!.setupRemoteVideo(
                VideoCanvas(
                    surfaceView,
                    1,
                    liveUserID.toInt()
                )
            )
        }, 8000)
    }

    /**
     * Shows the host's accept or decline prompt. Both buttons write GuestId back before request,
     * so requesters see the matching ID when the state changes.
     */
    private fun showAlertDialog(gid: String, s: String) {
        val dialog: Dialog?
        val builder = AlertDialog.Builder(cont)
        builder.setTitle("Live join request")
        builder.setMessage("$s Requested to join Live")
        builder.setPositiveButton("yes") { _, _ ->
            database.child("liveRequest").child(channelName!!).child("requests").child("GuestId")
                .setValue(gid)
            database.child("liveRequest").child(channelName!!).child("requests").child("request")
                .setValue("2")
        }
        builder.setNegativeButton("No") { _, _ ->
            database.child("liveRequest").child(channelName!!).child("requests").child("GuestId")
                .setValue(gid)
            database.child("liveRequest").child(channelName!!).child("requests").child("request")
                .setValue("3")
        }
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.dismiss()
        // Stamped before showing, so the 1000 ms throttle in the request listener counts from this
        // moment.
        oldTime = System.currentTimeMillis()
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.e("asd", e.toString())
        }
    }

    /**
     * The host resets the shared filter to 0 on join. Every client, host included, then applies
     * whatever number the node holds.
     */
    private fun setFilterListener() {
        if(liveUserID == viewerId)database.child("LiveFilters").child(channelName!!).child("filternumber").setValue(0)
        filterchangelistener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("TAG", snapshot.toString())
                if (snapshot.value == null) return
                // The stored number picks a pair from FilterUtils.getFilterBg: the second part is
                // the drawable used as the filter layout's foreground, and the first part is
                // passed to setBeautyEffectOptions.
                val filterId = snapshot.value.toString().toInt()
                val pair = FilterUtils.getFilterBg(filterId)
                val filterType = pair.first
                val filter = pair.second
                findViewById<FrameLayout>(R.id.filter_layout).foreground =
                    ResourcesCompat.getDrawable(resources, filter, theme)
                mRtcEngine?.setBeautyEffectOptions(false, filterType)
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("TAG", error.toString())
            }
        }
        database.child("LiveFilters").child(channelName!!).child("filternumber")
            .addValueEventListener(filterchangelistener)
    }

    /**
     * Registers this user under Viewers with an empty live_streaming_at, then mirrors the whole
     * Viewers node into liveUsers.
     */
    private fun getUserCount() {
        database.child("LiveUsers").child(liveUserID).child("Viewers").child(viewerId)
            .setValue(
                LiveUsers.Data(
                    viewerId.toIntOrNull() ?: 0,
                    viewerName,
                    viewerPic,
                    ""
                )
            )
        totalUserListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("TAG", snapshot.toString())
                if (snapshot.value == null) return
                // Each child is read as a raw map. An id that is not numeric becomes 0.
                val usersList = snapshot.children.map {
                    val map = it.value as HashMap<*, *>
                    LiveUsers.Data(
                        map["id"].toString().toIntOrNull() ?: 0,
                        map["name"].toString(),
                        map["user_image"].toString(),
                        map["live_streaming_at"].toString()
                    )
                }
                // The viewer was listed before but is gone now, so leave the stream
                if (liveUsers.any { it.id.toString() == viewerId } && usersList.none { it.id.toString() == viewerId }) {
                    HomeFragment.refreshLiveusers = true
                    guestID = "0"
                    finish()
                }
                // An empty or deleted Viewers node returns before this point, so liveUsers keeps
                // its previous contents.
                liveUsers = usersList
                // Shows one less than the number of entries: 4 entries display as 3.
                findViewById<TextView>(R.id.tvUserCount).text = (liveUsers.size - 1).toString()
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("TAG", error.toString())
            }
        }
        database.child("LiveUsers").child(liveUserID).child("Viewers")
            .addValueEventListener(totalUserListener)
    }

    /**
     * Viewers announce themselves by overwriting the single message node. Every client shows that
     * text as a banner.
     */
    private fun joinMessage() {
        if (channelProfile != Constants.CLIENT_ROLE_BROADCASTER) database.child("LiveUsers")
            .child(liveUserID).child("message").setValue(viewerName + " has joined")
        newViewerListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("TAG", snapshot.toString())
                if (snapshot.value == null) return
                lastTime = Date().time
                findViewById<TextView>(R.id.tvuserjoin).text = snapshot.value.toString()
                findViewById<TextView>(R.id.tvuserjoin).visibility = View.VISIBLE
                removemessage(lastTime)
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("TAG", error.toString())
            }
        }
        // The listener is attached after 3.5 s and only while the activity is still alive.
        Handler().postDelayed(
            {
                if (isDestroyed) return@postDelayed
                database.child("LiveUsers").child(liveUserID).child("message")
                    .addValueEventListener(newViewerListener)
            }, 3500
        )
    }

    /**
     * After 3 s the banner is hidden and the message deleted, but only if no newer message came
     * in. Messages at t and t+1 s both stay up until t+4 s.
     */
    private fun removemessage(tlastTime: Long) {
        Handler().postDelayed({
            if (lastTime == tlastTime) {
                findViewById<TextView>(R.id.tvuserjoin).visibility = View.GONE
                database.child("LiveUsers").child(liveUserID).child("message").removeValue()
            }
        }, 3000)
    }

    /**
     * Loads the full comment list once, then switches to a listener that only watches the newest
     * comment.
     */
    private fun getAllComments() {
        allComentsListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("TAG", snapshot.toString())
                messages.clear()
                for (postSnapshot in snapshot.children) {
                    postSnapshot.key
                    val message = postSnapshot.getValue(CommentsMesModel::class.java)
                    message?.apply { messages.add(this) }
                }
                adapter.notifyDataSetChanged()
                // Removing this listener here keeps later comments from reloading the whole list.
                // The limitToLast(1) listener adds them one by one instead.
                database.child("LiveComments").child(liveUserID).removeEventListener(this)
                keepListeningForNewMessages()
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.e(
                    "TAG",
                    databaseError.toString()
                )
            }
        }
        database.child("LiveComments").child(liveUserID).addValueEventListener(allComentsListener)
    }

    private fun keepListeningForNewMessages() {
        newMessageListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The first callback delivers the last comment, which the bulk load already added,
                // so it is skipped.
                if (first) {
                    for (postSnapshot in snapshot.children) {
                        Log.e("TAG", postSnapshot.value.toString())
                        val message = postSnapshot.getValue(CommentsMesModel::class.java)
                        message?.apply {
                            messages.add(this);adapter.notifyItemInserted(adapter.itemCount - 1)
                        }
                    }
                    // Auto-scrolls only if the user was looking at the item just before the new
                    // one. Someone reading older comments keeps their position.
                    if (manager.findLastVisibleItemPosition() == adapter.itemCount - 2) {
                        findViewById<RecyclerView>(R.id.rvComments).scrollToPosition(adapter.itemCount - 1)
                    }
                }
                first = true
            }

            override fun onCancelled(firebaseError: DatabaseError) {
                Log.e("TAG", firebaseError.toString())
            }
        }
        // onDestroy detaches this with an equal limitToLast(1) query on the same path.
        database.child("LiveComments").child(liveUserID).limitToLast(1)
            .addValueEventListener(newMessageListener)
        // Every change to the like count after the first callback plays a short particle burst
        // from the like button.
        likeListener = database.child("LiveLikes").child(liveUserID).child("likeCount")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (firstlike) {
                        ParticleSystem(this@AgoraActivity, 1, R.drawable.ic_like_live, 1300)
                            .setFadeOut(1000).setSpeedModuleAndAngleRange(
                                0.1f,
                                0.2f,
                                260,
                                280
                            ).oneShot(findViewById(R.id.iv_btn_like), 2)
                    }
                    firstlike = true
                }

                override fun onCancelled(p0: DatabaseError) {
                    TODO("Not yet implemented")
                }

            })

    }

    /**
     * A failed create is only printed, so mRtcEngine stays null and the !! calls that follow
     * throw.
     */
    private fun initalizeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                baseContext,
                getString(R.string.agora_app_id),
                mRtcEventHandler
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupVideoProfile() {
        mRtcEngine!!.enableVideo()
    }

    /**
     * Broadcaster view: the local renderer takes the main area and the remote container is hidden.
     * The canvas uid is this user's ID.
     */
    private fun setupLocalVideo() {
        var container: FrameLayout = findViewById(R.id.local_video_view_container)
        container.removeAllViews()
        container.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.remote_video_view_container).visibility = View.GONE
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        surfaceView.setZOrderMediaOverlay(true)
        container.addView(surfaceView)
        mRtcEngine!!.setupLocalVideo(VideoCanvas(surfaceView, 1, viewerId.toInt()))
    }

    /**
     * The uid passed to joinChannel is the app user ID. That is what lets other methods match
     * Agora uids against liveUserID and guestID.
     */
    private fun joinChannel() {
        if (channelProfile == Constants.CLIENT_ROLE_BROADCASTER) {
            findViewById<TextView>(R.id.btn_start).text = "STOP"
            findViewById<LinearLayout>(R.id.progress).visibility = View.GONE
            // Agora's camera is switched when the preview was facing back, so the stream starts on
            // the side the host chose.
            if (findViewById<CameraView>(R.id.camera).isFacingBack) mRtcEngine?.switchCamera()
        }
        mRtcEngine!!.joinChannel(
            null,
            channelName,
            "Optional Data",
            viewerId.toInt()
        )
    }

    /**
     * Leaves the channel without destroying the engine. Callers destroy it themselves when needed.
     */
    private fun leaveChannel() {
        if (channelProfile == Constants.CLIENT_ROLE_BROADCASTER) findViewById<TextView>(R.id.btn_start).text =
            "START!"
        mRtcEngine?.leaveChannel()
    }

    /**
     * Each listener is detached only if it was created, because many of them are only set after
     * the engine started or only on one onCreate branch.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::requestlistener.isInitialized) database.child("liveRequest").child(channelName!!).child("requests").removeEventListener(requestlistener)
        if (::filterchangelistener.isInitialized) database.child("LiveFilters").child(channelName!!).child("filternumber").removeEventListener(filterchangelistener)
        if (::totalUserListener.isInitialized) database.child("LiveUsers").child(liveUserID).child("Viewers").removeEventListener(totalUserListener)
        if (::newViewerListener.isInitialized) database.child("LiveUsers").child(liveUserID).child("message").removeEventListener(newViewerListener)
        if (::allComentsListener.isInitialized) database.child("LiveComments").child(liveUserID).removeEventListener(allComentsListener)
        if (::newMessageListener.isInitialized) database.child("LiveComments").child(liveUserID).limitToLast(1).removeEventListener(newMessageListener)
        likeListener?.let { database.child("LiveLikes").child(liveUserID).child("likeCount").removeEventListener(it) }
        // When the host closes, every database node for this stream is deleted, so viewers'
        // listeners see the data disappear.
        if (liveUserID == viewerId) {
            database.child("LiveUsers").child(liveUserID).child("Viewers").removeValue()
            database.child("LiveComments").child(liveUserID).removeValue()
            database.child("liveRequest").child(channelName!!).removeValue()
            database.child("LiveLikes").child(liveUserID).child("likeCount").removeValue()
            database.child("LiveFilters").child(channelName!!).removeValue()
        }
        if (mRtcEngine != null) {
            // The if covers only the end-live API call. leaveChannel, destroy and clearing
            // mRtcEngine run whenever an engine exists.
            if (liveUserID == viewerId) viewModel.apicallforendLive(liveUserID);leaveChannel(); RtcEngine.destroy(); mRtcEngine = null
        }
    }

    /** The host's camera preview starts; a viewer joins the stream at once. */
    private fun startWithPermissions() {
        if (channelProfile == Constants.CLIENT_ROLE_BROADCASTER) findViewById<CameraView>(R.id.camera).start()
        else {
            // Viewers get no start or camera-switch buttons, only the request-to-join row.
            findViewById<TextView>(R.id.btn_start).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_switch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llRequest).visibility = View.VISIBLE
            initAgoraEngineAndJoinChannel()
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val mPermissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val messages1 = ArrayList<String>()
            var isAllPermissionGranted = true
            for (key in result.keys) {
                if (!result[key]!!) {
                    isAllPermissionGranted = false
                    val status = Functions.getPermissionStatus(this, key)
                    messages1.add(status)
                }
            }
            // Any permanently blocked permission shows a hint. Otherwise the stream starts only
            // when every permission was granted, and a plain denial does nothing.
            if (messages1.contains("blocked")) {
                showToast(this, getString(R.string.allow_persmission))
            } else {
                if (isAllPermissionGranted) startWithPermissions()
            }
        }

    /**
     * A viewer or guest drops their own Viewers entry whenever the screen stops, which updates
     * everyone's viewer count.
     */
    override fun onStop() {
        super.onStop()
        if (liveUserID != viewerId) {
            database.child("LiveUsers").child(liveUserID).child("Viewers").child(viewerId)
                .removeValue()
        }
    }

}
