/*
 * Shows the other user's followers in a RecyclerView backed by FollowersViewModel. onViewCreated
 * runs the setup hooks in a fixed order: bind the view model, build the adapter and layout
 * manager, request the first page, attach the scroll listener, then observe responses. Each
 * response's data is appended to the view model's notificationList, the same list instance handed
 * to the adapter, and the adapter is told to refresh. The view model's isLoading flag acts as a
 * gate: it becomes true when more pages remain, and the scroll listener clears it before
 * requesting the next page.
 */
package com.torletor.justfriends.ui.fragments.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.adapter.FollowersAdapter
import com.torletor.justfriends.databinding.FragmentFollowersBinding
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.ui.fragments.BaseFragment

class FollowersFragment : BaseFragment() {

    private lateinit var binding: FragmentFollowersBinding
    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * The cast throws ClassCastException if the hosting activity is not a
     * FollowerFollowingActivity.
     */
    val followerActivity by lazy { requireActivity() as FollowerFollowingActivity }

    /**
     * Paging only starts once at least this many items are loaded, so a first page shorter than 10
     * never triggers another request.
     */
    private var TOTAL_ITEM_PER_PAGE: Int = 10

    /**
     * The factory's activity is used only when the view model is first created; the also block
     * reassigns activity, so a view model retained across recreation points at the current
     * activity.
     */
    val vmFollowers: FollowersViewModel by lazy {
        ViewModelProvider(this, FollowersViewModel.FollowersViewModelFactory(followerActivity)).get(
            FollowersViewModel::class.java
        ).also { it.activity = followerActivity }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowersBinding.inflate(inflater, container, false)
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
    }

    override fun initComponent() {
        binding.vmFollowers = vmFollowers
        binding.lifecycleOwner = this
    }


    private fun getWithPagination() {
        binding.rvSettings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can request a page.
                if (dy > 0) {
                    //check for scroll down
                    val visibleItemCount = mLinearLayoutManager!!.childCount
                    val totalItemCount = mLinearLayoutManager!!.itemCount
                    val firstVisibleItemPosition =
                        mLinearLayoutManager!!.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = mLinearLayoutManager!!.findLastVisibleItemPosition()


                    if (vmFollowers.isLoading.value!! == true) {
                        // Example: 5 visible children starting at position 5 with 10 items loaded
                        // gives 10 >= 10, so the next page is fetched.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= TOTAL_ITEM_PER_PAGE) {
                            // Cleared before the call so further scroll events cannot start a
                            // second request while this one is in flight.
                            vmFollowers.isLoading.value = false
                            vmFollowers.apicallForGetFollowers()
                        }
                    }
                }
            }
        })
    }

    override fun initToolbar() {

    }

    override fun initListeners() {

    }

    override fun initData() {
        mLinearLayoutManager = LinearLayoutManager(followerActivity)
        // initializing variables and data
        binding.adapter = FollowersAdapter(
            vmFollowers.notificationList.value!!,
            followerActivity,
            this@FollowersFragment
        )
        // Must be set before getWithPagination, whose listener dereferences mLinearLayoutManager
        // with !!.
        binding.rvSettings.layoutManager = mLinearLayoutManager
        // Loads page 1, the starting value of page in the view model, unless a retained view model
        // has already received a response.
        if (vmFollowers.followingRes.value == null) {
            vmFollowers.apicallForGetFollowers()
        }
        getWithPagination()

    }

    override fun initContainerObserver() {

    }

    override fun initApiResponseObserver() {
        // A response already held by the retained view model was appended before this view existed.
        var lastHandledRes = vmFollowers.followingRes.value
        // viewLifecycleOwner ties the observer to this view, so a recreated view does not leave a
        // stale observer appending twice.
        vmFollowers.followingRes.observe(viewLifecycleOwner) {
            // LiveData redelivers its current value when the observer starts; the identity check
            // skips a response that was already appended.
            if (it === lastHandledRes) return@observe
            lastHandledRes = it
            vmFollowers.followingRes.value?.let { it2 ->
                vmFollowers.notificationList.value?.addAll(
                    it2.data
                )
                // The whole list is redrawn on each page, not just the appended range.
                binding.adapter?.notifyDataSetChanged()
            }
        }
    }


}
