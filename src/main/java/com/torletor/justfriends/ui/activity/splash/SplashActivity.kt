package com.torletor.justfriends.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.torletor.justfriends.R
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.login.LoginActivity
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SharedPreferenceUtility

/**
 * The launcher: opens Home when a session is saved (SP_IS_LOGIN, written at log-in and register),
 * and Login otherwise.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, R.layout.activity_splash)
        val isLogin = SharedPreferenceUtility().getData(this, SP_IS_LOGIN, false) as Boolean
        startActivity(Intent(this, if (isLogin) HomeActivity::class.java else LoginActivity::class.java))
        finish()
    }
}
