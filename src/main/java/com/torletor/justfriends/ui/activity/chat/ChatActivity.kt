/*
 * Runs a one-to-one chat screen between the logged-in user and a receiver, backed by Firebase
 * Realtime Database. Each conversation is stored twice, under Chats/LoggedInUser/receiver and
 * Chats/receiver/LoggedInUser, and sending writes the sender's copy first and the receiver's copy
 * only after that write succeeds. Picked media (image, video, file, recorded audio) is uploaded
 * through ChatViewModel, and the chatUserModel response is turned into a message according to
 * mediaType, so mediaType must be set before each upload call. Reading starts with getAllMessages,
 * which fills the messages and keys lists shared with ChatAdapter and then starts a last-message
 * listener, a seen-count listener and a deletion-flag listener. The message listeners are removed
 * in onPause and attached again in onResume.
 */
package com.torletor.justfriends.ui.activity.chat

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WAKE_LOCK
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adevinta.leku.LocationPickerActivity
import com.bumptech.glide.Glide
import com.example.library.app_permissions.PermissionManagerUtility
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.shaon2016.propicker.pro_image_picker.ProPicker
import com.shaon2016.propicker.pro_image_picker.model.Picker
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ChatAdapter
import com.torletor.justfriends.audio.AudioChannel
import com.torletor.justfriends.audio.AudioRecorderActivity
import com.torletor.justfriends.audio.model.AudioSampleRate
import com.torletor.justfriends.audio.model.AudioSource
import com.torletor.justfriends.bean.AddImageData
import com.torletor.justfriends.bean.ConversationModel
import com.torletor.justfriends.bean.sendMessageData.MessageModel
import com.torletor.justfriends.databinding.ActivityChatBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.FileUtil
import com.torletor.justfriends.utils.Functions
import com.torletor.justfriends.utils.PermissionUtils
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.getPath
import com.torletor.justfriends.utils.showToast
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.io.File
import java.util.Date
import java.util.HashMap

/**
 * Implements ChatAdapter.ChatClickListener so that taps on a message come back to onchatClicked
 * with the adapter position, which indexes both messages and keys.
 */
class ChatActivity : BaseActivity(), ChatAdapter.ChatClickListener {
    /**
     * Created lazily on first access with this activity as its argument; its chatUserModel,
     * imageDataList and audioRecordingFilePath hold the upload state used below.
     */
    val viewModel : ChatViewModel by lazy { ChatViewModel(this) }
    lateinit var binding: ActivityChatBinding
    /**
     * Root reference; every path below hangs off its Chats child, keyed first by the owner of the
     * copy and then by the other user.
     */
    var database = FirebaseDatabase.getInstance().reference
    val TAG = "ChatActivity"
    val Chats = "Chats"
    /**
     * Filled from intent extras in initComponent; with receiver, it forms both database paths of
     * this conversation.
     */
    var LoggedInUser= ""
    var receiver = ""
    var receiverName = ""
    var receiverPicture = ""
    /**
     * messages and keys are parallel: keys[i] is the database child key of messages[i]. Every add
     * keeps both lists the same length, and the adapter holds this same list instance.
     */
    lateinit var messages: ArrayList<com.torletor.justfriends.bean.MessageModel>
    lateinit var keys: ArrayList<String>
    lateinit var adapter: ChatAdapter
    /**
     * False until the last-message listener has delivered its first snapshot; that snapshot only
     * repeats a message already loaded by getAllMessages, so it is skipped.
     */
    var first = false
    lateinit var manager: LinearLayoutManager
    /**
     * Set once the user has scrolled to the top to load older messages; after that, each reload
     * keeps the scroll position instead of jumping.
     */
    var scrolled = false
    /**
     * Number of newest messages fetched by getAllMessages; it grows by 200 each time older
     * messages are requested, e.g. 400, then 600, then 800.
     */
    var limit = 400
    var CAMERA: Int = 0
    /**
     * Chooses which fields of the upload response are copied into the message and labels the
     * last-message preview; set by each picker callback before the upload starts.
     */
    var mediaType = "image"
    lateinit var alertDialog: AlertDialog
    var seen=false
    var takePermissionUtils: PermissionUtils?=null

    private lateinit var messageModel: MessageModel

    lateinit var newMessageListener: ValueEventListener
    lateinit var allMessageListener: ValueEventListener
    /**
     * Message count from the previous full load, used to keep the same message in view after a
     * larger reload.
     */
    var messageSize = 0
    /**
     * Nullable, unlike the message listeners, so onDestroy and the re-registration code can skip
     * removal when no listener was ever attached.
     */
    var deleteListener: ValueEventListener? = null
    var seenListener: ValueEventListener? = null


