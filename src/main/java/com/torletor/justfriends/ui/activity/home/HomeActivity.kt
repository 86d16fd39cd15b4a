/*
 * Hosts the home screen: a five-tab bar whose selection drives a Navigation component host and is
 * persisted in shared preferences. onCreate inflates the data-bound layout and wires the lazily
 * built HomeViewModel, then initData loads the stored user, requests the notification count, marks
 * the user online and builds the tabs. Tab selection navigates, saves the index and recolours
 * icons. Unselecting a tab resets its icon colour. A destination listener shows the tab bar on the
 * five tab destinations. The last saved tab is reselected after layout.
 */
package com.torletor.justfriends.ui.activity.home

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityHomeBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_SELECTED_TAB
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.getResDrawable

class HomeActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Tab position to view: 0 viewOne, 1 viewTwo, 2 viewFive, 3 viewThree, 4 viewFour. The colour
     * methods follow the same mapping, so a tab moved in setTabs must also be moved there.
     */
    private lateinit var viewOne: View
    private lateinit var viewTwo: View
    private lateinit var viewThree: View
    private lateinit var viewFour: View
    private lateinit var viewFive: View
    private lateinit var binding: ActivityHomeBinding
    /**
     * Both stay null until setUpViews runs, so the safe calls in onTabSelected navigate nothing
     * before then.
     */
    private var navController: NavController? = null
    private var navOptions: NavOptions? = null
    /**
     * Built on first access, which is initComponent in onCreate; the factory gets this activity,
     * and the back-reference is set on every access.
     */
    val vmHome: HomeViewModel by lazy {
        ViewModelProvider(
            this, HomeViewModel.HomeViewModelFactory(
                this
            )
        ).get(
            HomeViewModel::class.java
        ).also { it.activity = this }
    }

    /**
     * Life Cycle Methods of Activity
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // initComponent must come first: initData and later steps read vmHome through the binding.
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }
    /**
     * Other Methods
     */
    override fun initComponent() = binding.run {
        vmHome = this@HomeActivity.vmHome
        lifecycleOwner = this@HomeActivity
    }

    private fun setTabs() {
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent so the tab supplies the layout params when the view becomes its
        // customView.
        viewOne = inflater.inflate(R.layout.social_tab_layout_view, null)
        viewOne.findViewById<ImageView>(R.id.iv_tab_icon)
            .setImageDrawable(this.getResDrawable(R.drawable.ic_home))
        binding.tabLayout.getTabAt(0)?.customView = viewOne
        // Only viewOne exists at this point; setSelectedColor(0) touches only viewOne, so this
        // call is valid this early.
        setSelectedColor(0)


        viewTwo = LayoutInflater.from(this).inflate(R.layout.social_tab_layout_view, null)
        viewTwo.findViewById<ImageView>(R.id.iv_tab_icon)
            .setImageDrawable(this.getResDrawable(R.drawable.ic_make_friends))
        binding.tabLayout.getTabAt(1)?.customView = viewTwo


        viewThree = LayoutInflater.from(this).inflate(R.layout.social_tab_layout_view, null)
        viewThree.findViewById<ImageView>(R.id.iv_tab_icon)
            .setImageDrawable(this.getResDrawable(R.drawable.ic_heart))
        // Only the tab 3 view hides its dot here; the other tabs keep whatever visibility the
        // layout gives.
        viewThree.findViewById<ImageView>(R.id.iv_notification_dot).setVisibility(View.INVISIBLE)
        binding.tabLayout.getTabAt(3)?.customView = viewThree

        viewFour = LayoutInflater.from(this).inflate(R.layout.social_tab_layout_view, null)
        viewFour.findViewById<ImageView>(R.id.iv_tab_icon)
            .setImageDrawable(this.getResDrawable(R.drawable.ic_profile))
        binding.tabLayout.getTabAt(4)?.customView = viewFour

        viewFive = LayoutInflater.from(this).inflate(R.layout.social_tab_layout_view, null)
        viewFive.findViewById<ImageView>(R.id.iv_tab_icon)
            .setImageDrawable(this.getResDrawable(R.drawable.ic_search))
        binding.tabLayout.getTabAt(2)?.customView = viewFive
    }

    override fun initData() {
        val database = FirebaseDatabase.getInstance().reference
        // Asks the Firebase client to keep the root location synced in its local cache.
        database.keepSynced(true)
        // The user JSON saved under SP_USER_DATA is parsed into Login.Data before the view model
        // calls that follow.
        vmHome.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String,
            Login.Data::class.java)
        vmHome.apicallForGetNotificationCount()
        vmHome.setonline(database)
        // setTabs must run before setUpViews registers the tab listener, because the colour
        // callbacks dereference the lateinit views.
        setTabs()
        setUpViews()
        handleBottomNavigation()

    }

    override fun initToolbar() {

    }

    override fun initListeners() {

    }

    fun setUpViews() {
        navController = findNavController(R.id.navHostFragment)
        // Single-top plus popping up to the start destination (not inclusive) means switching
        // tabs, e.g. home→profile→search, leaves only start→search on the back stack.
        navOptions = navController?.graph?.let {
            NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(it.startDestination, false).build()
        }
        binding.tabLayout.addOnTabSelectedListener(this)
    }


    /**
     * Fragment Navigation Methods
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Unselect fires before select, so the old icon turns black and this one purple.
            setSelectedColor(tab.position)
            when (tab.position) {
                0 -> {
                    // The saved index is read back by handleBottomNavigation to restore this tab
                    // on the next launch.
                    SharedPreferenceUtility().setData(this, SP_SELECTED_TAB, 0)
                    navController?.navigate(R.id.tab_home, null, navOptions)
                }
                1 -> {
                    SharedPreferenceUtility().setData(this, SP_SELECTED_TAB, 1)
                    navController?.navigate(R.id.tab_make_friends, null, navOptions)
                }
                2 -> {
                    SharedPreferenceUtility().setData(this, SP_SELECTED_TAB, 2)
                    navController?.navigate(R.id.tab_discover_post, null, navOptions)
                }
                3 -> {
                    SharedPreferenceUtility().setData(this, SP_SELECTED_TAB, 3)
                    navController?.navigate(R.id.tab_notification, null, navOptions)
                    // Opening notifications clears the unread dot on that same tab.
                    showHideBottomDotInTabLayout(false, 3)
                }
                4 -> {
                    SharedPreferenceUtility().setData(this, SP_SELECTED_TAB, 4)
                    navController?.navigate(R.id.tab_profile, null, navOptions)
                }
            }
        }
    }

    /**
     * Looks the dot up inside the tab's own view, so it works for any position whose custom view
     * has iv_notification_dot; a missing tab or view does nothing.
     */
    fun showHideBottomDotInTabLayout(needToShow: Boolean, tabPosition: Int) {
        val tab = binding.tabLayout.getTabAt(tabPosition)
        tab?.view?.findViewById<ImageView>(R.id.iv_notification_dot)
            ?.setVisibility(if (needToShow) View.VISIBLE else View.INVISIBLE)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            setDefaultColor(tab.position)
        }
    }

    /**
     * Reselecting neither navigates nor recolours.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun setDefaultColor(position: Int) {
        val color = ContextCompat.getColor(
            this,
            R.color.black
        )
        // SRC_ATOP tints the icon's opaque pixels with the colour and leaves transparent areas
        // clear.
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // Positions outside 0–4 match no branch and leave icons unchanged.
        when (position) {
            0 -> {
                viewOne.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            1 -> {
                viewTwo.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            2 -> {
                viewFive.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            3 -> {
                viewThree.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            4 -> {
                viewFour.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
        }
    }

    private fun setSelectedColor(position: Int) {
        val color = ContextCompat.getColor(
            this,
            R.color.purple
        )
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // Same position mapping as setDefaultColor, with the purple filter.
        when (position) {
            0 -> {
                viewOne.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            1 -> {
                viewTwo.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            2 -> {
                viewFive.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            3 -> {
                viewThree.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
            4 -> {
                viewFour.findViewById<ImageView>(R.id.iv_tab_icon).setColorFilter(filter)
            }
        }
    }

    /**
     * Fragment Navigation Methods
     */
    private fun hideBottomNavigation() {

    }

    private fun showBottomNavigation() {
        val bnvHome = binding.tabLayout
        bnvHome.visibility = View.VISIBLE
        // Fades the bar to full opacity over 100 ms after making it visible.
        bnvHome.animate().alpha(1.0f).setDuration(100)
    }

    private fun handleBottomNavigation() {
        findNavController(R.id.navHostFragment).addOnDestinationChangedListener { controller, destination, arguments ->
            when(destination.id){
                R.id.tab_home,
                R.id.tab_discover_post,
                R.id.tab_make_friends,
                R.id.tab_notification,
                R.id.tab_profile ->{
                    showBottomNavigation()
                }
                else -> {
                    hideBottomNavigation()
                }
            }
        }

        // Restore the last selected tab once the tab layout is laid out
        binding.tabLayout.post {
            // Moves the indicator without animation state (offset 0) to the saved index,
            // defaulting to 0.
            binding.tabLayout.setScrollPosition(
                SharedPreferenceUtility().getData(this, SP_SELECTED_TAB, 0) as Int,0f,
                true)
            // Selecting dispatches onTabSelected, which navigates and saves the index again. If it
            // is already the selected tab 0, only onTabReselected fires and nothing changes.
            binding.tabLayout.getTabAt(SharedPreferenceUtility().getData(this, SP_SELECTED_TAB, 0) as Int)?.select()
        }
    }



    /**
     * Multiple Obs Methods
     */
    override fun initApiResponseObserver() {

    }

    override fun initContainerObserver() {
    }
}
