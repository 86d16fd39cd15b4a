/*
 * Builds a new post from typed text plus attached images, pasted rich content and an audio
 * recording, keeping every attachment in the view model's imageDataList, which the
 * CreatePostAdapter displays. Clicks go to the view model, which emits navigation events that
 * initListeners turns into camera, gallery, audio and video launches. Results come back through
 * the registered activity-result callbacks, are appended to that shared list and announced to the
 * adapter. onCreate creates the binding before the init steps, and initData must run before
 * anything calls binding.adapter!!, since initData is where the adapter is set.
 */
package com.torletor.justfriends.ui.activity.create_post

import android.app.Activity
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.gsconrad.richcontentedittext.RichContentEditText
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.CreatePostAdapter
import com.torletor.justfriends.bean.AddImageData
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityCreatePostBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.video_record.VideoRecoderA
import com.torletor.justfriends.utils.CreatePostType
import com.torletor.justfriends.utils.Functions
import com.torletor.justfriends.utils.PermissionUtils
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showToast
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class CreatePostActivity : BaseActivity() {

    private lateinit var binding: ActivityCreatePostBinding

    /**
     * Created on first access through a factory that receives this activity; initToolbar then
     * fills in the title and icon visibility.
     */
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this, ToolbarViewModel.ToolbarViewModelFactory(this)
        )[ToolbarViewModel::class.java]
    }

    /**
     * The also block runs once, when the lazy value is first created, and gives the view model a
     * reference back to this activity.
     */
    val vmCreatePost: CreatePostViewModel by lazy {
        ViewModelProvider(
            this, CreatePostViewModel.CreatePostViewModelFactory(this)
        )[CreatePostViewModel::class.java].also { it.activity = this }
    }

    var takePermissionUtils: PermissionUtils? = null
    /**
     * Registered as a property initializer, so it happens before the activity reaches STARTED,
     * which the Activity Result API requires.
     */
    val mPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The map holds one granted flag per requested permission. A "blocked" status on any
        // denial wins with a toast, and the recorder opens only when every permission was granted;
        // denials that are not blocked do nothing.
        var allAllowed = true
        val deniedList: MutableList<String> = ArrayList()
        for (item in it.keys) {
            if (!it[item]!!) {
                allAllowed = false
                val status = Functions.getPermissionStatus(this@CreatePostActivity, item)
                deniedList.add(status)
            }
        }
        if (deniedList.contains("blocked")) {
            showToast(this@CreatePostActivity, getString(R.string.allow_persmission))
        } else if (allAllowed) {
            //if allowed
            uploadNewVideo()
        }
    }

    /**
     * Only RESULT_OK matters; the recording is then read from the path already stored in
     * audioRecordingFilePath, not from the returned intent.
     */
    internal val startForAudioRecordingResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        when (resultCode) {
            RESULT_OK -> {
                bindAudioPostData()
            }
        }
    }

    /**
     * RESULT_OK adds the picked image's URI, ImagePicker.RESULT_ERROR shows the picker's error
     * text, and any other code, such as a cancel, is ignored.
     */
    internal val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data?.data
                    bindImagePostData(fileUri!!)
                }

                ImagePicker.RESULT_ERROR -> {
                    showToast(
                        this,
                        ImagePicker.getError(data)
                    )
                }

                else -> {

                }
            }
        }

    internal val startForVideoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_post)

        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        initUserDataObserver()
        initVideoPostObserver()
        showBannerAds()

    }

    private fun showBannerAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)

    }

    /**
     * The LiveData sits on the view model's companion, so it outlives this activity; resetting it
     * to false keeps a later observer from seeing a stale true.
     */
    private fun initVideoPostObserver() {
        CreatePostViewModel.isVideoSelected.observe(this@CreatePostActivity) {
            if (it) {
                CreatePostViewModel.isVideoSelected.value = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes this activity's observers from the shared companion LiveData.
        CreatePostViewModel.isVideoSelected.removeObservers(this)
    }

    /**
     * Creates the HidedJustFriends folder inside the app folder before opening the recorder
     * screen.
     */
    fun uploadNewVideo() {
        val hidedFolderName = "HidedJustFriends/"
        val mediaStorageDir = Functions.getAppFolder(this) + hidedFolderName

        Functions.makeDirectry(mediaStorageDir)

        val intent = Intent(this, VideoRecoderA::class.java)

        startActivity(intent)


    }


    /**
     * Setting the lifecycle owner lets the layout's LiveData bindings update on their own.
     */
    override fun initComponent() {
        binding.vmCreatePost = vmCreatePost
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this

        setupRichContentEditText()

    }

    override fun initToolbar() {
        vmToolbar.title.value = resources.getString(R.string.create_post)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = true

    }

    /**
     * Each event is handled only when contentIfNotHandled returns a view id, and that id is
     * matched against the bound views.
     */
    override fun initListeners() {
        //Navigation
        vmCreatePost.navigateToDetails.observe(this@CreatePostActivity) {
            it.contentIfNotHandled?.also { viewId ->
                when (viewId) {
                    binding.clCamera.id -> openCamera()
                    binding.clGallery.id -> openImagePicker()
                    binding.clRecordAudio.id -> openAudioRecorder()
                    binding.clRecordVideo.id -> openVideoPicker()
                }
            }
        }
        vmToolbar.navigateToDetails.observe(this@CreatePostActivity) {
            it.contentIfNotHandled?.also { viewId ->
                when (viewId) {
                    binding.includeHeader.ivBack.id -> onBackPressed()
                    else -> {}
                }
            }
        }
    }

    /**
     * The profile image binding changes only once a non-null user has been loaded.
     */
    private fun initUserDataObserver() {
        vmCreatePost.user.observe(this@CreatePostActivity) {
            if (it != null) {
                binding.profileUrl = vmCreatePost.user.value?.userImage
            }
        }
    }

    /**
     * Removes every earlier audio entry, so at most one recording stays in the list, then appends
     * the new one. Example: for [image, audio, image] the indices are checked 2, 1, 0; index 1 is
     * removed, the adapter is told item 1 is gone and the range from 1 spanning 2 items changed,
     * leaving [image, image].
     */
    private fun bindAudioPostData() {
        // Walk backwards so removals do not shift the indices still to be checked
        for (i in vmCreatePost.imageDataList.value!!.indices.reversed()) {
            if (vmCreatePost.imageDataList.value!![i].type.equals(
                    CreatePostType.AUDIO.toString(),
                    true
                )
            ) {
                (vmCreatePost.imageDataList.value as MutableList<AddImageData>).remove(
                    vmCreatePost.imageDataList.value!![i]
                )
                binding.adapter!!.notifyItemRemoved(i)
                binding.adapter!!.notifyItemRangeChanged(i, vmCreatePost.imageDataList.value!!.size)
            }
        }
        // Setting the same list instance again still notifies observers, since LiveData dispatches
        // every setValue.
        vmCreatePost.imageDataList.value = vmCreatePost.imageDataList.value
        vmCreatePost.createPostType.value = CreatePostType.AUDIO
        // requireNotNull throws IllegalArgumentException if no recording path is stored. If the
        // file is missing, the old audio is still removed and the type stays AUDIO, but nothing is
        // added.
        val file = File(requireNotNull(vmCreatePost.audioRecordingFilePath.value))
        if (file.exists()) {
            val segment = Uri.fromFile(file)
            (vmCreatePost.imageDataList.value as MutableList<AddImageData>).add(
                AddImageData(
                    segment,
                    false,
                    "audio",
                )
            )
            vmCreatePost.imageDataList.value = vmCreatePost.imageDataList.value!!
            binding.adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * The cast assumes the view model holds a mutable list; it is the same instance the adapter
     * was given in initData.
     */
    private fun bindImagePostData(fileUri: Uri) {
        (vmCreatePost.imageDataList.value as MutableList<AddImageData>).add(
            AddImageData(
                fileUri,
                false,
                "image",
            )
        )
        vmCreatePost.imageDataList.value = vmCreatePost.imageDataList.value!!
        binding.adapter!!.notifyDataSetChanged()
    }

    /**
     * The stored user JSON is parsed into Login.Data. The adapter gets the view model's list
     * instance itself, so later changes to that list appear after each notify call.
     */
    override fun initData() {
        vmCreatePost.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(
                this@CreatePostActivity,
                SP_USER_DATA,
                ""
            ) as String,
            Login.Data::class.java
        )
        binding.adapter =
            CreatePostAdapter(vmCreatePost.imageDataList.value!!, this@CreatePostActivity)

    }


    /**
     * Enables or disables the whole view tree under the root according to the view model flag.
     */
    override fun initContainerObserver() {
        vmCreatePost.isContainerClickable.observe(this@CreatePostActivity) {
            val root = binding.root as ViewGroup
            enableDisableViewGroup(root, it)
        }
    }

    /**
     * Only a response whose status is true shows its message and closes the screen; a false status
     * is ignored here.
     */
    override fun initApiResponseObserver() {
        vmCreatePost.loginRes.observe(this@CreatePostActivity) {
            if (it != null) {
                if (it.status) {
                    showToast(this@CreatePostActivity, it.message)
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Copies pasted or dropped content into internal storage and attaches it as an image. Example:
     * a first MIME type of image/gif gives the extension gif, and the file is named GifFile
     * followed by the current milliseconds and .gif inside filesDir.
     */
    private fun richContentShared(contentUri: Uri, description: ClipDescription) {
        // Only handle content that declares at least one MIME type
        if (description.mimeTypeCount > 0) {
            // Get the file extension from the mime type
            val fileExtension =
                MimeTypeMap.getSingleton().getExtensionFromMimeType(description.getMimeType(0))
            // Append the file extension to the fileName
            val fileName = "GifFile" + System.currentTimeMillis() + "." + fileExtension
            // Create an empty File to write to
            val imageFile = File(filesDir, fileName)

            // Write from the contentUri to the newly created file
            if (!writeToFileFromContentUri(imageFile, contentUri)) {
                // Both results go through runOnUiThread, so the toast, the list change and the
                // adapter refresh run on the UI thread whichever thread delivered the content.
                runOnUiThread {
                    Toast.makeText(this, "Failure", Toast.LENGTH_LONG).show()
                }
            } else {
                runOnUiThread {
                    bindImagePostData(Uri.fromFile(imageFile))
                }
            }
        }
    }

    /**
     * The description and title fields use the same handler, so content dropped into either field
     * becomes an attachment.
     */
    private fun setupRichContentEditText() {
        findViewById<RichContentEditText>(R.id.tiedt_post_desc).setOnRichContentListener(
            ({ contentUri, description ->
                richContentShared(
                    contentUri,
                    description
                )
            })
        )
        findViewById<RichContentEditText>(R.id.tiedt_post_title).setOnRichContentListener(
            ({ contentUri, description ->
                richContentShared(
                    contentUri,
                    description
                )
            })
        )
    }

    /**
     * Returns false for a null file or URI, or when the resolver gives no stream. Otherwise it
     * copies the whole stream into the file and returns true.
     */
    fun writeToFileFromContentUri(file: File?, uri: Uri?): Boolean {
        if (file == null || uri == null) {
            return false
        }

        try {
            val `is` = contentResolver.openInputStream(uri)


            `is` ?: return false
            // use closes the input and output streams even when a read or write throws.
            `is`.use {
                val os: OutputStream = FileOutputStream(file)
                os.use {
                    val buffer = ByteArray(4 * 1024)
                    var read: Int

                    // The also assigns the byte count before the comparison, and -1 marks the end
                    // of the stream; chunks are at most 4 KiB.
                    while (`is`.read(buffer).also { read = it } != -1) {
                        os.write(buffer, 0, read)
                    }

                    os.flush()
                }
            }

            return true
        } catch (e: FileNotFoundException) {
            Log.e("JustFriend/", "Couldn't open stream: " + e.message)
            return false
        } catch (e: IOException) {
            Log.e("JustFriend/", "IOException on stream: " + e.message)
            return false
        }
    }

}
