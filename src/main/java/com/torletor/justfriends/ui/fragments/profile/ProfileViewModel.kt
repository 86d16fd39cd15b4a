/*
 * Backs the profile screen: LiveData fields hold the signed-in user, the loaded profile and flags
 * for a progress indicator and container clickability, which the network calls toggle. Bio edits
 * run as a coroutine and report their message through a callback, while the profile fetch is an
 * RxJava request kept in a composite subscription until onCleared clears it. The fetch reads the
 * id from user, so user must be set first, and it writes results both into profileBean and
 * straight onto the binding. A companion binding adapter loads images with Glide, and a nested
 * factory builds the ViewModel with its activity and binding.
 */
package com.torletor.justfriends.ui.fragments.profile

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.ProfileBean
import com.torletor.justfriends.databinding.FragmentProfileBinding
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getNewHeaders
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import kotlinx.coroutines.launch

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ProfileViewModel(
    val activity: HomeActivity,
    val binding: FragmentProfileBinding,
) : ViewModel() {

    /**
     * Collects the Rx profile request so onCleared can unsubscribe it in one step.
     */
    var subscriptions = CompositeSubscription()
    /**
     * Must hold a Data with a non-null id before apicallForGetProfile runs, since that method
     * dereferences it with !!.
     */
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)
    var profileBean: MutableLiveData<ProfileBean> = MutableLiveData()

    var isProgressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isContainerClickable: MutableLiveData<Boolean> = MutableLiveData(true)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    fun userClicksOnButton(view: View) {
        // Publish the clicked view's id as a one-shot navigation event
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    /**
     * Shows progress while the bio request is in flight, then hands the server's message to
     * onMessage or passes the error to activity.showError.
     */
    fun apiCallEditBio(bio: String, onMessage: (message: String) -> Unit) {
        isProgressVisible.value = true
        val hashMap = HashMap<String, Any>()
        hashMap["bio"] = bio

        viewModelScope.launch {
            // runCatching turns any exception from editBio into a failure result, so the success
            // and failure branches below never both run.
            val result = runCatching {
                ApiManager.getInstance().api.editBio(getNewHeaders(activity), hashMap)
            }
            result.onSuccess {
                isProgressVisible.value = false
                isContainerClickable.value = true
                // A null status counts as false, but both branches forward the message the same
                // way, using "" when it is null.
                if (it.status ?: false) {
                    onMessage(it.message ?: "")

                } else {
                    onMessage(it.message ?: "")

                }
            }
            result.onFailure {
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            }
        }
    }

    /**
     * Loads the current user's own profile by sending the same id under both user_id1 and user_id.
     */
    fun apicallForGetProfile() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val params: HashMap<String, Any> = HashMap()
        // Throws a NullPointerException if user or its id is null.
        params["user_id1"] = user.value?.id!!
        params["user_id"] = user.value?.id!!

        subscriptions!!.add(
            ApiManager.getInstance()!!.api.get_others_profile(
                getHeaders(activity), params
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    // Completion and error hooks run on the main thread because of observeOn, so
                    // they may set LiveData values directly.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }
                .doOnError {
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(it)
                }
                .subscribe({

                    // The raw response is expected to be a Gson LinkedTreeMap; any other type
                    // makes this cast throw.
                    val model = parseLinkedTreeMapToBaseModel(
                        it as LinkedTreeMap<*, *>, ProfileBean::class.java
                    )
                    if (model.status) {
                        profileBean.value = model
                        binding.setProfileUrl(profileBean.value?.data?.user_image)
                        // Builds the location text from whichever parts exist: town Paris and
                        // country France give "Paris,France" with no space, one part alone is
                        // shown as is, and neither gives "".
                        if (profileBean.value?.data?.town == null && profileBean.value?.data?.country == null)
                            binding.setTown("")
                        else if (profileBean.value?.data?.town != null && profileBean.value?.data?.country == null)
                            binding.setTown(profileBean.value?.data?.town)
                        else if (profileBean.value?.data?.town == null && profileBean.value?.data?.country != null)
                            binding.setTown(profileBean.value?.data?.country)
                        else if (profileBean.value?.data?.town != null && profileBean.value?.data?.country != null)
                            binding.setTown(
                                "" + profileBean.value?.data?.town + "" + ',' + profileBean.value?.data?.country
                            )
                    }

                }, {
                    // Supplying an onError here stops RxJava from raising
                    // OnErrorNotImplementedException; the error itself is already shown in
                    // doOnError.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                })
        )
    }

    override fun onCleared() {
        // Unsubscribes a pending profile request so its callbacks no longer write to LiveData or
        // the binding.
        subscriptions.clear()
        super.onCleared()
    }


    companion object {
        @JvmStatic
        @BindingAdapter("loadImage")
        fun loadImage(
            imageView: ImageView,
            imageUrl: String?
        ) {
            // Shows bg_circle_user while the image loads and again if loading fails.
            Glide.with(imageView.context)
                .load(imageUrl)
                .placeholder(R.drawable.bg_circle_user)
                .error(R.drawable.bg_circle_user)
                .into(imageView)
        }
    }


    /**
     * Needed because the ViewModel takes an activity and a binding, which the default factory
     * cannot supply.
     */
    class ProfileViewModelFactory(
        val activity: HomeActivity,
        val binding: FragmentProfileBinding,
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast assumes callers only request ProfileViewModel.
            return ProfileViewModel(activity, binding) as T
        }
    }
}
