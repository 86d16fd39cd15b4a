/*
 * Shows the signed-in user's own posts in a list. When the view is created, it loads the stored
 * user into the view model, remembers the post response the view model already holds, and empties
 * the accumulated list. It then asks the view model to fetch posts again. The response observer
 * skips that remembered response, so a retained value that is re-delivered when observing starts
 * is not appended a second time. The init order matters: initData must set the user before the
 * fetch, because the fetch force-unwraps the user id.
 */
package com.torletor.justfriends.ui.fragments.profile_activity_post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torletor.justfriends.adapter.my_post_adapter.MyPostAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.FragmentProfileActivityPostBinding
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class ProfileActivityPostFragment : BaseFragment() {

    private lateinit var binding: FragmentProfileActivityPostBinding
    /**
     * The post response held before this view's fetch; the observer ignores it by identity.
     */
    private var staleRes: Any? = null
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    /**
     * The view model is scoped to the fragment and can outlive an activity, so its activity
     * reference is reset to the current one on first access.
     */
    val vmProfile: ProfileActivityPostViewModel by lazy {
        ViewModelProvider(
            this, ProfileActivityPostViewModel.ProfileGridPostViewModelFactory(homeActivity)
        ).get(ProfileActivityPostViewModel::class.java).also { it.activity = homeActivity }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileActivityPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
        initToolbar()
        initListeners()
        // Runs before the response observer is registered, so a retained response is captured in
        // staleRes before LiveData re-delivers it.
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

    override fun initListeners() {
    }

    override fun initData() {
        // Reads the logged-in user as JSON from shared preferences; the post requests take the
        // user id from this value.
        vmProfile.user.value = Gson().fromJson(
            SharedPreferenceUtility().getData(requireContext(), SP_USER_DATA, "") as String,
            Login.Data::class.java
        )
        staleRes = vmProfile.postRes.value
        // The list is cleared in place, so the adapter built later shares this list object.
        vmProfile.postList.value?.clear()
        vmProfile.apicallForGetPosts()
    }

    override fun initApiResponseObserver() {
        vmProfile.postRes.observe(viewLifecycleOwner) {
            val value = vmProfile.postRes.value
            // Identity comparison, so only a newly published response is appended, not the one
            // captured in initData.
            if (value != null && value !== staleRes) {
                if (value.data!!.isNotEmpty()) {
                    vmProfile.postList.value?.addAll(value.data!!)
                    // A new adapter is built on each non-empty response over the whole accumulated
                    // list.
                    binding.rvPost.adapter = MyPostAdapter(
                        vmProfile.postList.value!!,
                        homeActivity,
                        this
                    )
                }
            }
        }
    }

    override fun initContainerObserver() {
    }

}
