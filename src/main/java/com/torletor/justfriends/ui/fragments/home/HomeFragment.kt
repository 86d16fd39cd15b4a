package com.torletor.justfriends.ui.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.adapter.LiveUserAdapter
import com.torletor.justfriends.adapter.postadapter.PostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.databinding.FragmentHomeBinding
import com.torletor.justfriends.ui.activity.conversations.ConversationActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import io.agora.rtc.Constants

/**
 * Home tab: the friends' post feed with pull-to-refresh, and above it the go-live button followed
 * by the users streaming now.
 */
class HomeFragment : BaseFragment() {

    companion object {
        /**
         * Raised when a stream ends (AgoraActivity); the live users are fetched again the next
         * time this tab resumes.
         */
        var refreshLiveusers: Boolean = false
    }

    private lateinit var binding: FragmentHomeBinding

    /**
     * The cast throws unless this fragment is hosted by HomeActivity.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    /**
     * The post adapters reach this view model for likes, views, reports and removals.
     */
    val vmHomeFragment: HomeFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            HomeFragmentViewModel.HomeFragmentViewModelFactory(requireContext(), homeActivity)
        )[HomeFragmentViewModel::class.java].also { it.context = requireContext(); it.activity = homeActivity }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        showBannerAds()
    }

    override fun onResume() {
        super.onResume()
        if (refreshLiveusers) {
            refreshLiveusers = false
            vmHomeFragment.apicallForGetLiveUsers()
        }
    }

    private fun showBannerAds() {
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    override fun initComponent() {
        binding.vmHomeFragment = vmHomeFragment
        binding.lifecycleOwner = this
        // CommonUtil.reportPost reaches the feed's view model through this reference.
        CommonUtil.homeFragment = this
    }

    override fun initToolbar() {
    }

    override fun initListeners() {
        binding.includeHeader.ivChat.setOnClickListener {
            homeActivity.startActivity(Intent(homeActivity, ConversationActivity::class.java))
        }

        binding.ivGoLive.setOnClickListener {
            goLive()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            vmHomeFragment.apicallForGetPosts()
            vmHomeFragment.apicallForGetLiveUsers()
        }
    }

    /**
     * Opens the user's own stream as its host (Type 1): the channel is named by the user's id,
     * and the user is also the viewer AgoraActivity shows in comments.
     */
    private fun goLive() {
        val user = vmHomeFragment.user.value!!
        val intent = Intent(homeActivity, AgoraActivity::class.java)
        intent.putExtra("ChannelName", user.id)
        intent.putExtra("Type", Constants.CLIENT_ROLE_BROADCASTER)
        intent.putExtra("ViewerId", user.id)
        intent.putExtra("ViewerName", user.firstName + " " + user.lastName)
        intent.putExtra("ViewerPic", user.userImage)
        homeActivity.startActivity(intent)
    }

    override fun initData() {
        // The user must be set before the calls below, which read its id with !!.
        vmHomeFragment.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(requireContext(), SP_USER_DATA, "") as String,
            Login.Data::class.java
        )

        // The adapter holds the view model's list itself: the removal callbacks drop rows from
        // that same list, and each response refills it in place.
        binding.rvPost.adapter =
            PostAdapter(vmHomeFragment.postList.value!!, homeActivity, this)

        vmHomeFragment.apicallForGetPosts()
        vmHomeFragment.apicallForGetLiveUsers()
    }

    override fun initContainerObserver() {
        vmHomeFragment.isContainerClickable.observe(viewLifecycleOwner) {
            binding.root.enableDisableViewGroup(it)
        }
        // Every request ends by hiding the progress, which also ends a pull-to-refresh.
        vmHomeFragment.isProgressVisible.observe(viewLifecycleOwner) {
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun initApiResponseObserver() {
        vmHomeFragment.postRes.observe(viewLifecycleOwner) { res ->
            res.data?.let { posts ->
                // The feed is one page, so each response replaces the list. An ad row stands at
                // every sixth position, as DiscoverPostActivity places them; PostAdapter shows
                // "native-ad-advanced" rows as native ads.
                vmHomeFragment.postList.value?.apply {
                    clear()
                    addAll(posts)
                    for (i in 0..posts.size) {
                        if (i > 1 && i % 6 == 0) {
                            add(i, PostBean.Data().also { it.type = "native-ad-advanced" })
                        }
                    }
                }
                binding.rvPost.adapter?.notifyDataSetChanged()
            }
        }

        vmHomeFragment.liveUsers.observe(viewLifecycleOwner) { users ->
            binding.rvLiveUser.adapter =
                LiveUserAdapter(users, homeActivity, this, vmHomeFragment.user.value!!)
        }
    }
}
