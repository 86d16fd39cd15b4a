/*
 * Shows the signed-in user's own image posts in a three-column grid. onViewCreated binds the
 * layout to the view model, loads the stored user, requests the posts and then observes postRes.
 * The view model is built by a factory that takes the host HomeActivity, so this fragment must be
 * hosted by a HomeActivity. Each non-empty response refills the shared postList and attaches a new
 * adapter.
 */
package com.torletor.justfriends.ui.fragments.profile_grid_post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torletor.justfriends.adapter.ProfileGridAdapter
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.FragmentProfileGridPostBinding
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.BaseFragment
import com.torletor.justfriends.utils.GridSpacingItemDecoration
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility

class ProfileGridPostFragment : BaseFragment() {

  private lateinit var binding: FragmentProfileGridPostBinding

  /**
   * Activity Instance
   */
  val homeActivity: HomeActivity by lazy {
    // The cast throws ClassCastException if the host activity is not a HomeActivity.
    requireActivity() as HomeActivity
  }

  /**
   * Create ViewModel Instance to access its method and member
   */
  val vmProfile: ProfileGridPostViewModel by lazy {
    // The view model is scoped to this fragment and can outlive it across configuration changes,
    // so the activity is reassigned to the current HomeActivity.
    ViewModelProvider(this, ProfileGridPostViewModel.ProfileGridPostViewModelFactory(homeActivity)).get(
      ProfileGridPostViewModel::class.java
    ).also { it.activity = homeActivity }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentProfileGridPostBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // initComponent binds the view model before initData starts the request, and the response
    // arrives later on the main thread, after the observer is registered.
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

  override fun initListeners() {

  }

  override fun initData() {
    // The user has to be set before the request, because apicallForGetPosts reads its id.
    vmProfile.user.value = Gson().fromJson(
      SharedPreferenceUtility().getData(requireContext(), SP_USER_DATA, "") as String,
      Login.Data::class.java
    )
    vmProfile.apicallForGetPosts()
  }

  override fun initContainerObserver() {

  }

  override fun initApiResponseObserver() {

    vmProfile.postRes.observe(viewLifecycleOwner, {
      vmProfile.postRes.value?.let {
        // An empty data list leaves the grid unchanged; a null data list throws here.
        if (it.data!!.isNotEmpty()) {
          // Only image posts reach the grid; other types are dropped. The list is replaced by the
          // image posts of each response.
          vmProfile.postList.value?.clear()
          vmProfile.postList.value?.addAll(it.data!!.filter{it.type == "image"})
          // This check stops later responses from stacking another spacing decoration on the same
          // RecyclerView.
          if (binding.rvPost.itemDecorationCount == 0) {
            binding.rvPost.addItemDecoration(
              GridSpacingItemDecoration(
                vmProfile.spanCount, vmProfile.spacing,
                vmProfile.includeEdge
              )
            )
          }
          // A new adapter is created for each response, wrapping the same postList instance that
          // was just refilled.
          binding.adapter =
            ProfileGridAdapter(
              vmProfile.postList.value!!,
              homeActivity
            )
        }
      }

    })
  }

}
