/*
 * Shows the users the signed-in user has blocked. onCreate binds the layout to the toolbar and
 * blocked-user view models, reads the stored user and starts the fetch. Observers then lock the
 * root views while a request runs and rebuild the list adapter when a successful response lands in
 * likesRes. A banner ad loads last.
 */
package com.torletor.justfriends.ui.activity.block_user

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.BlockedUserAdapter
import com.torletor.justfriends.bean.LikesBean
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityBlockedUserBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class BlockedUserActivity: BaseActivity() {
    //data binding class
    private lateinit var binding: ActivityBlockedUserBinding

    //all viewmodels reference
    val vmBlocked: BlockedUserViewModel by lazy {
        // The factory runs only when no retained model exists, so also re-points the model's
        // activity field at this instance, for example after a rotation.
        ViewModelProvider(this, BlockedUserViewModel.BlockedUserViewModelFactory(this))
            .get(BlockedUserViewModel::class.java).also { it.activity = this }
    }
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(this))
            .get(ToolbarViewModel::class.java)
    }

    /**
     * The fetch starts in initData before the observers are attached; the response arrives
     * asynchronously and LiveData replays its latest value, so initApiResponseObserver still
     * receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blocked_user)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        showBannerAds()
    }

    private fun showBannerAds() {
        MobileAds.initialize(this)
        val adRequestBanner = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequestBanner)
    }

    override fun initComponent() {
        binding.vmBlocked = vmBlocked
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this@BlockedUserActivity
    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.blocked_user)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_back_arrow)
    }


    override fun initListeners() {
        //observer of eventdata class
        vmToolbar.navigateToDetails.observe(this, androidx.lifecycle.Observer {
            it.getContentIfNotHandled()?.let {
                //set the navigation
                when(it){
                    // Only the back icon is handled; any other view id posted by the toolbar is
                    // ignored.
                    binding.includeHeader.ivBack.id->{
                        onBackPressed()
                    }

                }
            }
        })
    }

    override fun initData() {
        // Must run before the fetch, which reads user.value?.id and throws if the parsed user is
        // null.
        vmBlocked.user.value = Gson().fromJson(SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String,Login.Data::class.java)

        vmBlocked.apicallForGetBlockedUsers()
    }

    override fun initContainerObserver() {
        // The flag is false while a request runs, which disables every child of the root until the
        // request completes or fails.
        vmBlocked.isContainerClickable.observe(this, Observer {
            (binding.root as ViewGroup).enableDisableViewGroup(it)
        })
    }


    override fun initApiResponseObserver() {
        vmBlocked.likesRes.observe(this, Observer {
            it?.let {
                // A fresh adapter is built for each successful response instead of updating the
                // old one.
                binding.setAdapter(BlockedUserAdapter(it.data as MutableList<LikesBean.Data>, this@BlockedUserActivity))
            }
        })
    }

}
