/*
 * Shows and edits the signed-in user's profile, bound to EditProfileViewModel through data
 * binding. onCreate inflates the layout first because the lazily built view model and every later
 * step read binding. It then wires click events, loads the cached user, requests the profile from
 * the server and starts observers. Profile responses fill the view model's editable fields and the
 * picture. A loginRes with a true status overwrites the cached user JSON. An image picked from the
 * gallery is stored as profilePicUri and shown at once.
 */
package com.torletor.justfriends.ui.activity.edit_profile

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.example.library.util.enableDisableViewGroup
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityEditProfileBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast

class EditProfileActivity : BaseActivity() {



    /**
     * Assigned in onCreate; reading vmEditProfile before then fails because its factory and also
     * block use binding.
     */
    private lateinit var binding: ActivityEditProfileBinding

    /**
     * ViewModelProvider may hand back an existing instance, so the also block points binding,
     * context and activity at this activity when the view model is first fetched here.
     */
    private val vmEditProfile by lazy {
        ViewModelProvider(
            this, EditProfileViewModel.EditProfileViewModelModelFactory(binding, this, this)
        ).get(EditProfileViewModel::class.java).also { it.binding = binding; it.context = this; it.activity = this }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the init calls below, which all read binding or vmEditProfile.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()

    }

    override fun initToolbar() {

    }

    override fun initComponent() {
        binding.vmEditProfile = vmEditProfile
        binding.lifecycleOwner = this
    }

    override fun initListeners() {
        // Only a non-null contentIfNotHandled is handled; the profile picture and the edit icon
        // both open the picker, and any other id is ignored.
        vmEditProfile.navigateToDetails.observe(this) { event ->
            event.contentIfNotHandled?.let { actionId ->
                when (actionId) {
                    binding.ivProfile.id -> {
                        openImagePicker()
                    }
                    binding.ivEdit.id -> {
                        openImagePicker()
                    }

                    binding.ivBack.id -> {
                        onBackPressed()
                    }
                }
            }
        }
    }

    private fun openImagePicker() {
        // Limits the gallery to PNG and JPEG types and asks for a crop step; the resulting intent
        // goes through startForProfileImageResult, so the picked image comes back to that
        // callback.
        ImagePicker.with(this)
            .galleryMimeTypes(
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg",
                ))
            .crop()
            .createIntent {intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    override fun initData() {
        // Seeds user from the JSON cached under SP_USER_DATA, then fetches fresh profile data
        // whose response arrives through profileBean.
        vmEditProfile.user.value = Gson().fromJson(SharedPreferenceUtility().getData(this, SP_USER_DATA, "") as String, Login.Data::class.java)
        vmEditProfile.apicallForGetProfile()
        initValidationObserver()
    }

    override fun initContainerObserver() {
        vmEditProfile.isContainerClickable.observe(this) { isEnabled ->
            val rootView = binding.root as ViewGroup
            // Enables or disables every view under the root, so nothing can be touched while a
            // request runs.
            enableDisableViewGroup(rootView, isEnabled)
        }
    }

    private fun initValidationObserver() {
        vmEditProfile.validationError.observe(this) { message ->
            message?.let {
                // Null messages are skipped, so only real validation errors produce a snackbar.
                showSnackbar(it)
            }
        }

    }

    override fun initApiResponseObserver() {
        vmEditProfile.loginRes.observe(this) {
            it?.apply {
                // Only a successful response replaces the cached user data and shows the server's
                // message.
                if (status) {
                    SharedPreferenceUtility().setData(
                        this@EditProfileActivity,
                        SP_USER_DATA,
                        Gson().toJson(data)
                    )
                    showToast(this@EditProfileActivity, message)

                }

            }
        }
        vmEditProfile.profileBean.observe(this) {
            it?.apply {
                // Copies each profile field into the view model's LiveData so the bound inputs
                // show the server values.
                vmEditProfile.first_name.value=data.first_name
                vmEditProfile.last_name.value=data.last_name
                vmEditProfile.email_id.value=data.email
                vmEditProfile.mobile_number.value=data.mobile_number
                vmEditProfile.town.value=data.town
                vmEditProfile.country.value=data.country
                vmEditProfile.bio.value=data.bio
                loadImage(applicationContext,data.user_image,binding.ivProfile,R.drawable.bg_circle_user)

            }
        }

    }


    // Register the ActivityResultLauncher
    private val startForProfileImageResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data

        // The launcher is created as a field initializer because registerForActivityResult must be
        // called before the activity starts; any result other than success or a picker error is
        // ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK result is expected to carry the picked file's Uri; the !! throws if
                // it is absent.
                val fileUri = data?.data!!
                // Kept in the view model and shown immediately, without waiting for any upload.
                vmEditProfile.profilePicUri.value = fileUri
                binding.ivProfile.setImageURI(fileUri)
            }
            // ImagePicker.getError turns the returned intent into a message for the toast.
            ImagePicker.RESULT_ERROR -> {
                showToast(this, ImagePicker.getError(data))
            }
            else -> {

            }
        }
    }
}
