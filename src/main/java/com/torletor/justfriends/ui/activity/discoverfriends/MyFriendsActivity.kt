/*
 * Shows a grid of users that MyFriendsViewModel fetches page by page, with pull-to-refresh and a
 * toolbar menu that switches to a new-friends listing. Each fetch posts usersRes, whose observer
 * appends the rows to userList, the list given to MyFriendsAdapter. Scrolling to the end asks for
 * the next page, with isLoading acting as the gate. Page, mode and loading flags live in the view
 * model, so every reset must clear userList before fetching again. Tapping a friend calls
 * apicallForLiveGet, and its callback opens OtherUserProfileActivity for that user.
 */
package com.torletor.justfriends.ui.activity.discoverfriends

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.library.util.enableDisableViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.MyFriendsAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.databinding.ActivityMyFriendsBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.GridSpacingItemDecoration
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class MyFriendsActivity : BaseActivity() {

    private lateinit var binding: ActivityMyFriendsBinding
    /**
     * Minimum item count before scrolling may load another page, so a first page shorter than this
     * never triggers one.
     */
    private var TOTAL_ITEM_PER_PAGE = 10
    /**
     * The `also` block runs only when this lazy value is first read. A view model kept across
     * recreation therefore gets its activity reference pointed at the current instance.
     */
    val vmFollowRequest: MyFriendsViewModel by lazy {
        ViewModelProvider(
            this,
            MyFriendsViewModel.DiscoverViewModelFactory(this)
        ).get(MyFriendsViewModel::class.java).also { it.activity = this }
    }
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(this)
        ).get(ToolbarViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init steps below, since each of them reads views or
        // variables from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_friends)
        initComponent()
        initToolbar()
        initListeners()
        // initData builds the adapter and starts the first fetch, and the observers are attached
        // right after it.
        initData()
        initContainerObserver()
        initApiResponseObserver()

        showBannerAds()
    }

    private fun showBannerAds() {
        // The SDK is initialised before the banner loads its request.
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    override fun initComponent() {
        binding.vmFollowRequest = vmFollowRequest
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.my_friends)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = true

        // The header's chat icon is reused as a "more" button that opens the popup from
        // selectFriendz.
        binding.includeHeader.ivChat.setImageResource(R.drawable.ic_more)
        binding.includeHeader.ivCommunity.visibility = View.GONE
    }

    override fun initListeners() {
        // Each event carries the id of the tapped header view. A null from getContentIfNotHandled
        // is skipped, and any id other than back or ivChat does nothing.
        vmToolbar.navigateToDetails.observe(this, {
            it.getContentIfNotHandled()?.let {
                when (it) {
                    binding.includeHeader.ivBack.id -> {
                        onBackPressed()
                    }
                    binding.includeHeader.ivChat.id -> {
                        selectFriendz()
                    }
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener {
            // Restart from page 1. Clear both the last response and the shown list, so an old page
            // is neither appended again nor displayed while the new one loads.
            vmFollowRequest.page.value = 1
            vmFollowRequest.usersRes.value?.data?.clear()
            vmFollowRequest.userList.value?.clear()
            binding.rvNotification.adapter?.notifyDataSetChanged()
            vmFollowRequest.apicallForGetUsers()
        }

    }

    private fun selectFriendz() {
        // The popup is anchored to the reused ivChat icon.
        val popup = PopupMenu(this, binding.includeHeader.ivChat)

        // The report menu is reused: its "report" item becomes the "new friends" option
        popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
        popup.menu.findItem(R.id.report).title = getString(R.string.new_frienz)
        // Hidden because this screen handles only the report item.
        popup.menu.findItem(R.id.remove_post).isVisible = false

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.report -> {
                    // Switch the list mode before the reset, so the fetch below requests new
                    // friends from page 1.
                    vmFollowRequest.isNewFriends.value = true

                    vmFollowRequest.page.value = 1
                    vmFollowRequest.usersRes.value?.data?.clear()
                    vmFollowRequest.userList.value?.clear()
                    binding.rvNotification.adapter?.notifyDataSetChanged()
                    vmFollowRequest.apicallForGetUsers()
                }

            }
            // Returns true for every item, so each click counts as handled even when no branch
            // matched.
            true
        }
        popup.show()
    }

    override fun initData() {
        // The adapter below dereferences user.value with !!, so the stored preference must parse
        // to a Login.Data object.
        vmFollowRequest.user.value =
            Gson().fromJson(
                SharedPreferenceUtility().getData(
                    this,
                    SP_USER_DATA,
                    ""
                ) as String,
                Login.Data::class.java
            )

        // Spacing uses the view model's span count, so it must match the grid's span count to line
        // up.
        binding.rvNotification.addItemDecoration(
            GridSpacingItemDecoration(
                vmFollowRequest.spanCount,
                vmFollowRequest.spacing,
                vmFollowRequest.includeEdge
            )
        )
        // The adapter holds the same userList instance that the response observer appends to, so
        // notifyDataSetChanged is enough to show new rows.
        binding.adapter =
            MyFriendsAdapter(
                vmFollowRequest.userList.value!!,
                this,
                vmFollowRequest.user.value!!,
                { friend: UserList.Data ->
                    vmFollowRequest.apicallForLiveGet(friend.id) {
                        val map = HashMap<String, Any>()
                        // The profile screen receives the id as an Int under "map_data", so
                        // friend.id must be numeric text.
                        map["user_id"] = friend.id.toInt()
                        startActivity(
                            Intent(
                                this,
                                OtherUserProfileActivity::class.java
                            ).apply {
                                putExtra("map_data", map)
                            })
                    }
                })
        // A retained view model that holds a response has its users in userList already.
        if (vmFollowRequest.usersRes.value == null) vmFollowRequest.apicallForGetUsers()
        // Adds a new scroll listener on every call, so it runs once per onCreate.
        getWithPagination()
    }

    override fun initContainerObserver() {
        vmFollowRequest.isContainerClickable.observe(this, {
            // The flag goes to enableDisableViewGroup for the whole root layout, which covers
            // every child view.
            enableDisableViewGroup(binding.root, it)
        })
        vmFollowRequest.isProgressVisible.observe(this, {
            // A failed or refused page posts no response, so the spinner also ends here.
            if (!it) binding.swipeRefresh.isRefreshing = false
        })
    }

    override fun initApiResponseObserver() {
        vmFollowRequest.usersRes.observe(this, {
            val newFollowRequest = vmFollowRequest.usersRes.value
            if (newFollowRequest != null) {
                // Stops the pull-to-refresh spinner once a page has arrived.
                binding.swipeRefresh.isRefreshing = false
                // Each response is appended rather than replacing the list, which is why every
                // reset clears userList first.
                // The response's data is emptied once appended, so a redelivered value adds nothing.
                newFollowRequest.data?.let {
                    vmFollowRequest.userList.value?.addAll(it)
                    it.clear()
                }
                binding.rvNotification.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun getWithPagination() {
        binding.rvNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can ask for a page.
                if (dy > 0) {
                    val totalItemCount =
                        (binding.rvNotification.layoutManager as GridLayoutManager).itemCount
                    val firstVisibleItem =
                        (binding.rvNotification.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItem =
                        (binding.rvNotification.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    // Plus one turns the position into a count, so it equals itemCount when the
                    // last item is fully shown.
                    val lastCompletelyVisibleItem =
                        (binding.rvNotification.layoutManager as GridLayoutManager)
                            .findLastCompletelyVisibleItemPosition() + 1
                    if (lastCompletelyVisibleItem
                        == (binding.rvNotification.layoutManager as GridLayoutManager).itemCount
                    ) {
                        // The flag is set to false just before the fetch, so further scroll events
                        // do not request the same page again.
                        if (vmFollowRequest.isLoading.value!!) {
                            // Example: with 20 items, the last completely visible position at 19
                            // (giving 20) and the first visible at 12, 20 + 12 >= 20 and 20 >= 10,
                            // so a fetch starts. With only 7 items, the last check fails and
                            // nothing is loaded.
                            if (lastCompletelyVisibleItem + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= TOTAL_ITEM_PER_PAGE) {
                                /*Call api here*/
                                vmFollowRequest.isLoading.value = false
                                vmFollowRequest.apicallForGetUsers()
                            }

                        }
                    }
                }
            }
        })
    }
}
