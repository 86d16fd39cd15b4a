/*
 * Shows the registration screen, optionally pre-filled from a social sign-in, and routes the view
 * model's events to navigation, the image picker and two web pages. onCreate reads an extras map
 * and copies its fields into the view model's LiveData, then binds the layout and installs
 * observers. The view model is created lazily and is handed the binding and this activity, so
 * binding must be assigned before anything reads vmRegister. A standard registration result opens
 * OTP verification with the user id, while a social registration result stores the user JSON, a
 * logged-in flag and the id in shared preferences and opens the home screen.
 */
package com.torletor.justfriends.ui.activity.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityRegisterBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showToast

class RegisterActivity : BaseActivity() {
    val TAG = "RegisterActivity"
    private lateinit var binding: ActivityRegisterBinding

    lateinit var loginType: String
    lateinit var socialId: String
    lateinit var email: String

    lateinit var first_Name: String

    /**
     * Lazy, so the factory sees binding after onCreate has set it; the also block reassigns
     * binding, context and activity on first access in each activity instance, even when the
     * provider returns a view model kept from an earlier instance.
     */
    private val vmRegister: RegisterViewModel by lazy {
        ViewModelProvider(
            this,
            RegisterViewModel.RegisterViewModelModelFactory(binding, this, this)
        )[RegisterViewModel::class.java].also { it.binding = binding; it.context = this; it.activity = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

        // A missing extra yields null and skips the prefill block, which leaves the four lateinit
        // fields uninitialised, so reading them later would throw.
        val map: HashMap<String, Any>? = intent.extras?.get("map_data") as HashMap<String, Any>?

        if (!map.isNullOrEmpty()) {
            // Once the map is non-empty, each of the four keys must hold a String; a missing key
            // throws NullPointerException through the !! operator.
            email = (map["email"] as String?)!!
            loginType = (map["type"] as String?)!!
            socialId = (map["social_id"] as String?)!!
            first_Name = (map["first_name"] as String?)!!

            with(binding.tiedtEmail) {
                setText(email)
                isClickable = false
            }

            // Splits on single spaces: "Ann Marie Lee" gives first name "Ann" and last name
            // "Marie", with "Lee" not used, while a one-word name gives an empty last name.
            vmRegister.first_name.value = first_Name.split(" ")[0]
            vmRegister.last_name.value = first_Name.split(" ").getOrElse(1) { "" }
            vmRegister.socialId.value = socialId
            vmRegister.loginType.value = loginType
            vmRegister.email_id.value = email

        }

        // initComponent must run first so the layout is bound to the view model and lifecycle
        // owner before the observers start delivering values.
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        binding.vmRegister = vmRegister
        binding.lifecycleOwner = this
    }

    override fun initListeners() {
        // The view id carried by each unhandled event is compared with the layout's ids; an id
        // matching no branch is ignored.
        vmRegister.navigateToDetails.observe(this) { event ->
            event.contentIfNotHandled?.let { id ->
                when (id) {
                    binding.clSigin.id -> {
                        startActivity(
                            Intent(
                                this,
                                LoginActivity::class.java
                            )
                        )
                    }
                    binding.ivProfile.id -> {
                        openImagePicker()
                    }
                    binding.ivEdit.id -> {
                        openImagePicker()
                    }
                    binding.privacyLink.id -> {
                        openPrivacyLink()
                    }
                    binding.termsLink.id -> {
                        openTermsLink()
                    }
                }
            }
        }
    }

    private fun openPrivacyLink() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app.example/privacy-policy/")
            )
        )
    }

    private fun openTermsLink() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app.example/terms-of-use/")
            )
        )
    }

    /**
     * Limits the gallery to PNG and JPEG types and adds a crop step, then hands the built intent
     * to the result launcher declared below.
     */
    private fun openImagePicker() {
        ImagePicker.with(this)
            .galleryMimeTypes(
                arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .crop()
            .createIntent {
                startForProfileImageResult.launch(it)
            }
    }

    override fun initData() {
        initValidationObserver()
    }

    override fun initToolbar() {

    }

    override fun initContainerObserver() {
        // The observed boolean enables or disables every view under the root layout.
        vmRegister.isContainerClickable.observe(this) {
            val containerLayout = binding.root as ViewGroup
            enableDisableViewGroup(containerLayout, it)
        }
    }

    private fun initValidationObserver() {
        vmRegister.validationError.observe(this) {
            it?.let {
                showSnackbar(it)
            }
        }
    }

    /**
     * Initialised as a property so registration happens during construction, before the activity
     * is started, as the Activity Result API requires.
     */
    private val startForProfileImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val resultCode = it.resultCode
            val data = it.data

            when (resultCode) {
                RESULT_OK -> {
                    // Assumes a successful result always carries a URI; it is stored in the view
                    // model and shown in the preview, and other result codes such as cancel fall
                    // through with no action.
                    val fileUri = data?.data!!
                    vmRegister.profilePicUri.value = fileUri
                    binding.ivProfile.setImageURI(fileUri)
                }
                ImagePicker.RESULT_ERROR -> {
                    showToast(
                        this,
                        ImagePicker.getError(data)
                    )
                }
            }
        }

    override fun initApiResponseObserver() {

        // Null values and responses whose status is not true produce no action.
        vmRegister.loginRes.observe(this) {
            if (it != null) {
                if (it.status == true) {
                    showToast(this, it.message)
                    // Only the user id is forwarded, under the same "map_data" extra key this
                    // screen reads in onCreate.
                    val map: HashMap<String, Any> = HashMap()
                    map["user_id"] = it.data.id

                    val i = Intent(this, VerifyOTPActivity::class.java)
                    i.putExtra("map_data", map);
                    startActivity(i)
                }
            }
        }

        vmRegister.socialRegisterRes.observe(this, Observer {
            it.onSuccess { response ->

                showToast(this, "User Registered")
                // The whole response is saved as JSON first, then the login flag and the id as a
                // string, before the home screen is opened; this activity is not finished.
                SharedPreferenceUtility().setData(
                    this,
                    SP_USER_DATA,
                    Gson().toJson(response)
                )
                SharedPreferenceUtility().setData(this, SP_IS_LOGIN, true)
                SharedPreferenceUtility().setData(this, SP_USER_ID, response.id.toString())
                startActivity(Intent(this, HomeActivity::class.java))
            }

            // Failures are shown in a snackbar and logged under TAG, and a null failure value is
            // skipped.
            it.onFailure { response ->
                response?.let {
                    showSnackbar(it.toString())
                    Log.d(TAG, "initApiResponseObserver: $it")
                }
            }
        })
    }
}
