/*
 * Shows a swipeable stack of user cards, fetched a page at a time, with ad cards mixed in among
 * them. The layout binds to a view model scoped to this fragment and built from the host
 * HomeActivity, plus a toolbar view model, and onViewCreated wires everything in a fixed order. A
 * right swipe, made by hand or through actionSkip, asks the view model to send a follow request.
 * Each card that appears pushes its position into the view model, and reaching the second-to-last
 * item requests another page. Each response is appended to the view model's userList, which the
 * adapter holds directly, so later pages need only a range-insert notification.
 */
package com.torletor.justfriends.ui.fragments.make_friends

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.example.library.util.enableDisableViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.UsersCardAdapter
import com.torletor.justfriends.bean.UserList
import com.torletor.justfriends.databinding.FragmentMakeFriendsBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.discoverfriends.MyFriendsActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.search.SearchActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

class MakeFriendsFragment : BaseFragment(), CardStackListener {

    /**
     * Assigned in onCreateView; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMakeFriendsBinding
    /**
     * Compared by identity, so a LiveData value that is delivered again, such as when a new view
     * starts observing, is not appended a second time.
     */
    private var lastAppendedUsersRes: UserList? = null
    /**
     * Created with this fragment as its CardStackListener, so swipe and appearance events arrive
     * in the overrides below.
     */
    private val manager by lazy { CardStackLayoutManager(requireContext(), this) }

