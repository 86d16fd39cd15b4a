/*
 * Shows the viewed user's image posts in a three-column grid inside OtherUserProfileActivity.
 * onViewCreated binds the view model, stores the saved login data in it, starts the posts request
 * and then observes postRes. Each non-empty response replaces postList with its image posts and
 * builds a new adapter over that list. The view model is built by a factory that receives the host
 * activity, so this fragment only works when attached to that activity type.
 */
package com.torletor.justfriends.ui.fragments.other_profile_grid_post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torletor.justfriends.adapter.ProfileGridAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.databinding.FragmentOtherProfileGridPostBinding
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.GridSpacingItemDecoration
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class OtherProfileGridPostFragment : BaseFragment() {

    private lateinit var binding: FragmentOtherProfileGridPostBinding

    /**
     * The cast throws ClassCastException under any other host activity; lazy delays it until first
     * use, after the fragment is attached.
     */
    val otherUserActivity: OtherUserProfileActivity by lazy { requireActivity() as OtherUserProfileActivity }
    val vmProfile: OtherProfileGridPostViewModel by lazy {
        // ViewModelProvider returns an instance already in this fragment's store when one exists,
        // and the factory only runs otherwise, so the also block sets the current activity on the
        // returned instance every time.
        ViewModelProvider(this, OtherProfileGridPostViewModel.ProfileGridPostViewModelFactory(otherUserActivity)).get(
            OtherProfileGridPostViewModel::class.java
        ).also { it.activity = otherUserActivity }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOtherProfileGridPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
        initToolbar()
        initListeners()
        // initData starts the request before the observer is registered; this still works because
        // the result arrives later on the main thread, and LiveData also delivers its latest value
        // to a newly added observer.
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
        // The user comes from the saved session data, not from the profile being viewed; the posts
        // request takes its user id from the host activity's view model instead.
        vmProfile.user.value = Gson().fromJson<Login.Data>(
            SharedPreferenceUtility().getData(requireContext(), SP_USER_DATA, "") as String,
            Login.Data::class.java
        )
        vmProfile.apicallForGetPosts()
    }

    override fun initContainerObserver() {
    }

    override fun initApiResponseObserver() {
        vmProfile.postRes.observe(viewLifecycleOwner) {
            // A response with an empty data list leaves the previous list, decoration and adapter
            // unchanged.
            vmProfile.postRes.value?.let { resp ->
                if (resp.data!!.isNotEmpty()) {
                    vmProfile.postList.value?.apply {
                        // Only posts of type "image" reach the grid. All other types in the
                        // response are dropped. The list is replaced by each response's posts.
                        clear()
                        addAll(resp.data!!.filter { it.type == "image" })
                    }
                    // Spacing is added only once, so later responses don't stack another
                    // decoration on the same RecyclerView.
                    if (binding.rvPost.itemDecorationCount == 0) {
                        binding.rvPost.addItemDecoration(
                            GridSpacingItemDecoration(
                                vmProfile.spanCount, vmProfile.spacing, vmProfile.includeEdge
                            )
                        )
                    }
                    // A new adapter is made on each response, but it wraps the same mutable list
                    // instance that postList holds.
                    binding.adapter = ProfileGridAdapter(vmProfile.postList.value!!, otherUserActivity)
                }
            }


        }
    }
}
