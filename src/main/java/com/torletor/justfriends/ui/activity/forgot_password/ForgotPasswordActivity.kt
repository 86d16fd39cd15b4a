/*
 * Runs the forgot-password screen: it inflates the data-bound layout, gives the binding a view
 * model that also holds this activity, and reacts to that view model's LiveData. onCreate sets the
 * binding first, because every init step after it reads that field. The observers show the email
 * error, lock or unlock the whole layout while a request runs, open registration on the sign-up
 * click, and start the OTP screen with the user id after a successful result.
 */
package com.torletor.justfriends.ui.activity.forgot_password

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.databinding.ActivityForgotPasswordBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.forgot_password_otp.ForgotPasswordOTPActivity
import com.torletor.justfriends.ui.activity.register.RegisterActivity

class ForgotPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * The provider hands back the retained instance after a configuration change, so the also
     * block points context and activity at this new activity rather than the destroyed one.
     */
    private val vmForgotPassword: ForgotPasswordViewModel by lazy {
        ViewModelProvider(
            this,
            ForgotPasswordViewModel.ForgotPasswordViewModelFactory(this, this)
        ).get(ForgotPasswordViewModel::class.java).also { it.context = this; it.activity = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)

        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initComponent() {
        with(binding) {
            vmForgotPassword = this@ForgotPasswordActivity.vmForgotPassword
            lifecycleOwner = this@ForgotPasswordActivity
        }
    }


    override fun initToolbar() {
    }

    override fun initListeners() {
        vmForgotPassword.navigateToDetails.observe(this, Observer {
            // Only the sign-up container's id leads anywhere; clicks on other views are ignored.
            it.getContentIfNotHandled()?.let { id ->
                when (id) {
                    binding.clSignup.id -> {
                        startActivity(Intent(this, RegisterActivity::class.java))
                    }
                }
            }
        })
    }


    override fun initData() {
        setEmailIDObserver()
    }

    private fun setEmailIDObserver() {
        // A null value means there is no error; otherwise the text is shown and focus moves to the
        // input so the user can correct it.
        vmForgotPassword.emailIdError.observe(this, Observer { message ->
            message?.let {
                showSnackbar(message)
                binding.tiedtEmailPhone.requestFocus()
            }

        })
    }

    override fun initContainerObserver() {
        vmForgotPassword.isContainerClickable.observe(this, {
            // False arrives while a request is in flight and disables every view under the root,
            // which blocks repeat submissions.
            enableDisableViewGroup(binding.root, it)
        })
    }

    override fun initApiResponseObserver() {
        // A result already held by the retained view model belongs to an earlier instance of this
        // screen and is not acted on again.
        val earlierRes = vmForgotPassword.forgotPasswordRes.value
        vmForgotPassword.forgotPasswordRes.observe(this, { login ->
            login?.takeIf { it !== earlierRes }?.let {
                if (it.status) {
                    showSnackbar(it.message)

                    // The user id travels inside a HashMap, which is Serializable, under the
                    // "map_data" extra.
                    val map1 = hashMapOf<String,Any>()
                    map1["user_id"] = login.data.id

                    val intent = Intent(this,ForgotPasswordOTPActivity::class.java)
                    intent.putExtra("map_data",map1)
                    startActivity(intent)
                }
            }
        })
    }
}
