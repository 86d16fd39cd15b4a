/*
 * Shows a thumbnail of the chosen video and the stored user's picture, and publishes the post
 * through PostVideoViewModel when the publish button is tapped. onCreate binds the layout, then
 * sets up the toolbar, listeners and data before registering the observers. The view model's
 * LiveData enables or disables the whole view tree and, on a successful response, sends the user
 * to the home screen. Draft state is held in LiveData reached through CreatePostViewModel's class
 * name, and deleteDraftFile clears it after success or when the screen is destroyed.
 */
package com.torletor.justfriends.ui.activity.post_video

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.content.Intent
import android.provider.MediaStore
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.example.library.util.enableDisableViewGroup
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityPostVideoBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.create_post.CreatePostViewModel
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.progress.CustomProgressBar
import com.torletor.justfriends.utils.showToast

import java.io.File

class PostVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityPostVideoBinding

    var bmThumbnail: Bitmap? = null

    companion object {
        /**
         * Points at the progress bar of the most recently created instance so code outside the
         * activity can reach it; onDestroy clears it only while it still refers to this instance's
         * view.
         */
        var progressBar: CustomProgressBar? = null
    }

    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(this)).get(
            ToolbarViewModel::class.java
        )
    }

    /**
     * The also block runs on the first read in each activity instance, so a view model retained
     * across recreation is pointed at the current activity.
     */
    val vmCreatePost: PostVideoViewModel by lazy {
        ViewModelProvider(
            this,
            PostVideoViewModel.PostVideoViewModelFactory(this)
        ).get(
            PostVideoViewModel::class.java
        ).also { it.activity = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_video)
        progressBar = binding.progressBar


        // initComponent must come first because it attaches the view models and lifecycle owner
        // that the toolbar values and bindings rely on.
        initComponent()
        initToolbar()
        initListeners()
        initData()

        initContainerObserver()
        initApiResponseObserver()
        initUserDataObserver()
    }

    override fun initComponent() {
        binding.vmCreatePost = vmCreatePost
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.post_video)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
    }

    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(this, {
            // Only the back icon's id leads to back navigation; any other id, or an event that was
            // already handled, does nothing.
            when (it.getContentIfNotHandled()) {
                binding.includeHeader.ivBack.id -> {
                    onBackPressed()
                }
            }
        })

        binding.tvPublishPost.setOnClickListener {
            // The bar is reset to zero before each request so progress starts fresh on a repeated
            // tap.
            binding.progressBar.curProgress = 0
            vmCreatePost.apicallForCreatePost()
        }
    }

    private fun initUserDataObserver() {
        vmCreatePost.user.observe(this, {
            if (it != null) {
                binding.profileUrl = vmCreatePost.user.value?.userImage
            }
        })
    }


    override fun initData() {
        // createVideoThumbnail returns null for an empty or unreadable path, and
        // setImageBitmap(null) then leaves the image empty.
        val bmThumbnail = ThumbnailUtils.createVideoThumbnail(
            CreatePostViewModel.videoPath.value.orEmpty(),
            MediaStore.Images.Thumbnails.MINI_KIND
        )
        binding.ivPost.setImageBitmap(bmThumbnail)

        // Parses the stored user JSON into Login.Data; a null result makes the user observer skip
        // setting the profile image.
        vmCreatePost.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(this,
                SP_USER_DATA, "") as String, Login.Data::class.java)
    }

    override fun initContainerObserver() {
        vmCreatePost.isContainerClickable.observe(this, {
            enableDisableViewGroup(binding.root as ViewGroup, it)
        })
    }

    override fun initApiResponseObserver() {
        vmCreatePost.loginRes.observe(this, {
            if (it != null) {
                // Responses whose status is false are ignored here.
                if (it.status) {
                    showToast(this, it.message)
                    deleteDraftFile()
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    // finishAffinity closes this task's activities before Home is started.
                    finishAffinity()
                    startActivity(intent)
                }
            }
        })
    }
    override fun onDestroy() {
        // Runs on every destroy except a configuration change, so the draft video and its
        // compressed copy are removed whenever this screen goes away.
        if (!isChangingConfigurations) deleteDraftFile()
        if (progressBar === binding.progressBar) progressBar = null
        super.onDestroy()
    }

    fun deleteDraftFile() {
        try {
            // A null path makes !! throw, and the catch then skips the remaining deletes and
            // resets; a missing file only makes delete return false.
            File(CreatePostViewModel.videoPath.value!!).delete()
            File(vmCreatePost.compressedFilePath.value!!).delete()

            // Clearing the shared values stops a later screen from seeing the deleted video as
            // still selected.
            CreatePostViewModel.videoPath.value = ""
            vmCreatePost.compressedFilePath.value = ""
            CreatePostViewModel.draftFile.value = ""
            CreatePostViewModel.isVideoSelected.value = false

        } catch (e: Exception) {
            // Missing paths or files are ignored
        }
    }
}
