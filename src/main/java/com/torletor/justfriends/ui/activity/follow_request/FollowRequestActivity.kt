/*
 * Shows the signed-in user's pending follow requests in a list that loads more pages as the user
 * scrolls down. onCreate binds the layout, sets up the toolbar and back navigation, loads the
 * user, builds the adapter and then attaches the observers. The view model runs each request and
 * holds the list, the page counter and the flags. Each new response in usersRes is appended by the
 * observer to the same list instance the adapter was built with, and then the adapter redraws. The
 * isLoading flag is shared with the view model, so the scroll listener starts no new page request
 * while one is pending.
 */
package com.torletor.justfriends.ui.activity.follow_request

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.library.util.enableDisableViewGroup
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.FollowRequestAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityFollowRequestBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class FollowRequestActivity : BaseActivity() {
    /**
     * ViewModelProvider returns the same view model when the activity is re-created, so the
     * activity reference is reassigned each time to the current instance, which the view model
     * uses for headers and error display.
     */
    val vmFollowRequest: FollowRequestViewModel by lazy {
        ViewModelProvider(this, FollowRequestViewModel.FollowRequestViewModelFactory(this)).get(
            FollowRequestViewModel::class.java
        ).also { it.activity = this }
    }
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(this, ToolbarViewModel.ToolbarViewModelFactory(this)).get(ToolbarViewModel::class.java)
    }
    private lateinit var binding: ActivityFollowRequestBinding
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * The minimum number of rows the list must hold before scrolling to the end asks for another
     * page.
     */
    private var TOTAL_ITEM_PER_PAGE = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow_request)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        binding.vmFollowRequest = vmFollowRequest
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.follow_request)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
    }

    override fun initListeners() {
        // Only the back icon's id is acted on; any other id falls through without effect.
        vmToolbar.navigateToDetails.observe(this) {
            when (it.contentIfNotHandled) {
                binding.includeHeader.ivBack.id -> onBackPressed()
            }
        }
    }

    override fun initData() {
        // The stored user JSON is parsed into Login.Data; the view model's requests read its id
        // with !!, so this must run before any request is sent.
        vmFollowRequest.user.value =
            Gson().fromJson(
                SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String,
                Login.Data::class.java
            )
        mLinearLayoutManager = LinearLayoutManager(this@FollowRequestActivity)
        // The adapter wraps the view model's own list instance, so rows the response observer
        // appends appear after notifyDataSetChanged without a new list being handed over.
        binding.adapter =
            FollowRequestAdapter(vmFollowRequest.userList.value!!, this@FollowRequestActivity)
        binding.rvNotification.layoutManager = mLinearLayoutManager
        // Only the first page is requested here, and only when no response is held yet; later pages
        // are requested by the scroll listener.
        if (vmFollowRequest.usersRes.value == null) vmFollowRequest.apicallForGetUsers()
        getWithPagination()
    }

    override fun initContainerObserver() {
        vmFollowRequest.isContainerClickable.observe(this) {
            binding.root.enableDisableViewGroup(it)
        }
    }

    override fun initApiResponseObserver() {
        // Captured before observing because LiveData hands its current value to a new observer; a
        // response already held on re-creation was appended earlier, and the identity check skips
        // it so its rows are not added twice.
        val heldRes = vmFollowRequest.usersRes.value
        vmFollowRequest.usersRes.observe(this) {
            if (vmFollowRequest.usersRes.value != null && it !== heldRes) {
                if (vmFollowRequest.usersRes.value!!.data != null) {
                    vmFollowRequest.userList.value?.addAll(vmFollowRequest.usersRes.value!!.data!!)
                }
                binding.rvNotification.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun getWithPagination() {
        binding.rvNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading.
                if (dy > 0) {
                    val visibleItemCount: Int = mLinearLayoutManager!!.childCount
                    val totalItemCount: Int = mLinearLayoutManager!!.itemCount
                    val firstVisibleItemPosition: Int =
                        mLinearLayoutManager!!.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition: Int =
                        mLinearLayoutManager!!.findLastVisibleItemPosition()
                    // True means more pages remain and no request is pending; the view model sets
                    // it after each response.
                    if (vmFollowRequest.isLoading.value!!) {
                        // True once the last item is on screen, e.g. 10 items, first visible
                        // position 4 and 6 visible children: 4 + 6 = 10 >= 10.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            // A list shorter than one page, such as 7 rows, never asks for more.
                            if (firstVisibleItemPosition >= 0 && totalItemCount >= TOTAL_ITEM_PER_PAGE) {
                                // Cleared before the call so further scroll events start no
                                // duplicate requests until a response sets it again.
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