    /**
     * Binds the layout, reads the location key from manifest metadata, then wires views, listeners
     * and the upload-response observer in that order before loading the banner ad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        val ai: ApplicationInfo = applicationContext.packageManager
            .getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
        // Reads the keyValue entry from the manifest meta-data of this package; a missing entry
        // becomes the string "null" because of toString(). The value is later handed to the
        // location picker.
        key = ai.metaData["keyValue"].toString()

        initComponent()
        initListeners()
        initApiResponseObserver()
        showBannerAds()
    }

    /**
     * Initialises the ads SDK and loads one banner request into the bound ad view.
     */
    private fun showBannerAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    private var key = ""
    /**
     * Finishes with any shared-element exit transition before the default back handling.
     */
    override fun onBackPressed() {
        finishAfterTransition()
        super.onBackPressed()
    }

    /**
     * Reads the chat participants from the intent, hides header items not used here, sets click
     * handlers for the attachment buttons, and creates the adapter and layout manager.
     */
    override fun initComponent() {
        binding.includeHeader.tvcount.visibility=View.GONE
        binding.includeHeader.ivChat.visibility=View.GONE
        // Asks the Firebase client to keep the whole database root synchronised locally while this
        // reference is held.
        database.keepSynced(true)
        messages = ArrayList()
        keys = ArrayList()
        // Each of the four extras requires that the activity was started with extras; an absent
        // key becomes the string "null".
        LoggedInUser = intent.extras!!.getString("LoggedInUser").toString()
        receiver = intent.extras!!.getString("receiver").toString()
        receiverName = intent.extras!!.getString("receiverName").toString()
        receiverPicture = intent.extras!!.getString("receiverPicture").toString()
        Log.d(TAG, "$LoggedInUser,$receiver")
        binding.tvName.text = receiverName
        // Toggles the attachment row and rotates the arrow 180 degrees when it opens and back to 0
        // when it closes.
        binding.ivBtnDropdown.setOnClickListener {
            if (findViewById<LinearLayout>(R.id.llattachment).visibility==
                View.GONE) {

                findViewById<LinearLayout>(R.id.llattachment).visibility=View.VISIBLE

                findViewById<ImageView>(R.id.iv_btn_dropdown).animate().rotation(180f).start()

            }else{
                findViewById<LinearLayout>(R.id.llattachment).visibility=View.GONE
                findViewById<ImageView>(R.id.iv_btn_dropdown).animate().rotation(0f).start()

            }
        }

        binding.btnCamera.setOnClickListener {

            // Opens the picker limited to gif, png, jpg and jpeg with cropping; the chosen image
            // comes back through startForProfileImageResult.
            ImagePicker.with(this)
                .galleryMimeTypes(
                    arrayOf(
                        "image/gif",
                        "image/png",
                        "image/jpg",
                        "image/jpeg"
                    )
                ) .crop().createIntent { intent->
                    startForProfileImageResult.launch(intent)
                }
        }

        binding.btnVidwo.setOnClickListener {
            Log.e(TAG, "btnVieoClicked")

            // The permission helper is recreated on each tap with mPermissionResult as its
            // launcher, so a request it starts is answered there and leads to uploadNewVideo when
            // all permissions are granted.
            takePermissionUtils = PermissionUtils(this, mPermissionResult)
            if (takePermissionUtils!!.isStorageCameraRecordingPermissionGranted()) {


                uploadNewVideo()
            } else {
                takePermissionUtils!!.showStorageCameraRecordingPermissionDailog(getString(R.string.we_need_storage_camera_recording_permission_for_make_new_video))
            }
        }

        // Audio recording first asks for its own permissions inside openAudioRecorder.
        binding.btnVoice.setOnClickListener {
            openAudioRecorder()
            Log.e(TAG, "btnvoiceClicked")


        }

        // initListeners runs after initComponent and sets a new click handler on this button,
        // which replaces this one.
        binding.btnLocation.setOnClickListener {
            Log.e(TAG, "btnLocationClicked")


        }

        binding.btnFile.setOnClickListener {
            selectFile()

        }

        // The adapter gets the same messages list the listeners fill, so every change to that list
        // must be followed by a notify call on the adapter.
        adapter=
            ChatAdapter(messages, this, LoggedInUser, receiver, receiverPicture,receiverName,this)
        manager= LinearLayoutManager(this)
        // Stacking from the end places the newest messages at the bottom and opens the list there.
        manager.stackFromEnd = true
        manager.reverseLayout = false
        manager.isSmoothScrollbarEnabled = true
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        manager.findLastVisibleItemPosition()
        binding.recyclerView.adapter =adapter

    }

    /**
     * Removes both message listeners while the screen is hidden; the seen and delete listeners
     * stay attached until onDestroy.
     */
    override fun onPause() {
        removeListeners()
        super.onPause()
    }


    /**
     * Attaches the full-load listener again each time the screen returns; that listener then
     * restarts the others.
     */
    override fun onResume() {
        getAllMessages()
        super.onResume()
    }

