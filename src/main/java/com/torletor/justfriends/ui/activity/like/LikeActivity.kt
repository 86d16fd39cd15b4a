/*
 * Lists the users who liked a post. It reads the post id from the launching intent and the stored
 * user from shared preferences, passes both to LikeViewModel, starts the likes request, and fills
 * the list with a LikeAdapter once the response arrives. onCreate runs a fixed order: binding
 * first, since every later step touches it, then the toolbar and back handling, then the data and
 * request, and last the observers for clickability and the response.
 */
package com.torletor.justfriends.ui.activity.like

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.LikeAdapter
import com.torletor.justfriends.bean.LikesBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityLikeBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class LikeActivity : BaseActivity() {


    private lateinit var binding: ActivityLikeBinding
    val vmLike: LikeViewModel by lazy {
        ViewModelProvider(
            this,
            LikeViewModel.LikeViewModelFactory(
                this
            )
        )[LikeViewModel::class.java].also { it.activity = this }
    }
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(this)
        )[ToolbarViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@LikeActivity, R.layout.activity_like)

        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }


    override fun initComponent() {
        binding.vmLike = vmLike
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }


    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.like)
        vmToolbar.isStartIconVisible.value = true //start icon
        vmToolbar.isEndIconVisible.value = false //end icon
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_back_arrow)
    }


    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(this, { event: LiveDataEvent<Int> ->
            when (event.getContentIfNotHandled()) {
                binding.includeHeader.ivBack.id -> onBackPressed()
            }
        })
    }

    override fun initData() {
        // The intent must carry a HashMap under map_data with an Int post_id, or these casts
        // throw.
        val map = intent.extras?.get("map_data") as HashMap<*, *>
        vmLike.post_id.value = map["post_id"] as Int
        vmLike.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String,
            Login.Data::class.java
        )

        vmLike.apicallForGetLikes()
    }


    override fun initContainerObserver() {
        vmLike.isContainerClickable.observe(this) { isClickable: Boolean ->
            //enables or disables the views of the layout
            enableDisableViewGroup(binding.root, isClickable)
        }
    }


    override fun initApiResponseObserver() {
        // This observer is added after the request has started. LiveData gives a new observer its
        // current value once the activity is active, so a response that arrives early is still
        // shown. A null value leaves the list unchanged, and each non-null response replaces the
        // adapter.
        vmLike.likesRes.observe(this) {
            it?.let { bean ->
                binding.adapter =
                    LikeAdapter(
                        bean.data as MutableList<LikesBean.Data>,
                        this
                    )
            }
        }
    }
}