    /**
     * The cast throws ClassCastException if any other activity hosts this fragment; the view model
     * factory and the toolbar navigation both rely on it.
     */
    val homeActivity: HomeActivity by lazy {
        requireActivity() as HomeActivity
    }
    /**
     * Scoped with ViewModelProvider(this), so it outlives a recreated view while the fragment
     * lives; initData and initApiResponseObserver account for the state it already holds.
     */
    val vmMakeFriends by lazy {
        ViewModelProvider(
            this,
            MakeFriendsViewModel.MakeFriendsViewModelFactory(homeActivity)
        )[MakeFriendsViewModel::class.java]
    }
    private val vmToolbar by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(requireContext())
        )[ToolbarViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMakeFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initComponent() {
        binding.apply {
            vmMakeFriends = this@MakeFriendsFragment.vmMakeFriends
            includeHeader.vmToolbar = vmToolbar
            lifecycleOwner = this@MakeFriendsFragment
        }
    }

    /**
     * The binding and layout manager are set up before any observer is registered, and initData
     * runs before the response observer records which response is already held.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComponent()
        initSwipeCardManager()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        initFetchDataObserver()
        showBannerAds()
    }

    /**
     * Runs MobileAds.initialize on every view creation, then loads one banner request into the
     * layout's ad view.
     */
    private fun showBannerAds() {
        //Google Ad
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    /**
     * Shows three cards, each lower card offset by 8 and scaled by 0.95. A swipe counts past 30%
     * of the threshold and tilts up to 20 degrees. Only horizontal directions are allowed, and
     * both programmatic swipe() and dragging work.
     */
    private fun initSwipeCardManager() {
        manager.apply {
            setStackFrom(StackFrom.None)
            setVisibleCount(3)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        // Change animations are turned off so that cards rebind without animating them.
        binding.cardStackView.layoutManager = manager
        (binding.cardStackView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
    }

    /**
     * The end icon ivChat shows search and the start icon ivBack shows add; initListeners matches
     * clicks on these view ids.
     */
    override fun initToolbar() {
        vmToolbar.apply {
            title.value = getString(R.string.title_make_friends)
            isStartIconVisible.value = true
            isEndIconVisible.value = true

        }
        binding.includeHeader.ivChat.setImageResource(R.drawable.ic_search)
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_add_square)
        binding.includeHeader.ivCommunity.visibility = View.VISIBLE
    }

    override fun initListeners() {
        binding.includeHeader.ivCommunity.setOnClickListener {
            requireActivity().apply {
                startActivity(Intent(this, MyFriendsActivity::class.java))
            }
        }
        // contentIfNotHandled hands each event out once, so a redelivered event does not reopen an
        // activity. ivBack opens CreatePostActivity, ivChat opens SearchActivity, and any other id
        // is ignored.
        vmToolbar.navigateToDetails.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { id ->
                when (id) {
                    binding.includeHeader.ivBack.id -> {
                        homeActivity.startActivity(
                            Intent(
                                homeActivity,
                                CreatePostActivity::class.java
                            )
                        )
                    }
                    binding.includeHeader.ivChat.id -> {
                        homeActivity.startActivity(
                            Intent(
                                homeActivity,
                                SearchActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the exact string "skip" swipes left; any other value swipes right and so leads to a
     * follow request in onCardSwiped. The setting stays on the manager for later programmatic
     * swipes.
     */
    fun actionSkip(action: String) {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(if (action == "skip") Direction.Left else Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        manager.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }

    /**
     * Left swipes do nothing. The call passes no user, so the view model must work out the target
     * from its own state.
     */
    override fun onCardSwiped(direction: Direction?) {
        if (direction == Direction.Right) {
            vmMakeFriends.apicallForSendFollowRequest()
        }
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {

    }

    /**
     * Example: with 12 items, the card at position 11 leaving is the last one and sets
     * isNodataAvailalble to false.
     */
    override fun onCardDisappeared(view: View?, position: Int) {
        vmMakeFriends.userList.value?.let {
            if (position == it.size - 1)
                vmMakeFriends.isNodataAvailalble.value = false
        }
    }

    /**
     * initFetchDataObserver reacts to this value to decide when to load the next page.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        vmMakeFriends.currentAppearedCardPosition.value = position
    }

    override fun onCardRewound() {

    }

    override fun onCardCanceled() {

    }

    override fun initData() {
        // A retained view model that holds a response has its users in userList already.
        if (vmMakeFriends.usersRes.value == null) vmMakeFriends.apicallForGetUsers()
    }

    /**
     * While isContainerClickable is false, every view under the root is disabled.
     */
    override fun initContainerObserver() {
        vmMakeFriends.isContainerClickable.observe(viewLifecycleOwner) {
            binding.root.enableDisableViewGroup(it)
        }
    }

    /**
     * -1 is skipped. Example: with 10 users and 2 ads (12 items), the card at position 10 triggers
     * the fetch. A null userList or isLoading throws through the !! operators.
     */
    private fun initFetchDataObserver() {
        vmMakeFriends.currentAppearedCardPosition.observe(viewLifecycleOwner) { position ->
            if (position != -1) {
                // Load the next page once the second-to-last card is shown
                if (position == vmMakeFriends.userList.value?.size!!.minus(2)) {
                    // isLoading is cleared before the call, so the same position emitted again
                    // does not start a second request until it is set true again.
                    if (vmMakeFriends.isLoading.value!!) {
                        vmMakeFriends.isLoading.value = false
                        vmMakeFriends.apicallForGetUsers()
                    }
                }
            }
        }
    }

    override fun initApiResponseObserver() {

        // Each response appends to the same userList instance that the adapter holds. A response
        // the retained view model already holds was appended for an earlier view.
        lastAppendedUsersRes = vmMakeFriends.usersRes.value
        vmMakeFriends.usersRes.observe(viewLifecycleOwner) {
            if (vmMakeFriends.usersRes.value != null) {
                // The list size before appending is where the inserted range starts.
                val sizeBefore = vmMakeFriends.userList.value!!.size
                // A response already recorded in lastAppendedUsersRes is skipped by identity, but
                // the adapter step below still runs.
                vmMakeFriends.usersRes.value!!.takeIf { it !== lastAppendedUsersRes }
                    ?.also { lastAppendedUsersRes = it }?.data?.let { users ->
                    // An ad card follows every fifth user
                    var count = 0
                    users.forEach { data ->

                        vmMakeFriends.userList.value?.add(data)

                        // Example: 12 users gain ads after the 5th and 10th, giving 14 items. The
                        // counter restarts with each response, so the 2 leftover users do not
                        // count toward the next page's first ad.
                        if (++count == 5) {
                            vmMakeFriends.userList.value?.add("Ads")
                            count = 0
                        }
                    }
                }

                // Page 1, or a new view, builds the adapter over the shared list; later pages only
                // notify the appended range, because the adapter already sees the appended items.
                if (vmMakeFriends.page.value == 1 || binding.cardStackView.adapter == null) {
                    binding.cardStackView.adapter =
                        UsersCardAdapter(vmMakeFriends.userList.value!!, homeActivity, this)
                } else {
                    // Example: sizeBefore 14 and 10 new users with 2 ads notify 12 items inserted
                    // at position 14.
                    binding.cardStackView.adapter?.notifyItemRangeInserted(
                        sizeBefore,
                        vmMakeFriends.userList.value!!.size - sizeBefore
                    )
                }
            }

        }

    }
}
