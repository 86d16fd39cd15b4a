/*
 * Backs the registration screen: LiveData fields hold the form input, isValidForm checks them in a
 * fixed order and, once the terms checkbox is accepted and every rule passes, sends either a plain
 * or a social registration as a multipart request. The plain path runs an Rx call kept in
 * subscriptions and reports success through loginRes, while the social path runs in viewModelScope
 * and reports through socialRegisterRes as a Result. Both paths set isProgressVisible to true and
 * isContainerClickable to false before the request and restore them when it ends. The view model
 * keeps the binding, context and activity it was built with, so it is created through the nested
 * factory.
 */
package com.torletor.justfriends.ui.activity.register

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityRegisterBinding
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
 * Takes the screen's binding, context and activity directly: validation reads the binding's fields
 * and moves focus among them, and the API callbacks call activity.showError and
 * activity.showSnackbar.
 */
class RegisterViewModel(
    var binding: ActivityRegisterBinding,
    var context: Context,
    var activity: RegisterActivity
) : ViewModel() {

    var email_id = MutableLiveData("")
    var first_name = MutableLiveData("")
    var last_name = MutableLiveData("")
    var user_name = MutableLiveData("")
    var mobile_number = MutableLiveData("")
    var bio = MutableLiveData("")
    var password = MutableLiveData("")
    /**
     * Starts as +91 and changes only through the listener set in onCountryPickerClicked; both
     * request builders read the selected code from binding.ccp instead of this field.
     */
    var countryCode = "+91"
    /**
     * Must be non-null for isValidForm to get past its first check; its path is turned into a File
     * for the user_image part.
     */
    var profilePicUri = MutableLiveData<Uri?>(null)
    var validationError = MutableLiveData<String?>(null)
    /**
     * A non-null value makes isValidForm call socialRegister instead of apicallForRegister;
     * socialRegister also applies !! to loginType, so loginType has to be set whenever this is.
     */
    var socialId = MutableLiveData<String?>(null)
    var loginType = MutableLiveData<String?>(null)

    /**
     * Set to false while a request is in flight and back to true when it completes or fails,
     * together with isProgressVisible.
     */
    var isContainerClickable = MutableLiveData(true)
    /**
     * Nullable flag toggled by checkBoxClicked; only an explicit true lets validation run, so both
     * null and false count as not accepted.
     */
    var checkBoxClicked: Boolean? = false
    var isProgressVisible = MutableLiveData(false)


    /**
     * Set only by the plain register path, and only when the parsed response has status true.
     */
    var loginRes = MutableLiveData<Login?>(null)

    private val _navigateToDetails = MutableLiveData<LiveDataEvent<Int>>()
    val navigateToDetails: LiveData<LiveDataEvent<Int>>
        get() = _navigateToDetails


    // Event to handle social registration
    val _socialRegisterRes = MutableLiveData<Result<Login.Data>>()
    /**
     * Holds success with the response data, or failure carrying either the server message or the
     * thrown exception.
     */
    val socialRegisterRes: LiveData<Result<Login.Data>> get() = _socialRegisterRes

    /*---------------------- OnClick ---------------------*/
    fun userClicksOnButton(view: View) {
        // Posts the clicked view's id as a new LiveDataEvent for observers of navigateToDetails.
        _navigateToDetails.value = LiveDataEvent(view.id)
    }

    fun checkBoxClicked(view: View) {
        // Flips the flag by comparing with true: false becomes true, true becomes false, and null
        // becomes true.
        checkBoxClicked = checkBoxClicked != true
    }

    /*----------------------- Form validation ----------------*/
    fun isValidForm(view: View) {

        // The checks form one else-if chain, so only the first failing rule sets validationError
        // and focuses its field; with a missing photo and an empty first name, only the photo
        // message is shown.
        if (checkBoxClicked == true) {
            if (profilePicUri.value == null) {
                validationError.value = context.getString(R.string.add_profile_pic)
            } else if (first_name.value.isNullOrEmpty()) {
                validationError.value = context.getString(R.string.enter_valid_name)
                // Clearing focus on every field first means only the field that failed ends up
                // focused.
                clearFocusFromView()
                binding.tiedtFirstName.requestFocus()
            } else if (!first_name.value!!.trim().isValidMin(3)) {
                validationError.value =
                    context.getString(R.string.name_length_must_be_three_character)
                clearFocusFromView()
                binding.tiedtFirstName.requestFocus()
            } else if (last_name.value.isNullOrEmpty()) {
                validationError.value = context.getString(R.string.enter_valid_lastname)
                clearFocusFromView()
                binding.tiedtLastName.requestFocus()
            } else if (!last_name.value!!.trim().isValidMin(3)) {
                validationError.value =
                    context.getString(R.string.last_name_length_must_be_three_character)
                clearFocusFromView()
                binding.tiedtLastName.requestFocus()
            } else if (user_name.value.isNullOrEmpty()) {
                validationError.value = context.getString(R.string.enter_valid_username)
                clearFocusFromView()
                binding.tiedtUserName.requestFocus()
            } else if (!user_name.value!!.trim().isValidMin(3)) {
                validationError.value =
                    context.getString(R.string.user_name_length_must_be_three_character)
                clearFocusFromView()
                binding.tiedtUserName.requestFocus()
            } else if (!email_id.value!!.isValidEmailAddress()) {
                validationError.value = context.getString(R.string.enter_valid_email_id)
                clearFocusFromView()
                binding.tiedtEmail.requestFocus()
            } else if (mobile_number.value.isNullOrEmpty()) {
                validationError.value = context.getString(R.string.enter_mob_no)
                clearFocusFromView()
                binding.tiedtMobileNo.requestFocus()
            } else if (!mobile_number.value!!.trim().isValidMin(10)) {
                validationError.value = context.getString(R.string.enter_valid_mob_no)
                clearFocusFromView()
                binding.tiedtMobileNo.requestFocus()
            } else if (password.value.isNullOrEmpty()) {
                validationError.value = context.getString(R.string.enter_valid_password)
                clearFocusFromView()
                binding.tiedtPassword.requestFocus()
            } else if (!password.value!!.trim().isValidMin(8)) {
                validationError.value =
                    context.getString(R.string.password_length_must_be_six_character)
                clearFocusFromView()
                binding.tiedtPassword.requestFocus()
            } else {
                // Only reached after every rule above passes; the presence of socialId picks the
                // endpoint.
                if (socialId.value != null) {
                    socialRegister()
                } else {
                    apicallForRegister()
                }
            }

        } else {
            // Shown when the checkbox is not accepted; none of the field checks run in that case.
            Toast.makeText(
                context,
                "Please accept Privacy Policy and Terms of use!!!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Clears all seven input fields, including tiedtBio, which has no validation rule of its own.
     */
    private fun clearFocusFromView() {
        binding.tiedtFirstName.clearFocus()
        binding.tiedtLastName.clearFocus()
        binding.tiedtUserName.clearFocus()
        binding.tiedtEmail.clearFocus()
        binding.tiedtMobileNo.clearFocus()
        binding.tiedtBio.clearFocus()
        binding.tiedtPassword.clearFocus()
    }

    /*----------------------- Api integration ----------------*/

    //Register API
    fun apicallForRegister() {
        // Shows progress and blocks the form before any request part is built.
        isProgressVisible.value = true
        isContainerClickable.value = false

        // Each form value becomes a text/plain part keyed by the field name the server receives.
        val map = HashMap<String, RequestBody>()

        map["first_name"] =
            first_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["last_name"] =
            last_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["email"] =
            email_id.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // The country code is read from the picker at request time rather than from countryCode.
        binding.ccp.selectedCountryCodeWithPlus.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        ).also {
            map["country_code"] = it
        }

        map["mobile_number"] =
            mobile_number.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["username"] =
            user_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["password"] =
            password.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["bio"] = bio.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Default user_image part with an empty body and empty filename, which is what gets sent
        // when no photo is chosen.
        val rbodyImage = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        var userImage = MultipartBody.Part.createFormData("user_image", "", rbodyImage)
        // With a photo, the default part is replaced by getImageRequestBody built from
        // imageFile.path, after a coroutine is launched to compress the file with the argument 80.
        if (profilePicUri.value != null) {
            var imageFile = File(profilePicUri.value?.path)

            viewModelScope.launch {
                imageFile = getCompressedFile(activity, imageFile, 80)
            }
            userImage = imageFile.path.getImageRequestBody("user_image")
        }

        // Adding the subscription to subscriptions lets onCleared cancel it if the screen goes
        // away mid-request.
        subscriptions.add(
            ApiManager.getInstance().api
                .register(map, getHeaders(activity), userImage)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    // Normal completion restores the progress and clickable state.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                }
                .doOnError {
                    // On error the state is restored and the throwable is handed to the activity
                    // to display.
                    isProgressVisible.value = false
                    isContainerClickable.value = true
                    activity.showError(it)
                }
                .subscribe(
                    { res ->

                        val baseModel =
                            (res as LinkedTreeMap<*, *>).parseLinkedTreeMapToBaseModel(Login::class.java)

                        if (baseModel.status) {
                            loginRes.value = baseModel
                        } else {
                            // A false status keeps loginRes unchanged and shows the server message
                            // as a snackbar.
                            activity.showSnackbar(baseModel.message)
                        }

                    },
                    {
                        // The subscribe error consumer restores the same state as doOnError, so
                        // both handlers leave the form usable.
                        isProgressVisible.value = false
                        isContainerClickable.value = true
                    }
                )
        )
    }

    //Country Code Picker
    fun onCountryPickerClicked(view: View) {
        // Clicking only registers a change listener; countryCode updates on later country changes,
        // not on this click itself.
        binding.ccp.setOnCountryChangeListener {
            countryCode = binding.ccp.selectedCountryCodeWithPlus
        }
    }

    // Function to handle social registration using coroutines
    fun socialRegister() {
        // Builds the same parts as apicallForRegister, plus social_id and type.
        isProgressVisible.value = true
        isContainerClickable.value = false

        val map = HashMap<String, RequestBody>()

        map["first_name"] =
            first_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["last_name"] =
            last_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["email"] =
            email_id.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["country_code"] = binding.ccp.selectedCountryCodeWithPlus.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        map["mobile_number"] =
            mobile_number.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["username"] =
            user_name.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["password"] =
            password.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["bio"] =
            bio.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // Both extra fields use !!, so a null socialId or loginType throws here before any request
        // is made.
        map["social_id"] =
            socialId.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        map["type"] =
            loginType.value!!.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val rbodyImage = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        var userImage = MultipartBody.Part.createFormData("user_image", "", rbodyImage)
        if (profilePicUri.value != null) {
            var imageFile = File(profilePicUri.value?.path)

            viewModelScope.launch {
                imageFile = getCompressedFile(activity, imageFile, 80)
            }
            userImage = imageFile.path.getImageRequestBody("user_image")
        }
        // The call runs inside runCatching in viewModelScope, so a thrown exception goes to
        // onFailure instead of escaping the coroutine.
        viewModelScope.launch {
            runCatching {
                ApiManager.getInstance().api.Social_Register(
                    map, getHeaders(activity), userImage
                )
            }.onSuccess { res ->

                isProgressVisible.value = false
                isContainerClickable.value = true

                if (res.status) {
                    // A true status publishes the response data cast to Login.Data; a false status
                    // becomes a failure carrying the server message.
                    _socialRegisterRes.value = Result.success(res.data as Login.Data)
                } else {
                    _socialRegisterRes.value = Result.failure(Throwable(res.message))
                }

            }.onFailure { exception ->
                _socialRegisterRes.value = Result.failure(exception)
                // Failure also restores the progress and clickable state, after publishing the
                // exception.
                isProgressVisible.value = false
                isContainerClickable.value = true
            }
        }
    }


    /*--------------------------------- Class Methods ---------------------------*/

    var subscriptions = CompositeSubscription()
    override fun onCleared() {
        // Unsubscribes any Rx requests still pending when the view model is destroyed.
        subscriptions.clear()
        super.onCleared()
    }

    /**
     * Needed because the constructor takes a binding, context and activity that ViewModelProvider
     * cannot supply on its own.
     */
    class RegisterViewModelModelFactory(
        val binding: ActivityRegisterBinding,
        val context: Context,
        val activity: RegisterActivity
    ) : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Always returns a RegisterViewModel whatever modelClass is requested; the cast to T
            // is unchecked.
            return RegisterViewModel(binding, context, activity) as T
        }
    }
}
