/*
 * Holds the edit-profile form's state in LiveData fields and sends it to the server. isValidForm
 * checks the fields in a fixed order, shows the first failing message and focuses that input. When
 * every check passes, it hands off to apicallForEditProfile, which builds a multipart request.
 * apicallForGetProfile loads the profile into profileBean. Both requests show progress and block
 * the container while running, and restore both on completion or error. Each subscription is kept
 * in one CompositeSubscription, which onCleared empties, and user must be set before either
 * request because its id is read with !!.
 */
package com.torletor.justfriends.ui.activity.edit_profile

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.ProfileBean
import com.torletor.justfriends.databinding.ActivityEditProfileBinding
import com.torletor.justfriends.restapi.ApiManager
import com.torletor.justfriends.utils.LiveDataEvent
import com.torletor.justfriends.utils.getCompressedFile
import com.torletor.justfriends.utils.getHeaders
import com.torletor.justfriends.utils.getImageRequestBody
import com.torletor.justfriends.utils.isValidEmailAddress
import com.torletor.justfriends.utils.isValidMin
import com.torletor.justfriends.utils.parseLinkedTreeMapToBaseModel

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Takes the binding, context and activity directly so it can move focus, read string resources and
 * show errors; instances come from the factory at the bottom.
 */
class EditProfileViewModel(var binding: ActivityEditProfileBinding, var context: Context, var activity: EditProfileActivity ) : ViewModel() {
    var email_id = MutableLiveData("")
    var first_name = MutableLiveData("")
    var last_name = MutableLiveData("")
    var user_name = MutableLiveData("")
    var mobile_number = MutableLiveData("")
    var town = MutableLiveData("")
    var country = MutableLiveData("")
    var bio = MutableLiveData("")
    var password = MutableLiveData("")
    /**
     * Null means no new picture was picked, and the request then carries an empty user_image part.
     */
    var profilePicUri = MutableLiveData<Uri?>(null)
    /**
     * Receives the message of the first check that failed; a later successful validation does not
     * reset it here.
     */
    var validationError = MutableLiveData<String?>(null)
    var profileBean: MutableLiveData<ProfileBean> = MutableLiveData()
    /**
     * Must be non-null before either API call, since both read user.value's id with !!.
     */
    var user: MutableLiveData<Login.Data?> = MutableLiveData(null)
    /**
     * Set together with isProgressVisible, false while a request runs and back to true when it
     * ends.
     */
    var isContainerClickable = MutableLiveData(true)
    var isProgressVisible = MutableLiveData(false)
    /**
     * Set only when an edit response reports status true.
     */
    var loginRes: MutableLiveData<Login?> = MutableLiveData(null)


    /**
     * Wrapped in LiveDataEvent so a click is delivered as a one-off event carrying the view id.
     */
    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails
    /**
     * Any bound view can route here; the observer branches on the id, so new buttons need only an
     * id case there.
     */
    fun userClicksOnButton(view: View) {
        // pass the clicked view's id so the observer can decide what to do
        _navigateToDetails.value = LiveDataEvent(view.id)
    }


    /**
     * Checks run top to bottom and only the first failure is reported. For example, a first name
     * of "Al " is trimmed to "Al" before isValidMin(3), so trailing spaces do not count toward the
     * length.
     */
    fun isValidForm(view: View) {


        if (first_name.value.isNullOrEmpty()) {
            validationError.value = context.getString(R.string.enter_valid_name)
            clearFocusFromView()
            binding.tiedtFirstName.requestFocus()
        }

        else if (!first_name.value!!.trim().isValidMin(3)) {
            validationError.value = context.getString(R.string.name_length_must_be_three_character)
            clearFocusFromView()
            binding.tiedtFirstName.requestFocus()
        }
        else if (last_name.value.isNullOrEmpty()) {
            validationError.value = context.getString(R.string.enter_valid_lastname)
            clearFocusFromView()
            binding.tiedtLastName.requestFocus()
        }
        else if(!last_name.value!!.trim().isValidMin(3)){
            validationError.value= context.getString(R.string.last_name_length_must_be_three_character)
            clearFocusFromView()
            binding.tiedtLastName.requestFocus()
        }
        else if (!email_id.value!!.isValidEmailAddress()) {
            validationError.value = context.getString(R.string.enter_valid_email_id)
            clearFocusFromView()
            binding.tiedtEmail.requestFocus()
        }
        else if (town.value.isNullOrEmpty()) {
            validationError.value = context.getString(R.string.enter_town)
            clearFocusFromView()
            binding.tiedtTown.requestFocus()
        }
        else if (country.value.isNullOrEmpty()) {
            validationError.value = context.getString(R.string.enter_country)
            clearFocusFromView()
            binding.tiedtCountry.requestFocus()
        }
        else if (mobile_number.value.isNullOrEmpty()) {
            validationError.value = context.getString(R.string.enter_mob_no)
            clearFocusFromView()
            binding.tiedtMobileNo.requestFocus()
        }
        else if (!mobile_number.value!!.trim().isValidMin(10)) {
            validationError.value = context.getString(R.string.enter_valid_mob_no)
            clearFocusFromView()
            binding.tiedtMobileNo.requestFocus()
        }
        else {
            apicallForEditProfile()


        }
    }



