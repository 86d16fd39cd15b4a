/*
 * Shows a user's followers and following in two swipeable tabs. The launching intent passes a
 * "map_data" map that decides whose lists are shown and which tab opens first. onCreate binds the
 * layout and then runs the init steps in order: attach the view models, set up the toolbar and
 * back handling, then load the saved logged-in user and the intent values before the tabs are
 * built.
 */
package com.torletor.justfriends.ui.activity.follower_following

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ViewStatePagerAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityFollowerFollowingBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class FollowerFollowingActivity : BaseActivity() {

    /**
     * ViewModelProvider can return an instance kept from an earlier activity, so also() points its
     * activity reference at the current one on first access.
     */
    val vmFollowerFollowing : FollowerFollowingViewModel by lazy {
        ViewModelProvider(this, FollowerFollowingViewModel.FollowerFollowingViewModelFactory(this)).get(
            FollowerFollowingViewModel::class.java).also { it.activity = this }
    }

    private lateinit var binding: ActivityFollowerFollowingBinding
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(this)
        ).get(ToolbarViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the init calls, since each of them uses binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follower_following)

        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        binding.vmFollowerFollowing = vmFollowerFollowing
        binding.includeHeader.vmToolbar = vmToolbar
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update.
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
    }

    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(this, {
            it.getContentIfNotHandled()?.let {
                when (it) {
                    // Only the back icon's id is handled here. Any other id matches no branch and
                    // is ignored.
                    binding.includeHeader.ivBack.id -> onBackPressed()
                }
            }
        })
    }

    override fun initData() {
        val bundle: Bundle? = intent.extras
        // The casts below need this extra to be a HashMap holding "user_id" and "position" as Int
        // and "is_my_profile" as Boolean.
        var map = bundle?.get("map_data") as HashMap<*, *>
        vmFollowerFollowing.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String, Login.Data::class.java)
        vmFollowerFollowing.other_user_id.value = map["user_id"] as Int
        vmFollowerFollowing.is_my_profile.value = map["is_my_profile"] as Boolean

        binding.viewPager.adapter =  ViewStatePagerAdapter(this)
        // Position 0 is labelled followers and every other position following, so the adapter's
        // page order has to match.
        TabLayoutMediator(binding.tabsLayout, binding.viewPager) { tab, position ->
            when(position){
                0 -> tab.text = getString(R.string.followers)
                else -> tab.text = getString(R.string.following)
            }
        }.attach()
        // Posting delays the jump until the pager is laid out. For example, position 1 opens on
        // the following tab, and the last non-smooth call settles there without animation.
        binding.viewPager.post {
            binding.tabsLayout.setScrollPosition(map["position"] as Int, 0f, true)
            binding.viewPager.setCurrentItem(map["position"] as Int)
            binding.viewPager.setCurrentItem(map["position"] as Int, false)
        }
    }

    override fun initContainerObserver() {
        //If any observers are needed, Code will be added
        vmFollowerFollowing.isContainerClickable.observe(this, Observer { value ->
            //If any observers are needed, Code will be added
        })
    }

    override fun initApiResponseObserver() {

    }
}
