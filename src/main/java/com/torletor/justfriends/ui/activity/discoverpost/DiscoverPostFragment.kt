/*
 * Shows the Discover screen inside HomeActivity: a header with create-post and search actions, a
 * pull-to-refresh list of users, and a banner ad. onCreateView inflates the binding, and
 * onViewCreated then runs the init steps in order. The list adapter is handed the view model's
 * userList. Fetched users are appended to that list and the adapter is notified rather than
 * replaced. The view model is scoped to this fragment, so it and the users it holds outlive a
 * recreated view.
 */
package com.torletor.justfriends.ui.activity.discoverpost

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.DiscoverPostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.FragmentDiscoverPostBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.search.SearchActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class DiscoverPostFragment : BaseFragment() {
    private lateinit var binding: FragmentDiscoverPostBinding
    /**
     * The fragment must be hosted by HomeActivity; any other host makes this cast throw on first
     * use.
     */
    val activity: HomeActivity by lazy {
        requireActivity() as HomeActivity
    }
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(requireContext())
        ).get(ToolbarViewModel::class.java)
    }
    val vmDiscover: DiscoverViewModel by lazy {
        // The factory is given the HomeActivity, but ViewModelProvider(this) keeps the instance
        // per fragment.
        ViewModelProvider(
            this,
            DiscoverViewModel.DiscoverViewModelFactory(activity)
        ).get(DiscoverViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiscoverPostBinding.inflate(inflater, container, false)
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

    private fun showBannerAds() {
        // Runs on every onViewCreated, initializing the ads SDK before loading a fresh request
        // into the banner view.
        MobileAds.initialize(requireContext())
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adViewBannerSetting.loadAd(adRequest)
        Log.i("testingAds","banner ads called")
    }

    override fun initComponent() {
        // Gives the layout both view models; setting the lifecycle owner lets bound LiveData
        // values update the views.
        binding.vmDiscoverPost = vmDiscover
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.title.value = "JustFrienZ Media"
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = true
        // The community icon is hidden. The chat slot (ivChat) shows a search icon and the back
        // slot (ivBack) an add icon, and initListeners maps these to search and create-post.
        binding.includeHeader.ivCommunity.visibility = View.GONE
        binding.includeHeader.ivChat.setImageResource(R.drawable.ic_search)
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_add_square)
    }

    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(
            viewLifecycleOwner,
            {
                // The id from contentIfNotHandled is matched against the header's view ids; a null
                // or any other id matches no branch and nothing happens.
                when (it.contentIfNotHandled) {
                    binding.includeHeader.ivBack.id -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                CreatePostActivity::class.java
                            )
                        )
                    }
                    binding.includeHeader.ivChat.id -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                SearchActivity::class.java
                            )
                        )
                    }
                }
            })
        // Clearing userList and notifying first empties the list on screen; the usersRes observer
        // appends the users from the new fetch.
        binding.swipeRefresh.setOnRefreshListener {
            vmDiscover.userList.value?.clear()
            binding.rvDiscover.adapter?.notifyDataSetChanged()
            vmDiscover.apicallForGetUsers()
        }
    }

    override
    fun initData() {
        // Parses the signed-in user, stored as JSON under SP_USER_DATA, into the view model.
        vmDiscover.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(
                requireContext(),
                SP_USER_DATA,
                ""
            ) as String, Login.Data::class.java
        )
        // The !! requires the view model to already hold a list in userList; later code changes
        // this list and calls notifyDataSetChanged instead of setting a new adapter.
        binding.rvDiscover.adapter = DiscoverPostAdapter(requireActivity(), vmDiscover.userList.value!!)
        // A retained view model that holds a response has its users in userList already.
        if (vmDiscover.usersRes.value == null) vmDiscover.apicallForGetUsers()

    }

    override
    fun initContainerObserver() {

    }

    override fun initApiResponseObserver() {
        // Observed with the view lifecycle as owner, so this observer is removed when this view
        // is destroyed.
        vmDiscover.usersRes.observe(viewLifecycleOwner) {
            if (vmDiscover.usersRes.value != null) {
                // Only a non-null response stops the refresh spinner.
                binding.swipeRefresh.isRefreshing=false
                val data = vmDiscover.usersRes.value!!.data
                // The response's data is emptied once appended, so a redelivered value adds nothing.
                if (data != null) {
                    // Example: 10 users on first load are appended to an empty list. A refresh
                    // clears the list, and the next 10 are appended, so it holds 10 rather than
                    // 20.
                    vmDiscover.userList.value?.addAll(data)
                    data.clear()
                }
                // The adapter is notified even when data was null, so the list redraws from
                // userList as it stands.
                binding.rvDiscover.adapter?.notifyDataSetChanged()
            }
        }
    }


}