    /**
     * Called before requestFocus so the previously focused input gives up focus; town and country
     * are not in this list.
     */
    private fun clearFocusFromView() {
        binding.tiedtFirstName.clearFocus()
        binding.tiedtLastName.clearFocus()
        binding.tiedtEmail.clearFocus()
        binding.tiedtMobileNo.clearFocus()
        binding.tiedtBio.clearFocus()
    }
    /**
     * Each field becomes a text/plain part keyed by the server's field name, sent as typed without
     * trimming; bio is sent even when empty.
     */
    fun apicallForEditProfile() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val userDetailsHashMap = HashMap<String, RequestBody>()
        userDetailsHashMap["first_name"] =
            first_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        userDetailsHashMap["last_name"] =
            last_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        userDetailsHashMap["email"] =
            email_id.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        userDetailsHashMap["mobile_number"] =
            mobile_number.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        userDetailsHashMap["town"] =
            town.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        userDetailsHashMap["country"] =
            country.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        userDetailsHashMap["bio"] =
            bio.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())


        // Throws if user was never set, because of the !! on user.value.
        userDetailsHashMap["user_id"] =
            user.value!!.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Default user_image part with an empty filename and body, so the request always contains
        // that part.
        var body = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        var body1 = MultipartBody.Part.createFormData("user_image", "", body)
        // With a picked picture, the part is rebuilt from the file's path under the same
        // user_image name.
        if (profilePicUri.value != null) {
            var imgfile = File(profilePicUri.value?.path)
            viewModelScope.launch {
                imgfile = getCompressedFile(activity, imgfile, 80)
            }
            body1 = imgfile.path.getImageRequestBody("user_image")
        }
        // Results are observed on the main thread, which setting LiveData.value requires.
        // doOnCompleted and doOnError restore the progress and click state, and an error is also
        // shown by the activity.
        subscriptions.add(ApiManager.instance.api.edit_profile(userDetailsHashMap, getHeaders(activity), body1)
            .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }.doOnError {
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            }.subscribe({
                // The response arrives as a LinkedTreeMap and is converted to Login; the cast
                // throws if the body has another shape.
                val baseModel = parseLinkedTreeMapToBaseModel(
                    it as LinkedTreeMap<*, *>,
                    Login::class.java
                )
                // On status false only the server's message is shown in a snackbar, and loginRes
                // keeps its old value.
                if (baseModel.status) {
                    loginRes.value = baseModel
                } else {
                    activity.showSnackbar(baseModel.message)
                }

            }, {
                // The subscribe error callback repeats the reset from doOnError. Giving subscribe
                // an error handler keeps RxJava from raising OnErrorNotImplementedException.
                isProgressVisible.value = false
                isContainerClickable.value = true
            })
        )
    }
    /**
     * Sends the same user id under both user_id1 and user_id, so the profile fetched is the user's
     * own. Only a status-true response updates profileBean, and any other response is dropped
     * silently.
     */
    fun apicallForGetProfile() {
        isProgressVisible.value = true
        isContainerClickable.value = false
        val userDetailsHashMap = HashMap<String, Any>()
        userDetailsHashMap["user_id1"] = user.value?.id!!
        userDetailsHashMap["user_id"] = user.value?.id!!
        subscriptions.add(ApiManager.instance.api.get_others_profile(getHeaders(activity), userDetailsHashMap)
            .observeOn(AndroidSchedulers.mainThread()).doOnCompleted {
                isProgressVisible.value = false
                isContainerClickable.value = true
            }.doOnError {
                isProgressVisible.value = false
                isContainerClickable.value = true
                activity.showError(it)
            }.subscribe({
                val baseModel = parseLinkedTreeMapToBaseModel(
                    it as LinkedTreeMap<*, *>,
                    ProfileBean::class.java
                )
                if (baseModel.status) {
                    profileBean.value = baseModel
                }


            }, {
                isProgressVisible.value = false
                isContainerClickable.value = true
            })
        )

    }
    /**
     * Declared after the methods, but Kotlin initializes it during construction, so it exists
     * before any request is added.
     */
    var subscriptions = CompositeSubscription()

    /**
     * Clearing unsubscribes pending requests, so their callbacks no longer touch the LiveData or
     * the activity once this ViewModel is cleared.
     */
    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }
    /**
     * Needed because ViewModelProvider cannot supply constructor arguments. create ignores
     * modelClass and casts unchecked, so it only serves requests for EditProfileViewModel.
     */
    class EditProfileViewModelModelFactory(val binding: ActivityEditProfileBinding, val context: Context, val activity: EditProfileActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EditProfileViewModel(binding, context, activity) as T
        }
    }
}
