/*
 * Hosts the change-password screen: it binds a ResetPasswordViewModel to the layout, loads the
 * stored user into it, and reacts to the view model's LiveData. Validation errors arrive as
 * messages that become a snackbar plus focus on the matching field. The clickable flag enables or
 * disables every view under the root, and a successful response ends with a toast and finish(). A
 * banner ad is loaded once the observers are attached.
 */
package com.torletor.justfriends.ui.activity.reset_password

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityResetPasswordBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showToast

class ResetPasswordActivity : BaseActivity() {
    /**
     * The factory only runs when no view model exists for this activity yet; the also block points
     * activity at the current instance even when a retained view model is returned.
     */
    private val vmResetPassword: ResetPasswordViewModel by lazy {
        ViewModelProvider(
            this,
            ResetPasswordViewModel.ResetPasswordViewModelFactory(this)
        ).get(
            ResetPasswordViewModel::class.java
        ).also { it.activity = this }
    }
    private lateinit var binding: ActivityResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before initComponent and the observers, since all of them
        // reach through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
        setValidationObserver()
        showBannerAds()
    }

    private fun showBannerAds() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewBannerNotification.loadAd(adRequest)
    }


    override fun initComponent() {
        binding.vmResetPassword = vmResetPassword
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        val sp = SharedPreferenceUtility()
        // The user is decoded from the JSON kept in shared preferences; the request later reads
        // its id, so this must run before any submit.
        vmResetPassword.user.value = (Gson().fromJson(
            sp.getData(this, SP_USER_DATA, "") as String,
            Login.Data::class.java
        ))
    }

    override fun initContainerObserver() {
        vmResetPassword.isContainerClickable.observe(this,
            Observer { aBoolean: Boolean ->
                enableDisableViewGroup(
                    binding.root as ViewGroup,
                    aBoolean
                )
            })
    }

    private fun setValidationObserver() {
        // Each error starts as null and null values are skipped, so only a message set by
        // isValidForm is shown.
        vmResetPassword.oldPasswordError.observe(this, Observer { error: String? ->
            error?.let {
                showSnackbar(error)
                binding.tiedtOldPwd.requestFocus()
            }
        })
        vmResetPassword.passwordError.observe(this, Observer { error: String? ->
            error?.let {
                showSnackbar(error)
                binding.tiedtNewPwd.requestFocus()
            }
        })
        vmResetPassword.confirmPasswordError.observe(this,
            Observer { error: String? ->
                error?.let {
                    showSnackbar(error)
                    binding.tiedtConfirmPwd.requestFocus()
                }
            })
    }

    override fun initApiResponseObserver() {
        vmResetPassword.loginRes.observe(this, Observer {
            it?.let {
                // A false status never reaches this observer, because the view model shows its
                // message as a snackbar instead of posting it.
                if (it.status) {
                    showToast(this, it.message)
                    finish()
                }
            }
        })
    }
}
