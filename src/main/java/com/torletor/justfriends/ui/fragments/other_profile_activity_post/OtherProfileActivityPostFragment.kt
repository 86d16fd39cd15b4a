/*
 * Shows another user's posts in a list, backed by a view model created with the host profile
 * activity. On view creation it binds the view model, loads the logged-in user from shared
 * preferences, requests posts only if no response is held yet, and then observes the response.
 * Each new non-empty response is appended to the shared post list, and the list is re-rendered
 * with a fresh adapter.
 */
package com.torletor.justfriends.ui.fragments.other_profile_activity_post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torletor.justfriends.adapter.other_post_adapter.OtherPostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.databinding.FragmentOtherProfileActivityPostBinding
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class OtherProfileActivityPostFragment : BaseFragment() {
    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    val profileActivity: OtherUserProfileActivity by lazy {
        requireActivity() as OtherUserProfileActivity
    }

    /**
     * Created on first access in initComponent; activity is reassigned on every creation because
     * the view model can outlive the activity.
     */
    val vmProfile: OtherProfileActivityPostViewModel by lazy {
        ViewModelProvider(
            this,
            OtherProfileActivityPostViewModel.ProfileGridPostViewModelFactory(profileActivity)
        )[OtherProfileActivityPostViewModel::class.java].also { it.activity = profileActivity }
    }

    private lateinit var binding: FragmentOtherProfileActivityPostBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOtherProfileActivityPostBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Order matters: the binding needs the view model before initData can trigger a fetch, and the
     * observer is registered after data is requested.
     */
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
        binding.vmProfile = vmProfile
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {

    }

    override fun initListeners() {}
    override fun initData() {
        // Logged-in user is stored as JSON in shared preferences
        vmProfile.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(requireContext(), SP_USER_DATA, "") as String,
            Login.Data::class.java
        )
        // A held response, for example after recreation, skips a second fetch.
        if (vmProfile.postRes.value == null) vmProfile.apicallForGetPosts()


    }

    override fun initContainerObserver() {

    }

    override fun initApiResponseObserver() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. A response held
        // when the view is created is already in postList.
        val appendedRes = vmProfile.postRes.value
        vmProfile.postRes.observe(viewLifecycleOwner) {
            vmProfile.postRes.value?.apply {
                // Empty data leaves the list unchanged, and null data throws.
                if (this.data!!.isNotEmpty()) {
                    if (this !== appendedRes) vmProfile.postList.value?.addAll(this.data)
                    // A new adapter is set for each response instead of notifying the old one.
                    binding.rvPost.adapter =
                        OtherPostAdapter(
                            vmProfile.postList.value!!,
                            profileActivity,
                            this@OtherProfileActivityPostFragment
                        )
                }
            }
        }

    }


}
