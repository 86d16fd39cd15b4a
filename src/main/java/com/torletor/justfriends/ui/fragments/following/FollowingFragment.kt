/*
 * Shows a paged list of followed users inside FollowerFollowingActivity, using a
 * FollowingViewModel that keeps the rows collected so far when the view is recreated.
 * onViewCreated binds the view model, builds the adapter over the view model's mutable list,
 * requests the first page only when that list is empty, and adds a scroll listener that requests
 * later pages. Each response that arrives through followingRes is appended to the shared list, and
 * the adapter is then refreshed. isLoading works as a gate: the view model sets it true when more
 * pages remain, and the scroll listener sets it false before each request, so only one page is
 * fetched at a time.
 */
package com.torletor.justfriends.ui.fragments.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.adapter.FollowingAdapter
import com.torletor.justfriends.databinding.FragmentFollowingBinding
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.ui.fragments.BaseFragment

class FollowingFragment : BaseFragment() {
    /**
     * The cast throws ClassCastException if any other activity hosts this fragment.
     */
    val followerActivity by lazy {
        requireActivity() as FollowerFollowingActivity
    }

    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Minimum item count before scrolling may ask for another page, so a short first page never
     * starts pagination.
     */
    private var TOTAL_ITEM_PER_PAGE = 10

    private lateinit var binding: FragmentFollowingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowingBinding.inflate(inflater, container, false)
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

    /**
     * After a configuration change ViewModelProvider returns the retained instance without calling
     * the factory, so the activity it holds would be stale; also puts the current activity back on
     * it.
     */
    val vmFollowing: FollowingViewModel by lazy {
        ViewModelProvider(
            this, FollowingViewModel.FollowingViewModelFactory(
                followerActivity
            )
        ).get(FollowingViewModel::class.java).also { it.activity = followerActivity }
    }

    override fun initToolbar() {
    }

    override fun initComponent() {
        binding.vmFollowing = vmFollowing
        binding.lifecycleOwner = this
    }


    override fun initApiResponseObserver() {
        vmFollowing.followingRes.observe(viewLifecycleOwner) {
            vmFollowing.followingRes.value?.let {
                // A response replayed to a recreated view already ends the retained list.
                if (vmFollowing.notificationList.value?.takeLast(it.data.size) != it.data) {
                    // Appends in place to the list the adapter was built on, so notifying the
                    // adapter is enough to show the new rows.
                    vmFollowing.notificationList.value?.addAll(it.data)
                    binding.adapter?.notifyDataSetChanged()
                }
            }
        }

    }

    override fun initListeners() {

    }

    override fun initContainerObserver() {

    }

    override fun initData() {
        mLinearLayoutManager = LinearLayoutManager(followerActivity)
        // Built on the view model's own list, which the response observer appends to.
        binding.adapter =
            FollowingAdapter(vmFollowing.notificationList.value!!, followerActivity, this)
        binding.rvSettings.layoutManager = mLinearLayoutManager
        // A list that still holds rows from before a view recreation is reused without a new
        // request, and paging carries on from the view model's current page.
        if (vmFollowing.notificationList.value!!.isEmpty()) {
            vmFollowing.apicallForGetFollowing()
        }
        getWithPagination()

    }

    private fun getWithPagination() {
        binding.rvSettings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //check for scroll down
                var visibleItemCount: Int
                var totalItemCount: Int
                var firstVisibleItemPosition: Int
                // Only downward scrolls are checked.
                if (dy > 0) {
                    visibleItemCount = mLinearLayoutManager!!.childCount
                    totalItemCount = mLinearLayoutManager!!.itemCount
                    firstVisibleItemPosition = mLinearLayoutManager!!.findFirstVisibleItemPosition()
                    mLinearLayoutManager!!.findLastVisibleItemPosition()
                    // True only after a response has reported more pages and before the next
                    // request starts.
                    if (vmFollowing.isLoading.value!!) {
                        // Example: 6 visible rows starting at position 4 of 10 give 4 + 6 = 10 ≥
                        // 10, so the end of the list is on screen.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            // The position is -1 while no row is laid out.
                            if (firstVisibleItemPosition >= 0) {
                                if (totalItemCount >= TOTAL_ITEM_PER_PAGE) {
                                    // Closes the gate before the request so further scroll events
                                    // cannot start a duplicate call; the view model reopens it
                                    // when another page remains.
                                    vmFollowing.isLoading.value = false
                                    vmFollowing.apicallForGetFollowing()
                                }
                            }
                        }
                    }
                }
            }
        })

    }
}
