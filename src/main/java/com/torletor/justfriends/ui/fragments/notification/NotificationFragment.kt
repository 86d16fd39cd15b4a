/*
 * Shows the signed-in user's notifications as a paged list, with a customised header, a
 * follow-request entry and a banner ad. onViewCreated runs the init steps in a fixed order.
 * initData parses the stored user, binds an adapter to the view model's notificationList, asks for
 * the first page and attaches a scroll listener that requests later pages. Each new response is
 * appended to that same list by the response observer, which then refreshes the adapter. The view
 * model's isLoading flag is shared between the scroll listener and the view model so that only one
 * page request starts per scroll threshold.
 */
package com.torletor.justfriends.ui.fragments.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.library.util.enableDisableViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.NotificationAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.FragmentNotificationBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.follow_request.FollowRequestActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.search.SearchActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage

class NotificationFragment : BaseFragment(),NotificationAdapter.NotificationItemClicked {

    private lateinit var binding: FragmentNotificationBinding

    val homeActivity by lazy { requireActivity() as HomeActivity }

    /**
     * The factory receives binding, so this lazy value must not be read before onCreateView has
     * assigned binding, or the lateinit access throws.
     */
    val vmNotification: NotificationViewModel by lazy {
        ViewModelProvider(
            this,
            NotificationViewModel.NotificationViewModelFactory(
                homeActivity,
                binding
            )
        )[NotificationViewModel::class.java]
    }

    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(requireContext())
        )[ToolbarViewModel::class.java]
    }

    private var mLinearLayoutManager: LinearLayoutManager?=null

    /**
     * Paging starts only once the list holds at least this many rows. A first page shorter than 10
     * therefore never triggers a further request.
     */
    private var TOTAL_ITEM_PER_PAGE: Int = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initComponent and initData read vmNotification, which needs binding.
        // initApiResponseObserver runs after initData, so it records whatever response initData
        // found already held.
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        showBannerAds()

    }

    /**
     * The ads SDK is initialised each time the view is created, before the banner request is
     * built.
     */
    private fun showBannerAds() {
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    override fun initComponent() {
        binding.vmNotification = vmNotification
        binding.includeHeader.vmToolbar = vmToolbar
        binding.lifecycleOwner = this

    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.title_notification)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = true
        // The community icon is hidden. The chat and back icons are reused as search and
        // create-post buttons, and the listeners below key on their view ids.
        binding.includeHeader.ivCommunity.visibility = View.GONE
        binding.includeHeader.ivChat.setImageResource(R.drawable.ic_search)
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_add_square)
    }

    override fun initListeners() {
        vmToolbar.navigateToDetails.observe(viewLifecycleOwner) {
            // The action is a clicked view id. ivBack opens post creation and ivChat opens search,
            // matching the icons set in initToolbar.
            it.getContentIfNotHandled()?.let { action ->
                when (action) {
                    binding.includeHeader.ivBack.id ->  homeActivity.startActivity(Intent(homeActivity, CreatePostActivity::class.java))
                    binding.includeHeader.ivChat.id ->  homeActivity.startActivity(Intent(homeActivity, SearchActivity::class.java))
                }
            }
        }

        vmNotification.navigateToDetails.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { action ->
                when (action) {

                    binding.clFollowRequest.id -> {

                        homeActivity.startActivity(Intent(homeActivity, FollowRequestActivity::class.java))
                    }
                }
            }
        }
    }

    override fun initData() {
        // The stored login JSON is parsed into Login.Data and published as the view model's user.
        vmNotification.user.value = Gson().fromJson<Login.Data>(SharedPreferenceUtility().getData(requireContext(),
            SP_USER_DATA, "") as String,
            Login.Data::class.java)

        mLinearLayoutManager = LinearLayoutManager(homeActivity)
        // The adapter is built over the view model's list object, and the response observer later
        // adds rows to that same object before notifying the adapter. The !! requires the view
        // model to have created the list already.
        binding.adapter = NotificationAdapter(vmNotification.notificationList.value!!,
            homeActivity,this)

        binding.rvNotification.layoutManager =mLinearLayoutManager
        // The first page is requested before the scroll listener is attached. Later pages come
        // only from scrolling. A retained view model that holds a response has its rows already.
        if (vmNotification.notificationRes.value == null) vmNotification.apicallForGetNotifications()
        getWithPagination()
    }

    override fun initContainerObserver() {
        vmNotification.isContainerClickable.observe(viewLifecycleOwner) { isEnable ->
            binding.root.enableDisableViewGroup(isEnable)
        }
    }

    private fun getWithPagination() {

        binding.rvNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //check for scroll down
                if (dy > 0) {
                    // Example: 5 visible children, first visible position 6 and 11 items in total
                    // give 5 + 6 >= 11, and 11 >= 10, so the next page is requested. With only 8
                    // items in total the size check fails and nothing is requested.
                    val visibleItemCount: Int = mLinearLayoutManager!!.childCount
                    val totalItemCount: Int = mLinearLayoutManager!!.itemCount
                    val firstVisibleItemPosition: Int = mLinearLayoutManager!!.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition: Int = mLinearLayoutManager!!.findLastVisibleItemPosition()
                    // isLoading is read as "a request may start". It is cleared before the call,
                    // so further scroll events do nothing until it is set true again.
                    if (vmNotification.isLoading.value!!) {
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= TOTAL_ITEM_PER_PAGE
                        ) {
                            vmNotification.isLoading.value =false
                            vmNotification.apicallForGetNotifications()
                        }
                    }
                }
            }
        })
    }

    override fun initApiResponseObserver() {

        // A response already held when the view is created has been appended to the list before.
        val handledRes = vmNotification.notificationRes.value
        vmNotification.notificationRes.observe(viewLifecycleOwner) {
            // Only a response object different from the one held at setup is added. Its
            // notifications go to the end of the list, after the earlier pages.
            vmNotification.notificationRes.value?.takeIf { res -> res !== handledRes }?.let { it1 ->
                vmNotification.notificationList.value?.addAll(it1.data.notifications)
                binding.rvNotification.adapter?.notifyDataSetChanged()
            }
        }

        // A null follow request is ignored. Otherwise its user image is shown in ivProfile, with
        // bg_circle_user as the fallback drawable.
        vmNotification.lastFollowRequest.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                loadImage(homeActivity.applicationContext, it1.userImage, binding.ivProfile, R.drawable.bg_circle_user)

            }
        }
    }

    /**
     * A tap on a row's action passes that notification's id straight to the view model's follow
     * request.
     */
    override fun onNotificationClicked(id: String) {
        vmNotification.apicallForfollow(id)
    }
}
