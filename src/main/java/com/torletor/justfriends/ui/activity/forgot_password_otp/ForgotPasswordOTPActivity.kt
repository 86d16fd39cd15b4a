/*
 * Runs the screen where a user enters the reset code and a new password, and sends them back to
 * login once the reset succeeds. The OTP view reports a finished code to this activity, which
 * stores it in the view model; the password fields are bound to the same view model through data
 * binding. onCreate runs its setup steps in a fixed order, and each later step reads the binding
 * assigned before them. Error messages set by the view model appear as snackbars, and a successful
 * reply in loginRes ends the flow.
 */
package com.torletor.justfriends.ui.activity.forgot_password_otp

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityForgotPasswordOtpBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.utils.showToast
import `in`.aabhasjindal.otptextview.OTPListener

class ForgotPasswordOTPActivity : BaseActivity(), OTPListener {

    private lateinit var binding: ActivityForgotPasswordOtpBinding

    /**
     * The factory receives this activity, but ViewModelProvider hands back an existing instance
     * after a configuration change without calling the factory, so the also block points context
     * and activity at the current activity each time the lazy value is first read.
     */
    private val vmForgotPasswordOTP: ForgotPasswordOTPViewModel by lazy {
        ViewModelProvider(
                this,
                ForgotPasswordOTPViewModel.ForgotPasswordOTPViewModelFactory(this, this)
        ).get(
                ForgotPasswordOTPViewModel::class.java
        ).also { it.context = this; it.activity = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_otp)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        binding.vmForgotPasswordOTP = vmForgotPasswordOTP
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
    }

    override fun initListeners() {
        binding.otpView.otpListener = this
        // The three error fields share one observer shape: any non-null message is shown as a
        // snackbar, and null, the initial value, is ignored.
        listOf(vmForgotPasswordOTP.otpError, vmForgotPasswordOTP.passwordError, vmForgotPasswordOTP.confirmPasswordError)
            .forEach { error -> error.observe(this) { it?.let { showSnackbar(it) } } }
    }

    override fun initData() {
        // The starting intent must carry a HashMap under "map_data" with an Int "user_id", or
        // these casts fail.
        val map = intent.extras?.get("map_data") as HashMap<*, *>
        vmForgotPasswordOTP.user_id.value = map["user_id"] as Int
    }

    override fun onInteractionListener() {
    }

    override fun initContainerObserver() {
    }

    override fun initApiResponseObserver() {
        vmForgotPasswordOTP.loginRes.observe(this, {
            if (it != null) {
                // A reply with status false never reaches loginRes, because the view model shows
                // its message instead, so this check only guards against a stored value.
                if (it.status) {
                    showToast(
                            this,
                            it.message
                    )
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                    // finishAffinity closes this activity and the ones below it in its task
                    // affinity, so Back from the login screen does not return into the reset flow.
                    finishAffinity()
                }
            }
        })
    }

    /**
     * Called once every OTP box is filled; focus then moves on to the new password field.
     */
    override fun onOTPComplete(otp: String) {
        vmForgotPasswordOTP.otp.value = otp
        binding.otpView.clearFocus()
        binding.tiedtPassword.requestFocus()
    }
}
