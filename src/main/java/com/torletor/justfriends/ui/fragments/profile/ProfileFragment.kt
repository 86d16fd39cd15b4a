/*
 * Shows the signed-in user's own profile inside HomeActivity. It binds a toolbar view model and a
 * profile view model to the inflated layout, then wires clicks to settings, maps, a bio-edit
 * dialog, the follower and following lists and profile editing. It also sets up a two-icon tab
 * pager. onViewCreated runs the setup steps in a fixed order, and the profile is fetched again on
 * every onResume.
 */
package com.torletor.justfriends.ui.fragments.profile

import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ProfileViewPagerAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.FragmentProfileBinding
import com.torletor.justfriends.ui.activity.ToolbarViewModel
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.edit_profile.EditProfileActivity
import com.torletor.justfriends.ui.activity.follower_following.FollowerFollowingActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.ui.fragments.settings.SettingActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import java.util.HashMap

class ProfileFragment : BaseFragment() {
    lateinit var binding: FragmentProfileBinding
    /**
     * Resolved lazily on first use, after the fragment is attached; the cast ties this fragment to
     * being hosted by HomeActivity.
     */
    val activity by lazy { requireActivity() as HomeActivity }

    private val vmToolbar by lazy {
        val factory = ToolbarViewModel.ToolbarViewModelFactory(requireContext())
        ViewModelProvider(this, factory)[ToolbarViewModel::class.java]
    }
    /**
     * The factory takes the binding, so the first access must come after onCreateView has assigned
     * it, or the lateinit read throws.
     */
    val vmProfile by lazy {
        val factory = ProfileViewModel.ProfileViewModelFactory(activity, binding)
        ViewModelProvider(this, factory)[ProfileViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. initComponent creates vmProfile once binding exists, and initData stores
     * the user whose id the follower and following clicks read later.
     */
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
        // The ads SDK is initialised before the banner in the layout is asked to load a request.
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }

    override fun initComponent() {
        binding.vmProfile = vmProfile
        binding.includeHeader.vmToolbar = vmToolbar
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
        vmToolbar.title.value = getString(R.string.title_profile)
        vmToolbar.isStartIconVisible.value = true
        vmToolbar.isEndIconVisible.value = false
        binding.includeHeader.ivCommunity.visibility = View.GONE
        // The toolbar's start icon is reused as an add-post button; the navigateToDetails observer
        // below maps its id to CreatePostActivity.
        binding.includeHeader.ivBack.setImageResource(R.drawable.ic_add_square)
    }

    override fun initListeners() {
        binding.tvSetting.setOnClickListener {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }

        binding.tvTown.setOnClickListener {
            // The town text is URL-encoded into the query, and setClassName restricts the view
            // intent to the Google Maps app.
            val gmmIntentUri = Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(binding.tvTown.text.toString()))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            startActivity(mapIntent)
        }

        binding.ivEdit.setOnClickListener {
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            val dialog = Dialog(requireContext(), R.style.WideDialogSecond)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_edit_bio)

            val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.submit)
            val btnDismiss = dialog.findViewById<AppCompatButton>(R.id.cancel)
            val etBio = dialog.findViewById<AppCompatEditText>(R.id.report)
            // The field is pre-filled with the bio currently shown, so the user edits rather than
            // retypes it.
            etBio.setText(binding.tvDesk.text)

            btnDismiss.setOnClickListener {
                dialog.dismiss()
            }

            btnSubmit.setOnClickListener {
                val bio = etBio.text.toString()
                // Only a zero-length entry is rejected; text of just spaces passes on to the API
                // call.
                if (bio.isEmpty()) {
                    Toast.makeText(requireContext(), "Please enter bio!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // On success the callback updates both the visible text and the cached profile
                // bean in place, so later reads see the new bio without a refetch. The dialog
                // closes right away without waiting for the response.
                vmProfile.apiCallEditBio(bio) {
                    binding.tvDesk.setText(bio)
                    vmProfile.profileBean.value?.data?.bio = bio
                }

                dialog.dismiss()
            }

            // With cancel and outside-touch disabled, only the Cancel and Submit buttons can close
            // the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        // Navigation runs only when contentIfNotHandled yields a non-null id; the id is then
        // matched against header view ids.
        vmToolbar.navigateToDetails.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let { id ->
                when (id) {
                    binding.includeHeader.ivBack.id -> {
                        activity.startActivity(Intent(activity, CreatePostActivity::class.java))
                    }

                    // The chat icon id is routed to SettingActivity, the same screen as the
                    // settings text view.
                    binding.includeHeader.ivChat.id -> {
                        activity.startActivity(Intent(activity, SettingActivity::class.java))
                    }
                }
            }
        })

        vmProfile.navigateToDetails.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let { id ->
                when (id) {
                    binding.clFollowers.id -> {
                        // The map travels as a serializable extra under "map_data". Position 0 is
                        // sent for the followers entry and 1 for following, with the user id taken
                        // from the user stored in initData.
                        val map = HashMap<String, Any>()
                        map["position"] = 0
                        map["user_id"] = vmProfile.user.value!!.id
                        map["is_my_profile"] = true
                        val intent = Intent(activity, FollowerFollowingActivity::class.java)
                        intent.putExtra("map_data", map)
                        activity.startActivity(intent)
                    }

                    binding.clFollowing.id -> {
                        val map = HashMap<String, Any>()
                        map["position"] = 1
                        map["user_id"] = vmProfile.user.value!!.id
                        map["is_my_profile"] = true
                        val intent = Intent(activity, FollowerFollowingActivity::class.java)
                        intent.putExtra("map_data", map)
                        activity.startActivity(intent)
                    }

                    binding.tvEdit.id -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                EditProfileActivity::class.java
                            )
                        )
                    }
                }
            }
        })

        binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // SRC_ATOP recolours only the icon's drawn pixels: black when a tab loses selection
            // and purple when it gains it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context!!,
                        R.color.black
                    ), PorterDuff.Mode.SRC_ATOP
                )
                tab?.icon?.setColorFilter(colorFilter)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context!!,
                        R.color.purple
                    ), PorterDuff.Mode.SRC_ATOP
                )
                tab?.icon?.setColorFilter(colorFilter)
            }
        })
    }

    override fun initData() {
        // Rebuilds the logged-in user from the JSON kept in shared preferences under SP_USER_DATA.
        vmProfile.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(
                requireContext(),
                SP_USER_DATA,
                ""
            ) as String, Login.Data::class.java
        )

        binding.viewPager.adapter = ProfileViewPagerAdapter(activity)
        // Swiping is off, so pages change only through the tabs. An offscreen limit of 2 keeps
        // neighbouring pages alive when switching.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2
        // Position 0 gets the grid icon; every other position falls to the activity icon.
        TabLayoutMediator(binding.tabsLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.icon = ContextCompat.getDrawable(activity, R.drawable.ic_grid)
                }
                else -> {
                    tab.icon = ContextCompat.getDrawable(activity, R.drawable.ic_activity)
                }
            }
        }.attach()
    }

    /**
     * Left empty; all observers for this screen are registered in initListeners.
     */
    override fun initContainerObserver() {
    }

    override fun initApiResponseObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume refreshes the profile after returning from screens such as
        // EditProfileActivity.
        vmProfile.apicallForGetProfile()
    }
}
