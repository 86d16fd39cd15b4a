/*
 * Shows the comments for one post and lets the user record an audio comment. onCreate wires data
 * binding to two view models, reads the post id and the stored user, then requests the comments.
 * LiveData observers react to toolbar and mic clicks, lock or unlock the screen, and rebuild the
 * list adapter on each response. A successful recording result triggers the audio comment upload.
 */
package com.torletor.justfriends.ui.activity.comments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.CommentsAdapter
import com.torletor.justfriends.bean.CommentsBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityCommentsBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.create_post.openAudioRecorder
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import java.io.File
import java.util.HashMap

class CommentsActivity : BaseActivity() {

    private lateinit var binding: ActivityCommentsBinding

    /**
     * ViewModelProvider can hand back an existing view model, so assigning activity here points it
     * at the current activity instance.
     */
    val vmComments : CommentsViewModel by lazy {
        ViewModelProvider(this, CommentsViewModel.CommentsViewModelFactory(this)).get(
            CommentsViewModel::class.java).also { it.activity = this }
    }

    private val vmToolbar : ToolbarViewModel by lazy {
        ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(this)).get(
            ToolbarViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@CommentsActivity, R.layout.activity_comments)

        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        initRecorder()

    }

    /**
     * Registering in a property initializer happens during construction, before the activity
     * starts. Registration after the activity starts is not allowed. Any result code other than
     * RESULT_OK is ignored.
     */
    internal val startForAudioRecordingResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                vmComments.apicallAudioComments()
            }
        })

    private fun initRecorder() {

    }

    private fun bindAudioPostData() {
        val audioFilePath = requireNotNull(vmComments.audioRecordingFilePath.value)

        val audioFile = File(audioFilePath)
    }


    /**
     * Setting lifecycleOwner lets LiveData bound in the layout refresh the views.
     */
    override fun initComponent() {
        binding.vmComments = vmComments
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {

        vmToolbar.title.value = getString(R.string.comments)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false

        // initListeners compares clicks against this view's id.
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_back_arrow)
    }

    override fun initListeners() {
        // Only content returned by contentIfNotHandled is acted on. A null result is skipped.
        vmToolbar.navigateToDetails.observe(this, Observer { event->
            event?.contentIfNotHandled?.let {
                if (it == binding.includeHeader.ivBack.id){
                    onBackPressed()
                }

            }

        })

        vmComments.navigateToDetails.observe(this, Observer { event->
            event?.contentIfNotHandled?.let {
                if (it == binding.micBtn.id){
                   this.openAudioRecorder()
                }
            }
        })
    }

    /**
     * This requires extras holding a "map_data" HashMap whose "post_id" is an Int. It also
     * requires user JSON saved under SP_USER_DATA. post_id is set before apicallForGetComments
     * uses it.
     */
    override fun initData() {
        val bundle = intent.extras
        val mapData = bundle?.get("map_data") as HashMap<*, *>
        vmComments.post_id.value = mapData["post_id"] as Int

        //user data
        vmComments.user.value = Gson().fromJson(SharedPreferenceUtility().getData(this@CommentsActivity,
            SP_USER_DATA,"") as String, Login.Data::class.java)

        binding.profileUrl = vmComments.user.value!!.userImage

        //api call
        vmComments.apicallForGetComments()

    }

    override fun initContainerObserver() {
        // The boolean enables or disables the whole root view group.
        vmComments.isContainerClickable.observe(this, {
            enableDisableViewGroup(binding.root as ViewGroup, it)
        })
    }

    override fun initApiResponseObserver() {

        // A null response is skipped. Every non-null response replaces the adapter with a new one.
        vmComments.commentsRes.observe(this, {
            it?.let {
                binding.adapter = CommentsAdapter(it.data as MutableList<CommentsBean.Data>, this@CommentsActivity)
            }
        })

    }

}
