package com.torletor.justfriends.ui.activity.verify_otp

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityVerifyOtpBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showToast
import `in`.aabhasjindal.otptextview.OTPListener

/**
 * Opened after register or a log-in of an unverified account, with the user id in "map_data".
 * A verified account is saved as the session, as login does, and Home opens.
 */
class VerifyOTPActivity : BaseActivity(), OTPListener {

    private lateinit var binding: ActivityVerifyOtpBinding

    private val vmVerifyOTP: VerifyOTPViewModel by lazy {
        ViewModelProvider(this, VerifyOTPViewModel.VerifyOTPViewModelFactory(this, this))
            .get(VerifyOTPViewModel::class.java).also { it.context = this; it.activity = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_otp)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        binding.vmVerifyOTP = vmVerifyOTP
        binding.lifecycleOwner = this
    }

    override fun initToolbar() {
    }

    override fun initListeners() {
        binding.otpView.otpListener = this
    }

    override fun initData() {
        val map = intent.extras?.get("map_data") as HashMap<*, *>
        vmVerifyOTP.user_id.value = map["user_id"] as Int
        vmVerifyOTP.otpError.observe(this) { it?.let { showSnackbar(it) } }
    }

    override fun initContainerObserver() {
    }

    override fun initApiResponseObserver() {
        vmVerifyOTP.loginRes.observe(this) {
            if (it != null && it.status) {
                showToast(this, it.message)
                SharedPreferenceUtility().setData(this, SP_USER_DATA, Gson().toJson(it.data))
                SharedPreferenceUtility().setData(this, SP_IS_LOGIN, true)
                SharedPreferenceUtility().setData(this, SP_USER_ID, it.data.id.toString())
                SharedPreferenceUtility().setData(this, PRIVATE, it.data.isPublic() != "Y")
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
    }

    override fun onInteractionListener() {
    }

    override fun onOTPComplete(otp: String) {
        vmVerifyOTP.otp.value = otp
    }
}
