/*
 * Shows another user's profile and lets the viewer follow or unfollow them, block or unblock them,
 * report them, message them or join their live stream. onCreate runs the init steps in a fixed
 * order. The binding must exist before the lazily built view models are first used, and initData
 * must assign the live-viewer listener before the profile observer can register it. initData loads
 * the user id and the logged-in user, then requests the profile. Each profile emission redraws the
 * header, the follow button and the private-account view, and moves the live indicator's database
 * listener to that user.
 */
package com.torletor.justfriends.ui.activity.others_profile

import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.example.library.util.enableDisableViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.OtherProfileViewPagerAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityOtherUserProfileBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.ui.activity.live_stream.AgoraActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showToast

/**
 * Most state sits in OthersProfileViewModel. The activity observes its LiveData and writes flag
 * changes back into profileBean before calling the API, so the next tap and the next popup read
 * the new value.
 */
class OtherUserProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityOtherUserProfileBinding
    /**
     * Root reference of the realtime database. Viewer nodes are read as LiveUsers/<id>/Viewers
     * under it.
     */
    var database: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Assigned in initData and reused for every viewers node, so it can be removed from the old
     * reference and added to the new one.
     */
    lateinit var liveUserListener: ValueEventListener
    /**
     * The viewers node the listener is attached to at present. It is null before the first profile
     * emission and after onDestroy.
     */
    private var liveUserRef: DatabaseReference? = null

    /**
     * The factory receives the activity and binding. ViewModelProvider hands back a retained
     * instance after recreation, so the also block points activity and binding at the current
     * screen each time the lazy value is first resolved. It must not be touched before binding is
     * set in onCreate.
     */
    val vmOthersProfile: OthersProfileViewModel by lazy {
        ViewModelProvider(this, OthersProfileViewModel.ProfileViewModelFactory(this, binding)).get(
            OthersProfileViewModel::class.java
        ).also { it.activity = this; it.binding = binding }
    }
    /**
     * Shared toolbar model. The header layout binds to it for the back icon and the title.
     */
    private val vmToolbar: ToolbarViewModel by lazy {
        ViewModelProvider(
            this,
            ToolbarViewModel.ToolbarViewModelFactory(this)
        ).get(ToolbarViewModel::class.java)
    }

    /**
     * The order matters. setContentView assigns binding before initComponent first resolves the
     * view models. initData sets liveUserListener before initApiResponseObserver adds it to a
     * database reference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_user_profile)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        // Asks the database client to keep the root location synced in its local cache.
        database.keepSynced(true)
        binding.vmProfile = vmOthersProfile
        binding.includeHeader.vmToolbar = vmToolbar
        // Without a lifecycle owner, the binding expressions would not react to LiveData changes
        // in the view models.
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        // Only the start (back) icon is shown. The end icon stays hidden.
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_back_arrow)
    }

    override fun initListeners() {
        // Toolbar clicks arrive as view ids. Only the back icon's id is handled, and it acts like
        // the system back button.
        vmToolbar.navigateToDetails.observe(this) {
            it.contentIfNotHandled?.let { intValue ->
                when (intValue) {
                    binding.includeHeader.ivBack.id -> onBackPressed()
                }
            }
        }

        binding.tvTown.setOnClickListener {
            // The query is the town text as displayed, for example "A,B" when both town and
            // country are known. It is appended to the URL as is.
            val uri = "http://maps.google.co.in/maps?q=" + binding.tvTown.text
            // setClassName makes the intent explicit, aimed at one package and activity instead of
            // letting the system pick a handler.
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
            startActivity(intent)
        }

        // Each tap builds a fresh popup, so the block title always reflects the current is_blocked
        // value.
        binding.tvBlockUnblock.setOnClickListener { v ->
            val popupMenu = PopupMenu(this@OtherUserProfileActivity, v)
            popupMenu.menuInflater
                .inflate(R.menu.menu_report_user, popupMenu.menu)

            // The second menu item is retitled. It reads Block while is_blocked is "0" and Unblock
            // for any other value, including a missing profile.
            if (vmOthersProfile.profileBean.value?.is_blocked == "0") {
                val item = popupMenu.menu.getItem(1)
                item.title = getString(R.string.block)
            } else {
                val item = popupMenu.menu.getItem(1)
                item.title = getString(R.string.unblock)
            }

            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_block -> {

                        // Flips the local flag before the request so the next popup shows the
                        // opposite action. "0" becomes "1", and anything else becomes "0".
                        if (vmOthersProfile.profileBean.value?.is_blocked == "0") {
                            vmOthersProfile.profileBean.value?.is_blocked = "1"
                        } else {
                            vmOthersProfile.profileBean.value?.is_blocked = "0"
                        }

                        // other_user_id must already be set by initData. The !! throws if it is
                        // still null.
                        vmOthersProfile.apiCallBlockUnblock(
                            vmOthersProfile.other_user_id.value!!.toString()
                        )
                    }

                    R.id.menu_report -> {

                        // A new dialog is built each time Report is chosen. Its views are looked
                        // up by id in dialog_report_user.
                        val reportDialog = Dialog(this, R.style.WideDialogSecond)
                        reportDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        reportDialog.setContentView(R.layout.dialog_report_user)

                        val rg = reportDialog.findViewById<View>(R.id.reportRadioGroup) as RadioGroup
                        val submit = reportDialog.findViewById<View>(R.id.submit) as AppCompatButton
                        val cancel = reportDialog.findViewById<View>(R.id.cancel) as AppCompatButton
                        val reportText = reportDialog.findViewById<View>(R.id.report) as AppCompatEditText
                        cancel.setOnClickListener {
                            reportDialog.dismiss()
                        }
                        // The callback passes the checked button's id. That id is turned into a
                        // child index, and the free-text field appears only for the sixth option
                        // (index 5).
                        rg.setOnCheckedChangeListener { _, position ->
                            val radioButton = rg.findViewById<View>(position)
                            val idx = rg.indexOfChild(radioButton)
                            if (idx == 5) {
                                reportText.visibility = View.VISIBLE
                            } else {
                                reportText.visibility = View.GONE
                            }
                        }
                        // The ids are looked up again here instead of reusing the change
                        // listener's value, because the submit button can be pressed without any
                        // change event.
                        submit.setOnClickListener {
                            // get selected radio button from radioGroup
                            val selectedId: Int = rg.checkedRadioButtonId
                            // find the radiobutton by returned id
                            val radioButton = rg.findViewById<View>(selectedId)
                            // With nothing checked the id is -1, no view is found, and idx is -1,
                            // which the check below rejects, keeping the dialog open.
                            val idx = rg.indexOfChild(radioButton)

                            var report = reportText.text.toString()
                            // A reason must be chosen; the typed text is required only for
                            // option 5. The fixed reasons ignore it.
                            if (idx == -1 || (idx == 5 && report.isEmpty())) {
                                Toast.makeText(
                                    this@OtherUserProfileActivity,
                                    "" + getString(R.string.please_enter_report),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setOnClickListener
                            }

                            // Indexes 0 to 4 send a fixed reason string and ignore the typed text.
                            // Index 5 sends the typed text. Any other index also sends the typed
                            // text, without the emptiness check.
                            when (idx) {
                                5 -> {
                                    // The callback receives a message that is shown as a toast.
                                    // The dialog is dismissed right after the call is made, not
                                    // when the reply arrives.
                                    vmOthersProfile.apiCallReportUser(report) {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                                1 -> {
                                    vmOthersProfile.apiCallReportUser("Creator name or info personal") {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                                2 -> {
                                    vmOthersProfile.apiCallReportUser("False information") {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                                3 -> {
                                    vmOthersProfile.apiCallReportUser("Bulling or harassment") {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                                4 -> {
                                    vmOthersProfile.apiCallReportUser("It's spam") {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                                0 -> {
                                    vmOthersProfile.apiCallReportUser("Sexual content or Nudity") {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                                else -> {
                                    vmOthersProfile.apiCallReportUser(report) {
                                        showToast(
                                            this@OtherUserProfileActivity,
                                            it
                                        )
                                    }
                                }
                            }
                            reportDialog.dismiss()
                        }
                        // Back and outside touches are disabled, so the dialog closes only through
                        // Cancel or a submit that passes the check.
                        reportDialog.setCancelable(false)
                        reportDialog.setCanceledOnTouchOutside(false)
                        reportDialog.show()
                    }
                }
                // Returning true marks every menu click as consumed.
                true
            }
            popupMenu.show()
        }

        // Clicks routed through the profile view model carry a view id. Only non-null content is
        // acted on.
        vmOthersProfile.navigateToDetails.observe(this) {
            it.contentIfNotHandled?.let { intValue ->
                when (intValue) {
                    // Followers opens the list screen on tab 0, and the Following branch below
                    // uses tab 1. is_my_profile is true only when a logged-in user was loaded and
                    // their id equals the viewed id. Otherwise it is false.
                    binding.clFollowers.id -> {
                        val data = HashMap<String, Any?>()
                        data["is_my_profile"] = vmOthersProfile.user.value?.let { user ->
                            vmOthersProfile.other_user_id.value!! == user.id
                        } ?: run { false }

                        data["position"] = 0
                        data["user_id"] = vmOthersProfile.other_user_id.value!!

                        val intent = Intent(this, FollowerFollowingActivity::class.java)
                        intent.putExtra("map_data", data)
                        startActivity(intent)
                    }
                    binding.clFollowing.id -> {
                        val data = HashMap<String, Any?>()
                        data["position"] = 1
                        data["user_id"] = vmOthersProfile.other_user_id.value!!
                        data["is_my_profile"] = vmOthersProfile.user.value?.let { user ->
                            vmOthersProfile.other_user_id.value!! == user.id
                        } ?: run { false }
                        val intent = Intent(this, FollowerFollowingActivity::class.java)
                        intent.putExtra("map_data", data)
                        startActivity(intent)
                    }
                    // The button is restyled and the flag updated before the request. "1" leads to
                    // unfollow and sets "0". "0" leads to follow and sets "1" on a public ("Y")
                    // account or "2" (requested) on any other account. A value of "2" or null
                    // matches neither branch, so the tap does nothing.
                    binding.tvFollow.id -> {
                        if (vmOthersProfile.profileBean.value?.is_followed == "1") {
                            binding.tvFollow.text = getString(R.string.follow)
                            binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.white))
                            binding.tvFollow.setBackgroundResource(R.drawable.bg_square_purple)
                            vmOthersProfile.profileBean.value?.is_followed = "0"
                            vmOthersProfile.apicallForUnfollow(
                                vmOthersProfile.other_user_id.value!!.toString()
                            )
                        } else if (vmOthersProfile.profileBean.value?.is_followed == "0") {
                            binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.purple))
                            binding.tvFollow.setBackgroundResource(R.drawable.bg_square_purple_border)
                            if (vmOthersProfile.profileBean.value?.is_public == "Y") {
                                vmOthersProfile.profileBean.value?.is_followed = "1"
                                binding.tvFollow.text = getString(R.string.following)
                            } else {
                                vmOthersProfile.profileBean.value?.is_followed = "2"
                                binding.tvFollow.text = getString(R.string.requested)
                            }

                            vmOthersProfile.apicallForfollow(
                                vmOthersProfile.other_user_id.value!!.toString()
                            )
                        }
                    }
                }
            }
        }

        // Selected tab icons are tinted purple and deselected ones black. Reselecting a tab
        // changes nothing.
        binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabIconColor =
                    ContextCompat.getColor(this@OtherUserProfileActivity, R.color.purple)
                tab?.icon?.colorFilter = PorterDuffColorFilter(tabIconColor, PorterDuff.Mode.SRC_ATOP)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabIconColor =
                    ContextCompat.getColor(this@OtherUserProfileActivity, R.color.black)
                tab?.icon?.colorFilter =
                    PorterDuffColorFilter(tabIconColor, PorterDuff.Mode.SRC_ATOP)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    /**
     * The launching intent must carry a HashMap under map_data whose user_id is an Int. The casts
     * throw otherwise.
     */
    override fun initData() {
        (intent.extras?.get("map_data") as HashMap<*, *>).also {
            vmOthersProfile.other_user_id.value = (it["user_id"] as Int)
        }

        // The logged-in user is read from a JSON string in shared preferences, with an empty
        // string as the default. Code that uses it handles a null user with safe calls.
        vmOthersProfile.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(
                this,
                SP_USER_DATA,
                ""
            ) as String,
            Login.Data::class.java
        )

        // The request is sent before the observers are attached. LiveData still hands the latest
        // profile value to the observer added in initApiResponseObserver.
        vmOthersProfile.apicallForGetProfile()

        binding.viewPager.adapter = OtherProfileViewPagerAdapter(this)
        // Swiping is turned off, so pages change only through the tabs. A limit of 2 keeps both
        // pages built.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2
        // The mediator gives position 0 the grid icon and every other position the activity icon.
        // attach() links the tabs to the pager's pages.
        TabLayoutMediator(
            binding.tabsLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                if (position == 0) {
                    tab.icon = ContextCompat.getDrawable(
                        this@OtherUserProfileActivity,
                        R.drawable.ic_grid
                    )
                } else {
                    tab.icon = ContextCompat.getDrawable(
                        this@OtherUserProfileActivity,
                        R.drawable.ic_activity
                    )
                }
            }
        ).attach()

        /**
        Live indicator for viewer
         */
        liveUserListener = object : ValueEventListener {
            // Any non-null value at the viewers node shows the live indicator. An absent node
            // hides it.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.e("TAG", dataSnapshot.toString())
                if (dataSnapshot.value != null) {
                    binding.llLiveIndicator.setVisibility(View.VISIBLE)
                } else {
                    binding.llLiveIndicator.setVisibility(View.GONE)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.e("TAG", databaseError.toString())
            }
        }
    }

    /**
     * Passes the view model's clickable flag to enableDisableViewGroup for the whole root layout.
     */
    override fun initContainerObserver() {
        vmOthersProfile.isContainerClickable.observe(this) { isClickable ->
            enableDisableViewGroup(binding.root, isClickable)
        }
    }

    override fun initApiResponseObserver() {
        // This runs on every profile emission, including the one already present when the observer
        // is attached.
        vmOthersProfile.profileBean.observe(this) { profileBean ->
            vmToolbar.title.value = getString(
                R.string.at_username,
                profileBean.username
            )
            binding.profileUrl = profileBean.user_image

            // Town and country are joined with a comma when both are present. A single value is
            // used alone, and an empty string is used when both are null.
            if (profileBean.town == null && profileBean.country == null) {
                binding.town = ""
            } else if (profileBean.town != null && profileBean.country == null) {
                binding.town = profileBean.town
            } else if (profileBean.town == null && profileBean.country != null) {
                binding.town = profileBean.country
            } else if (profileBean.town != null && profileBean.country != null) {
                binding.town = (profileBean.town + "," + profileBean.country)
            }

            if (profileBean.is_public == "Y") {
                binding.tabsLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
                binding.llPrivateAccountView.visibility = View.GONE
                // A public account's posts and activity tabs show whether or not it is followed;
                // is_followed only sets the button.
                if (profileBean.is_followed == "1") {
                    binding.tvFollow.text = getString(R.string.following)
                    binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.purple))
                    binding.tvFollow.setBackgroundResource(R.drawable.bg_square_purple_border)
                    binding.tabsLayout.visibility = View.VISIBLE
                    binding.viewPager.visibility = View.VISIBLE
                    binding.llPrivateAccountView.visibility = View.GONE
                } else {
                    binding.tvFollow.text = getString(R.string.follow)
                    binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.tvFollow.setBackgroundResource(R.drawable.bg_square_purple)
                }
            } else {
                if (profileBean.is_followed == "1") {
                    binding.tvFollow.text = getString(R.string.following)
                    binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.purple))
                    binding.tvFollow.setBackgroundResource(R.drawable.bg_square_purple_border)
                    binding.tabsLayout.visibility = View.VISIBLE
                    binding.viewPager.visibility = View.VISIBLE
                    binding.llPrivateAccountView.visibility = View.GONE
                } else {
                    binding.tvFollow.text = getString(R.string.follow)
                    binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.tvFollow.setBackgroundResource(R.drawable.bg_square_purple)
                    binding.tabsLayout.visibility = View.GONE
                    binding.viewPager.visibility = View.GONE
                    binding.llPrivateAccountView.visibility = View.VISIBLE
                }
            }

            /**
            Live indicator for viewer
             */
            liveUserRef?.removeEventListener(liveUserListener)
            // The path uses the profile's own id, which comes from the loaded profile rather than
            // from other_user_id.
            liveUserRef = database
                .child("LiveUsers")
                .child(profileBean.id)
                .child("Viewers")
            liveUserRef?.addValueEventListener(liveUserListener)
        }
    }

    /**
     * Detaches the listener so database updates stop reaching views of a destroyed activity. It is
     * skipped when no profile ever arrived.
     */
    override fun onDestroy() {
        liveUserRef?.removeEventListener(liveUserListener)
        liveUserRef = null
        super.onDestroy()
    }

    /**
     * Takes a View so it can act as a click handler, and the view is not read. Ids are passed to
     * the chat screen as strings, and the name joins the first and last names with a space.
     */
    fun openConversation(view: View) {
        val intent = Intent(this@OtherUserProfileActivity, ChatActivity::class.java)
        intent.putExtra(
            "LoggedInUser",
            vmOthersProfile.user.value?.id.toString()
        )
        intent.putExtra(
            "receiver",
            vmOthersProfile.other_user_id.value.toString()
        )
        intent.putExtra(
            "receiverName",
            (vmOthersProfile.profileBean.value?.first_name + " " + vmOthersProfile.profileBean.value?.last_name)
        )
        intent.putExtra(
            "receiverPicture",
            vmOthersProfile.profileBean.value?.user_image
        )
        startActivity(intent)
    }

    /**
     * ChannelName carries the viewed user's id, Type is fixed at 2, and the Viewer extras describe
     * the logged-in user from shared preferences.
     */
    fun openLive(view: View) {
        val intent = Intent(this@OtherUserProfileActivity, AgoraActivity::class.java)
        intent.putExtra(
            "ChannelName",
            vmOthersProfile.other_user_id.value
        )
        intent.putExtra("Type", 2)
        intent.putExtra(
            "ViewerId",
            vmOthersProfile.user.value?.id
        )
        intent.putExtra(
            "ViewerName",
            (vmOthersProfile.user.value?.firstName + " " + vmOthersProfile.user.value?.lastName)
        )
        intent.putExtra(
            "ViewerPic",
            vmOthersProfile.user.value?.userImage
        )

        startActivity(intent)

    }
}