    /**
     * Removes the two listeners that survive onPause, using the same paths they were added on.
     */
    override fun onDestroy() {
        seenListener?.let { database.child("Chats").child(receiver).child(LoggedInUser).child("msgCount").removeEventListener(it) }
        deleteListener?.let { database.child(Chats).child(LoggedInUser).child(receiver).child("isdeleted").removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Removes both message listeners from the limitToLast queries they were attached with. The
     * catch also covers the case where newMessageListener has not been initialised yet, since
     * reading an unset lateinit throws.
     */
    private fun removeListeners () {
        try {
            database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                .limitToLast(1).removeEventListener(newMessageListener)
            database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                .limitToLast(limit).removeEventListener(allMessageListener)
        }catch (e:Exception){
            Log.d(TAG,"exception: "+e.message)
            e.printStackTrace()
        }
    }

    /**
     * Resetting first makes the next last-message snapshot count as the initial one again, so the
     * message already present is not added twice.
     */
    override fun onRestart() {
        first = false
        getAllMessages()
        super.onRestart()
    }

    override fun initToolbar() {
    }

    /**
     * Adds paging on scroll, the location picker and the text send button.
     */
    override fun initListeners() {
        // Paging for older messages: when the list can no longer scroll up and holds more than 150
        // items, the limit grows by 200 and everything reloads with the progress bar shown. For
        // example, 400 loaded messages at the top lead to a reload of the last 600.
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(-1) && adapter.itemCount > 150) {
                    scrolled = true
                    limit += 200
                    removeListeners()
                    binding.clToolbar.findViewById<MaterialProgressBar>(R.id.progress_bar)
                        .visibility = View.VISIBLE
                    getAllMessages()
                }
            }
        })

        // Starts the location picker centred on the last location saved by
        // startForLocationPickerActivityResult, or on 0.0, 0.0 when none has been saved yet.
        binding.btnLocation.setOnClickListener {
            val intent: Intent
            val lat =
                SharedPreferenceUtility().getData(
                    this,
                    "loc_lat",
                    "0.0"
                ) as String
            val lon= SharedPreferenceUtility().getData(
                this,
                "loc_long",
                "0.0"
            ) as String
            val locationPickerIntent =
                LocationPickerActivity.Builder()
                    .withLocation(
                        lat.toDouble(),
                        lon.toDouble()
                    )
                    .apply {
                        // The metadata value read in onCreate is used as the picker's geolocation
                        // key.
                        val googleApiKey = this@ChatActivity.key
                        withGeolocApiKey(googleApiKey)
                        withSearchZone("es_ES")
                        withDefaultLocaleSearchZone()
                        shouldReturnOkOnBackPressed()
                        withStreetHidden()
                        withCityHidden()
                        withZipCodeHidden()
                        withSatelliteViewHidden()
                        withGoogleTimeZoneEnabled()
                        withVoiceSearchHidden()
                        withUnnamedRoadHidden()
                    }
                    .build(applicationContext)

            intent=locationPickerIntent
           startForLocationPickerActivityResult.launch(intent)
        }

        // Sends a text message. An empty box does nothing. Otherwise it builds the message, clears
        // the box, updates the last-message preview on both sides, and writes the sender's copy,
        // then the receiver's copy.
        binding.ivBtnSend.setOnClickListener {
            var text = binding.messageBox.text.toString()
            if (text.isEmpty()) {
            } else {
                // push() only generates a unique, time-ordered child key without writing anything;
                // the same key is reused for both copies so they stay matched.
                var key = database.push().key!!
                var date = Date()
                var keyTime = date.time.toString()
                // Positional constructor: the timestamp and key come third and fourth, the
                // receiver is eighth, the sender is tenth, the text is twelfth and the type is
                // "text".
                var msgModel=ConversationModel.Data( "", "", keyTime, key, "", "", "", receiver, "", LoggedInUser, "", text, "text", "","","","","","","")
                binding.messageBox.setText("")
                // Both conversation nodes get the same preview text and time, so each user's
                // conversation list shows this message.
                val conversationLastMsgUpdate: MutableMap<String, Any> = HashMap()
                conversationLastMsgUpdate["lastMsg"] = msgModel.text
                conversationLastMsgUpdate["lastMsgTime"] = date.time
                database.child(Chats).child(LoggedInUser).child(receiver).updateChildren(conversationLastMsgUpdate)
                database.child(Chats).child(receiver).child(LoggedInUser).updateChildren(conversationLastMsgUpdate)

                // The receiver's copy, the notification API call and the unread-count increment
                // all happen only after the sender's own copy is stored.
                var task =
                    database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                        .child(key).setValue(msgModel)
                task.addOnSuccessListener {
                viewModel.apicallforTextMessage(receiver, LoggedInUser,text)

                    updateCount()
                    var task =
                        database.child(Chats).child(receiver).child(LoggedInUser).child("messages")
                            .child(key).setValue(msgModel)
                    task.addOnSuccessListener {

                    }
                }
            }
        }
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initContainerObserver() {
        TODO("Not yet implemented")
    }
    var initateChat=false
    /**
     * Turns each upload response into a chat message. A successful status builds a message whose
     * media fields depend on mediaType and writes it the same way as a text message. A failed
     * status hides the preview and shows the server message.
     */
    override fun initApiResponseObserver() {
        viewModel.chatUserModel.observe(this) {
            if (it != null) {
                messageModel = it
                if (messageModel.status == true) {
                    var key = database.push().key!!
                    var date = Date()
                    // Only the fields of the current mediaType are filled; for "audio", voice and
                    // duration come from the response and image, video and file stay empty
                    // strings.
                    var voice = if(mediaType == "audio")it.data!!.audio else ""
                    var duration = if(mediaType == "audio")it.data!!.audioTime else ""
                    var keyTime = date.time.toString()
                    var image=if(mediaType == "image")it.data!!.image else ""
                    var getuser = receiver
                    var conversationSide = LoggedInUser

                    // Keeps the text after the last '/'; for example ".../docs/report.pdf" gives
                    // "report.pdf". A path with no '/' gives lastIndexOf -1, so the substring
                    // starts at 0 and the whole path is kept.
                    var filen = if(mediaType == "file") it.data!!.file.substring(it.data!!.file.lastIndexOf('/')+1) else ""
                    var type = mediaType
                    var video=if(mediaType == "video")it.data!!.video else ""
                    // For video, the response's image field is stored as the thumbnail.
                    var videoThumbnail=if(mediaType == "video")it.data!!.image else ""
                    var filePath = if(mediaType == "file")  it.data!!.file else ""

                    var msgModel = ConversationModel.Data(voice,duration,keyTime, key, image,

                        "", "",
                        getuser, "",
                        conversationSide, "", filen, type,"","",video,videoThumbnail,"",
                        "",
                        filePath)

                    binding.messageBox.setText("")
                    val conversationLastMsgUpdate: MutableMap<String, Any> = HashMap()
                    // The preview is a fixed prefix followed by the capitalised media type, e.g.
                    // "video" becomes "Video".
                    conversationLastMsgUpdate["lastMsg"] = "\uD83D\uDCC2    ${mediaType.capitalize()}"
                    conversationLastMsgUpdate["lastMsgTime"] = date.time
                    database.child(Chats).child(LoggedInUser).child(receiver).updateChildren(conversationLastMsgUpdate)
                    database.child(Chats).child(receiver).child(LoggedInUser).updateChildren(conversationLastMsgUpdate)

                    val task =
                        database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                            .child(key).setValue(msgModel)
                    // The receiver's copy is written only after the sender's copy succeeds, and
                    // the upload preview frame is hidden then.
                    task.addOnSuccessListener {
                        database.child(Chats).child(receiver).child(LoggedInUser).child("messages")
                            .child(key).setValue(msgModel)
                        binding.flImagemsg.visibility =View.GONE
                    }
                }
                else {
                    binding.flImagemsg.visibility =View.GONE
                    showSnackbar(it.message)
                }
            }
        }
    }

    /**
     * Loads the newest limit messages once, rebuilding messages and keys, then starts the
     * incremental listeners. It must run before keepListeningForNewMessages, whose duplicate check
     * relies on keys ending with the current last message.
     */
    private fun getAllMessages() {

        allMessageListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.e(TAG,dataSnapshot.toString())
                // The lists are rebuilt from scratch on each snapshot; a key is added only when
                // its value parses, so both lists keep the same length.
                messages.clear()
                keys.clear()
                for (postSnapshot in dataSnapshot.children) {
                    val key = postSnapshot.key
                    val newPost = postSnapshot.getValue(
                        com.torletor.justfriends.bean.MessageModel::class.java
                    )
                    if (newPost != null) {
                        keys.add(key!!)
                        messages.add(newPost)
                    }
                }
                // An empty conversation marks that the first incoming message should trigger
                // initiateChat.
                if(messages.size==0){
                    initateChat=true
                }
                binding.clToolbar.findViewById<MaterialProgressBar>(R.id.progress_bar).visibility =
                    View.GONE
                adapter.notifyDataSetChanged()
                // Keeps the previously top message in view: with 400 messages before and 600 now,
                // it scrolls to position 200.
                if (scrolled) manager.scrollToPosition((messages.size - messageSize))

                // Asks the database to detach this listener from the messages node after the first
                // delivery, so later changes reach the adapter only through the last-message
                // listener.
                database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                    .removeEventListener(
                        this
                    )
                messageSize = messages.size

                // Clears the user's own unread count, then starts watching the receiver's count,
                // new messages and the deletion flag, in that order.
                setSeen()
                getSeen_2()
                keepListeningForNewMessages()
                deleteMsgListener()
            }
            override fun onCancelled(itError: DatabaseError) {
                Log.e(TAG,itError.toString())
            }
        }

        database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
            .limitToLast(limit).addValueEventListener(allMessageListener)

    }

    /**
     * Watches only the newest message. The first snapshot arrives right after attaching and
     * repeats the message already loaded, so it only sets first. Later snapshots append the
     * message when its key differs from the last stored key. Any earlier registration is removed
     * first so only one stays attached.
     */
    private  fun keepListeningForNewMessages() {

        if (::newMessageListener.isInitialized) {
            database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                .limitToLast(1).removeEventListener(newMessageListener)
        }
        newMessageListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (first) {
                    for (postSnapshot in dataSnapshot.children) {
                        Log.e(TAG,postSnapshot.value.toString())
                        val key = postSnapshot.key
                        val newPost = postSnapshot.getValue(
                            com.torletor.justfriends.bean.MessageModel::class.java
                        )
                        // The keys.size check runs first so that keys[keys.size - 1] is never read
                        // on an empty list.
                        if (newPost != null && keys.size == 0) {
                            messages.add(newPost)
                            keys.add(key!!)
                            adapter.notifyItemInserted(adapter.itemCount - 1)
                        } else if (newPost != null && keys[keys.size - 1] != key) {
                            messages.add(newPost)
                            keys.add(key!!)
                            adapter.notifyItemInserted(adapter.itemCount - 1)
                        }

                        // Called once for a conversation that was empty at load time, as soon as
                        // it holds a message, then the flag is cleared.
                        if(initateChat && messages.size>0){
                            viewModel.initiateChat(receiver,LoggedInUser)
                            initateChat=false
                        }
                    }
                    // Scrolls to the new message only if the item before it was the last visible
                    // one, i.e. the user was already at the bottom; otherwise the position is left
                    // alone.
                    if (manager.findLastVisibleItemPosition() == adapter.itemCount - 2) findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(adapter.itemCount - 1)
                }
                first = true
                // Runs on every snapshot, so the user's own unread count is reset to 0 while this
                // screen shows new messages.
                setSeen()

            }
            override fun onCancelled(databaseError: DatabaseError) {
                Log.e(TAG,databaseError.toString())
            }
        }

        database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
            .limitToLast(1).addValueEventListener(newMessageListener)

    }

    /**
     * Watches the isdeleted flag on the user's own copy, which the other side sets to "true" after
     * deleting a message. On "true" it removes the message listeners, reloads all messages after
     * 500 ms, and writes the flag back to "false". Any earlier registration is removed first.
     */
    private fun deleteMsgListener()
    {
        deleteListener?.let {
            database.child(Chats).child(LoggedInUser).child(receiver).child("isdeleted")
                .removeEventListener(it)
        }
        deleteListener = object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The value is compared as the string "true", matching how onchatClicked
                    // writes it.
                    if(snapshot.value!=null && snapshot.value=="true") {
                        removeListeners()
                        val handler = Handler()
                        handler.postDelayed({
                            getAllMessages()
                            database.child(Chats).child(LoggedInUser).child(receiver).child("isdeleted")
                                .setValue("false")
                        }, 500)
                    }
                }
                override fun onCancelled(error: DatabaseError) {
                    TODO("Not yet implemented")
                }

            }
        database.child(Chats).child(LoggedInUser).child(receiver).child("isdeleted")
            .addValueEventListener(deleteListener!!)
    }
    ///---------------IMAGE POST
    ///---
    internal val startForProfileImageResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            // On success, shows the picked image as a preview, sets mediaType to "image" and
            // starts the upload; the resulting message is built by the chatUserModel observer in
            // initApiResponseObserver. A picker error shows its message, and cancel does nothing.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data!!
                    bindImagePostData(fileUri!!)
                    val fileui = data.data?.toFile()

                    // The preview is decoded from the file path that getPath resolves for the
                    // returned Uri.
                    var bitmap: Bitmap? = BitmapFactory.decodeFile(data.data?.let { getPath(this, it) })
                    binding.ivimgMsg.setImageBitmap(bitmap)
                    binding.ivimgMsg.visibility = View.VISIBLE
                    binding.flImagemsg.visibility = View.VISIBLE

                    if (data.data != null) {
                        mediaType = "image"

                        viewModel.apicallImagePost(receiver,LoggedInUser,mediaType)
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    showToast(this, ImagePicker.getError(data))
                }
                else -> {
                }
            }
        }


    /**
     * Replaces the upload list with a single entry for the picked Uri. Assigning the same list
     * back to value is what notifies observers, since changing the list's contents alone does not.
     */
    private fun bindImagePostData(
        fileUri: Uri
    ) {

        viewModel.imageDataList.value?.clear()
        viewModel.imageDataList.value!!.add(AddImageData(fileUri, false, "image"))
        viewModel.imageDataList.value = viewModel.imageDataList.value!!
    }


    /**video upload **/
    val videoResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            // On success, shows a micro-sized thumbnail of the picked video and sets mediaType to
            // "video"; picker errors show a toast.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data!!
                    bindVideoPostData(fileUri!!)
                    val VideoPath: String? = data?.data?.encodedPath
                    val videopath = getPath(this, fileUri)
                    val file = File(fileUri.path)

                    // toFile works only for a file-scheme Uri and throws for any other scheme.
                    val thumb = ThumbnailUtils.createVideoThumbnail(
                        fileUri.toFile().absolutePath,
                        MediaStore.Images.Thumbnails.MICRO_KIND
                    )
                    binding.ivimgMsg.setImageBitmap(thumb)
                    binding.ivimgMsg.visibility = View.VISIBLE
                    binding.flImagemsg.visibility = View.VISIBLE

                    if (data?.data != null) {
                        mediaType = "video"
                    }

                }
                ImagePicker.RESULT_ERROR -> {
                    showToast(this, ImagePicker.getError(data))
                }
                else -> {
                }
            }
        }

    /**
     * Same single-entry replacement as bindImagePostData, used for videos and files.
     */
    private fun bindVideoPostData(
        fileUri: Uri
    ) {
        viewModel.imageDataList.value?.clear()
        viewModel.imageDataList.value!!.add(AddImageData(fileUri, false, "image"))
        viewModel.imageDataList.value = viewModel.imageDataList.value!!
    }




    /**
     * On success, resolves a file path for the picked document, uploads it with mediaType "file"
     * and shows the upload label instead of an image preview. Any exception along the way ends in
     * an "error" snackbar and a log line.
     */
    internal val startFilePickerActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val src = File(FileUtil.getPath(data!!.data, this))
                    data.data?.let { bindVideoPostData(it) }
                    mediaType = "file"
                    viewModel.apiCallFilePost(receiver, LoggedInUser,mediaType,src)
                    binding.tvUpload.visibility=View.VISIBLE
                    binding.flImagemsg.visibility=View.VISIBLE
                    binding.ivimgMsg.visibility=View.GONE
                } catch (e: Exception) {
                    showSnackbar("error")
                    Log.e("ChatActivity", e.toString())
                }
            }
        }

    /**
     * Collects the answers to the multiple-permission request. If any denied permission reports
     * the status "blocked", a toast asks the user to allow it; if every permission was granted,
     * the video picker opens.
     */
    val mPermissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        )
        { result ->
            var allAreGranted = true
            val permission = ArrayList<String>()
            for (b in result.keys) {
                // allAreGranted stays true only if every entry is true; one denial makes it false
                // for the rest of the loop.
                allAreGranted = allAreGranted && result[b] == true
                if (result[b] == false) {
                    allAreGranted = false
                    val type = Functions.getPermissionStatus(this, b)
                    permission.add(type)

                }
            }
            if (permission.contains("blocked")) {
                showToast(
                    this, getString(
                        R.string.allow_persmission
                    )
                )
            } else if (allAreGranted) {
                uploadNewVideo()
            }
        }

    /**
     * Opens a gallery-only, single-selection video picker. On success it previews the file with
     * Glide, records the Uri, sets mediaType to "video" and starts the video upload, whose
     * response goes through the shared observer.
     */
    fun uploadNewVideo()
    {
        ProPicker.with(this)
            .galleryOnly()
            .onlyVideo()
            .singleSelection()
            .start { resultCode, data ->
                when (resultCode) {
                    Activity.RESULT_OK ->{
                        if (data != null) {
                            var files: Picker = ProPicker.getPickerData(data)!!
                            Glide.with(this)
                                .load(files.file)
                                .into(binding.ivimgMsg);
                            binding.ivimgMsg.visibility = View.VISIBLE
                            bindVideoPostData(files.uri!!)
                            binding.flImagemsg.visibility = View.VISIBLE
                            mediaType = "video"
                            viewModel.apiCallVideoPost(receiver, LoggedInUser, mediaType, files)
                        }
                    }
                    ImagePicker.RESULT_ERROR -> {
                        showToast(this, ImagePicker.getError(data))
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Raises the receiver's unread count by one in a transaction, so concurrent senders do not
     * overwrite each other's increments: an absent value becomes 1 and, for example, 3 becomes 4.
     */
    fun updateCount()
    {
        database.child("Chats").child(receiver).child(LoggedInUser).child("msgCount")
            .runTransaction(object :
                Transaction.Handler {
                override fun doTransaction(mutableData: MutableData): Transaction.Result {
                    val score = mutableData.getValue(Long::class.java)
                    if (score == null) {
                        mutableData.value = 1
                    } else {
                        mutableData.value = score + 1
                    }
                    return Transaction.success(mutableData)
                }
                override fun onComplete(
                    databaseError: DatabaseError?,
                    committed: Boolean,
                    currentData: DataSnapshot?
                ) {
                    Log.d(TAG, "transaction:onComplete:")
                }
            })
    }

    /**
     * Resets the user's own unread count to 0, which the other side reads as "seen".
     */
    fun setSeen(){
        val conversationLastMsgUpdate: MutableMap<String, Any> = HashMap()
        conversationLastMsgUpdate["msgCount"] = 0
        database.child("Chats").child(LoggedInUser).child(receiver).updateChildren(conversationLastMsgUpdate)
    }

    /**
     * Listens to the receiver's unread count for this conversation and sets adapter.seen to true
     * exactly when it equals 0; for example, a count of 2 gives false. A null value leaves seen
     * unchanged.
     */
    fun getSeen_2(){
        seenListener?.let {
            database.child("Chats").child(receiver).child(LoggedInUser).child("msgCount")
                .removeEventListener(it)
        }
        seenListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    Log.e("Con_Adapter", snapshot.toString())
                    if(snapshot.value!=null)
                        adapter.seen = snapshot.value.toString()=="0"
                }
                override fun onCancelled(error: DatabaseError) {
                    Log.e("Con_Adapter", error.toString())
                }
            }
        database.child("Chats").child(receiver).child(LoggedInUser).child("msgCount")
            .addValueEventListener(seenListener!!)

    }


    /**
     * Offers deletion only for the user's own messages that are not already deleted. Confirming
     * removes the message listeners, resets first, and after 300 ms marks both copies as deleted
     * and flags the receiver's side before reloading.
     */
    override fun onchatClicked(position: Int){
        if(messages[position].senderId==LoggedInUser && messages[position].type!="deleted") {
            Log.e("key", keys[position])
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.deleteMessage)

            // add a button
            builder.setPositiveButton("Yes") { _, _ ->
                removeListeners()
                first = false
                val handler = Handler()
                handler.postDelayed({
                    // Setting the receiver's isdeleted flag makes their deleteMsgListener reload
                    // the conversation.
                    database.child("Chats").child(receiver).child(LoggedInUser).child("isdeleted")
                        .setValue("true")
                    // A deleted message keeps its node; only its type changes to "deleted" in both
                    // copies, so the keys stay aligned.
                    database.child("Chats").child(LoggedInUser).child(receiver).child("messages")
                        .child(keys[position]).child("type").setValue("deleted")
                    database.child("Chats").child(receiver).child(LoggedInUser).child("messages")
                        .child(keys[position]).child("type").setValue("deleted")
                    // Only when the deleted message is the newest one are both conversation
                    // previews replaced.
                    if(position==(messages.size-1))
                    {
                        database.child("Chats").child(LoggedInUser).child(receiver).child("lastMsg")
                            .setValue("*Last Message Was Deleted")
                        database.child("Chats").child(receiver).child(LoggedInUser).child("lastMsg")
                            .setValue("*Last Message Was Deleted")

                        database.child("Chats").child(receiver).child(LoggedInUser).child("isdeleted")
                            .setValue("true")
                    }
                    // Attaches the full-load listener again, which then restarts the incremental
                    // listeners.
                    getAllMessages()
                }, 300)
            }

            // add a button
            builder.setNegativeButton("No") { _, _ ->
                alertDialog.dismiss()
            }

            // create the alert dialog and show it
            alertDialog = builder.create()
            alertDialog.setCancelable(true)
            alertDialog.show()
        }

    }

    /**
     * Lets the user pick content of any MIME type; the result goes to
     * startFilePickerActivityResult.
     */
    private fun selectFile() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        startFilePickerActivityResult.launch(intent)
    }

    /**
     * Requests wake lock, record audio and storage permissions with request code 103. If any are
     * denied, a snackbar explains why; otherwise a fresh output path is stored in the view model
     * and the recorder starts. The path is the app's external files folder plus the current
     * milliseconds and "-recorded_audio.wav".
     */
    fun openAudioRecorder() {
        PermissionManagerUtility().requestPermission(
            this,
            false,
            103,
            object : PermissionManagerUtility.PermissionListener {
                override fun onAppPermissions(
                    grantPermissions: ArrayList<String>,
                    deniedPermissions: ArrayList<String>
                ) {
                    if (deniedPermissions.size > 0) {
                        showSnackbar(getString(R.string.record_permission))
                    } else {
                        // The path must be stored before launching because bindAudioPostData reads
                        // it back from the view model when the recorder returns.
                        viewModel.audioRecordingFilePath.value =
                            "${this@ChatActivity.getExternalFilesDir(null)?.absolutePath}/${System.currentTimeMillis()}-recorded_audio.wav"
                        val audioRecorderIntent: Intent =
                            Intent(
                                this@ChatActivity,
                                AudioRecorderActivity::class.java
                            ).apply {
                                // The recorder gets the output path, theme colour, microphone
                                // source, stereo channel and 48 kHz rate, waits for the user to
                                // start, and keeps the display on.
                                putExtra("filePath", viewModel.audioRecordingFilePath.value)
                                putExtra("color", ContextCompat.getColor(this@ChatActivity, R.color.wyn_purple))
                                putExtra("source", AudioSource.MIC)
                                putExtra("channel", AudioChannel.STEREO)
                                putExtra("sampleRate", AudioSampleRate.HZ_48000)
                                putExtra("autoStart", false)
                                putExtra("keepDisplayOn", true)
                                putExtra("screen", false)
                            }
                        startForAudioRecordingResult.launch(audioRecorderIntent)

                    }
                }
            },
            WAKE_LOCK,
            RECORD_AUDIO,
            WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Only a successful recording is processed; cancel and other results are ignored.
     */
    internal val startForAudioRecordingResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val intent = result.data
                    bindAudioPostData(intent)
                }
                else -> {

                }
            }
        }

    /**
     * Uploads the recorded file. It clears the upload list, reads the path stored before recording
     * (requireNotNull throws if none was set), and only if the file exists adds an audio entry,
     * sets mediaType to "audio" and starts the upload.
     */
    private fun bindAudioPostData(
        intent: Intent?,
    ) {
        viewModel.imageDataList.value?.clear()
        viewModel.imageDataList.value = viewModel.imageDataList.value

        // Audio Recording file path
        val uri = requireNotNull(viewModel.audioRecordingFilePath.value)
        val audioFile = File(uri)
        if (audioFile.exists()) {
            viewModel.imageDataList.value!!.add(AddImageData(audioFile.toUri(), false, "audio"))
            viewModel.imageDataList.value = viewModel.imageDataList.value!!

            if (audioFile.toUri() != null) {

                mediaType = "audio"
                viewModel.apicallImagePost(receiver,LoggedInUser,mediaType)
            }
        }
    }
    /**
     * On success, stores the chosen coordinates for the next picker start and as doubles under
     * separate keys, then sends a location message the same way as a text message.
     */
    internal val startForLocationPickerActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // With no result data, both coordinates are null and are stored as the string
                    // "null".
                    var latitude = data?.getDoubleExtra(
                        "latitude",
                        0.0
                    )
                    Log.d("LATITUDE****", latitude.toString())
                    var longitude = data?.getDoubleExtra(
                        "longitude",
                        0.0
                    )
                    Log.d("LONGITUDE****", longitude.toString())
                    SharedPreferenceUtility().setData(this, "loc_lat", latitude.toString())
                    SharedPreferenceUtility().setData(this, "loc_long", longitude.toString())


                    latitude?.let {
                        SharedPreferenceUtility().setData(this, "Location_Latitude",
                            it)
                    }
                    longitude?.let {
                        SharedPreferenceUtility().setData(this, "Location_Longitude",
                            it)
                    }
                    var key = database.push().key!!
                    var date = Date()
                    var keyTime = date.time.toString()


                    // The text is a fixed location label, the type is "location", and the latitude
                    // and longitude strings go into the two positions after the four empty
                    // strings.
                    var msgModel=ConversationModel.Data( "", "", keyTime, key, "", "", "", receiver, "", LoggedInUser, "", "\uD83D\uDCCD    Location", "location", "","","","",latitude.toString(),longitude.toString())
                    binding.messageBox.setText("")
                    val conversationLastMsgUpdate: MutableMap<String, Any> = HashMap()
                    conversationLastMsgUpdate["lastMsg"] = msgModel.text
                    conversationLastMsgUpdate["lastMsgTime"] = date.time
                    database.child(Chats).child(LoggedInUser).child(receiver).updateChildren(conversationLastMsgUpdate)
                    database.child(Chats).child(receiver).child(LoggedInUser).updateChildren(conversationLastMsgUpdate)



                    var task =
                        database.child(Chats).child(LoggedInUser).child(receiver).child("messages")
                            .child(key).setValue(msgModel)
                    // As with text messages, the notification call, the receiver's unread
                    // increment and the receiver's copy follow only a successful write of the
                    // sender's copy.
                    task.addOnSuccessListener {
                        viewModel.apicallforTextMessage(receiver, LoggedInUser,"Location")
                        updateCount()
                        var task =
                            database.child(Chats).child(receiver).child(LoggedInUser).child("messages")
                                .child(key).setValue(msgModel)
                        task.addOnSuccessListener {

                        }
                    }

                    Log.e("asdasd", "${latitude.toString()}")
                }
                ImagePicker.RESULT_ERROR -> {
                    showToast(this, ImagePicker.getError(data))
                }
                else -> {
                }
            }
        }
}
