/*
 * Runs the login screen: it reacts to results from the login view model, and signs users in
 * through Facebook or Google One Tap by way of Firebase. Clicks arrive as view ids from the view
 * model's navigateToDetails and lead either to other screens or to a social sign-in. After a
 * Firebase sign-in succeeds, the user's fields go into a map, the profile picture is downloaded on
 * a background thread into the cache, and then vmLogin.socialLogin runs on the main thread. The
 * observer of loginresult then sends the user to registration, OTP verification or home. The
 * fields socialId, loginType, email and displayName must be set by a sign-in callback before
 * loginresult reports an unknown account, because that branch reads them to prefill registration.
 */
package com.torletor.justfriends.ui.activity.login

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.library.util.enableDisableViewGroup
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.torletor.justfriends.R
import com.torletor.justfriends.databinding.ActivityLoginBinding
import com.torletor.justfriends.ui.activity.base.BaseActivity
import com.torletor.justfriends.ui.activity.forgot_password.ForgotPasswordActivity
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.activity.register.RegisterActivity
import com.torletor.justfriends.ui.activity.verify_otp.VerifyOTPActivity
import com.torletor.justfriends.utils.PRIVATE
import com.torletor.justfriends.utils.SP_IS_LOGIN
import com.torletor.justfriends.utils.SP_USER_DATA
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Also implements GoogleApiClient.OnConnectionFailedListener, whose only handler shows a toast.
 */
class LoginActivity : BaseActivity(),GoogleApiClient.OnConnectionFailedListener {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Created on first access, which is binding.vmLogin in initComponent; the factory gets this
     * activity twice, and the new view model also gets this activity as its context and activity.
     */
    private val vmLogin: LoginViewModel by lazy {
        ViewModelProvider(this,
            LoginViewModel.LoginViewModelFactory(this,this)).get(LoginViewModel::class.java).also { it.context = this; it.activity = this }
    }
    /**
     * Request code passed to startIntentSenderForResult in gmailLogin and matched again in
     * onActivityResult to recognise the One Tap result.
     */
    private val REQ_ONE_TAP = 2
    private var showOneTapUI = true
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Created with the activity; Facebook login results reach it only when onActivityResult
     * forwards them while isFacebook is true.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Set in facebookLogin and cleared by the next onActivityResult; while it is true, that next
     * result goes to Facebook whatever its request code.
     */
    var isFacebook = false
    /**
     * The lateinit fields below are assigned only in the Firebase success handlers for Facebook
     * and Google; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var socialId: String
    lateinit var loginType: String
    lateinit var email: String
    lateinit var displayName: String


    /**
     * binding must exist before initComponent assigns binding.vmLogin, and the observers are
     * attached only after that, so every callback can use the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        initComponent()
        initToolbar()
        initListeners()
        initData()
        initContainerObserver()
        initApiResponseObserver()
    }

    override fun initToolbar() {

    }

    /**
     * Turns touch handling for the whole root view group on or off each time the view model posts
     * a new clickable state.
     */
    override fun initContainerObserver() {
        vmLogin.isContainerClickable.observe(this){
            binding.root.enableDisableViewGroup(it)
        }
    }
    /**
     * Despite its name, watches emailIdError; null values are skipped, and a non-null message is
     * shown and moves focus to the email field.
     */
    private fun setMobileNumberObserver() {
        vmLogin.emailIdError.observe(this) {
            it?.let {
                showSnackbar(it)
                binding.tiedtEmail.requestFocus()
                binding.tiedtPassword.clearFocus()
            }
        }
    }
    private fun setPasswordObserver() {
        vmLogin.passwordError.observe(this) {
            it?.let {
                showSnackbar(it)
                binding.tiedtPassword.requestFocus()
                binding.tiedtEmail.clearFocus()
            }
        }
    }

    /**
     * Responses with status false, and null responses, are ignored here; the view model is left to
     * report them.
     */
    override fun initApiResponseObserver() {
        vmLogin.loginRes.observe(this){

            it?.takeIf { it.status }?.apply {
                this.let {
                    showToast(this@LoginActivity,it.message)
                    // An account with verified 0 goes to OTP verification, with only its user_id
                    // in the map.
                    if (it.data.verified == 0) {
                        val fieldMap = hashMapOf<String, Any>()
                        fieldMap["user_id"] = it.data.id
                        val intent = Intent(this@LoginActivity,VerifyOTPActivity::class.java)
                        intent.putExtra("map_data",fieldMap)
                        startActivity(intent)
                    }
                    else{
                        when{
                            else ->{
                                // Stores the user JSON, the login flag and the id as a string,
                                // which later screens can read from shared preferences.
                                SharedPreferenceUtility().setData(this@LoginActivity, SP_USER_DATA,
                                    Gson().toJson(it.data))
                                SharedPreferenceUtility().setData(this@LoginActivity, SP_IS_LOGIN, true)
                                SharedPreferenceUtility().setData(this@LoginActivity, SP_USER_ID,
                                    it.data.id.toString())
                                // PRIVATE is true for any isPublic value other than "Y", so "N" or
                                // null both make the account private.
                                SharedPreferenceUtility().setData(this@LoginActivity, PRIVATE,
                                    it.data.isPublic() != "Y")
                                // finishAffinity closes this activity and the others below it in
                                // the task, so Back from home does not return to login.
                                startActivity(Intent(this@LoginActivity,HomeActivity::class.java))
                                finishAffinity()
                            }
                        }

                    }
                }

            }
        }
        // Handles the result of socialLogin, where status false means no account exists yet for
        // this social id.
        vmLogin.loginresult.observe(this){
            it.onSuccess {
                when{
                    !it.status->{
                        // Registration is prefilled from the activity fields; first_name here is
                        // the whole display name, not the first word that was sent to socialLogin.
                        val fieldMap = hashMapOf<String, Any>()
                        fieldMap["social_id"] = socialId
                        fieldMap["type"] = loginType
                        fieldMap["email"] = email
                        fieldMap["first_name"] = displayName
                        val intent = Intent(this@LoginActivity,RegisterActivity::class.java)
                        intent.putExtra("map_data",fieldMap)
                        startActivity(intent)
                    }
                    // Same rule as in loginRes: an unverified account goes to OTP screen before
                    // any login data is stored.
                    it.data.verified == 0 -> {
                        val fieldMap = hashMapOf<String, Any>()
                        fieldMap["user_id"] = it.data.id
                        val intent = Intent(this@LoginActivity,VerifyOTPActivity::class.java)
                        intent.putExtra("map_data",fieldMap)
                        startActivity(intent)
                    }
                    else->{
                        SharedPreferenceUtility().setData(this@LoginActivity, SP_USER_DATA,
                            Gson().toJson(it.data))
                        SharedPreferenceUtility().setData(this@LoginActivity, SP_IS_LOGIN, true)
                        SharedPreferenceUtility().setData(this@LoginActivity, SP_USER_ID, it.data.id.toString())
                        SharedPreferenceUtility().setData(this@LoginActivity, PRIVATE,
                            it.data.isPublic() != "Y")
                        startActivity(Intent(this@LoginActivity,HomeActivity::class.java))
                        finishAffinity()

                    }

                }
            }
            // A failed request is logged and shown through the base activity's showError.
            it.onFailure {
                Log.d("JustFriend/", "handleFacebookAccessToken: ${it}")
                showError(it)
            }
        }
    }

    /**
     * Builds the One Tap request once; it is reused by every gmailLogin call.
     */
    override fun initComponent() {
        binding.vmLogin = vmLogin
        binding.lifecycleOwner = this
        oneTapClient = Identity.getSignInClient(this)
        // The request accepts both saved passwords and Google ID tokens; the server client id from
        // resources is the audience of the ID token later exchanged with Firebase.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                .setSupported(true)
                .build())
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(getString(R.string.your_web_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build())
            .setAutoSelectEnabled(true)
            .build()

    }

    override fun initListeners() {
        vmLogin.navigateToDetails.observe(this){
            // Null content is ignored; a non-null id is compared with the binding's view ids, and
            // unmatched ids do nothing.
            it.contentIfNotHandled?.let {
                when(it){
                    binding.clSignup.id -> {
                        startActivity(Intent(this,RegisterActivity::class.java))
                    }
                    binding.tvForgotPwd.id -> {
                        startActivity(Intent(this,ForgotPasswordActivity::class.java))
                    }
                    binding.btnFacebook.id -> {
                        facebookLogin()
                    }
                    binding.btnGmail.id -> {
                        gmailLogin()
                    }
                }
            }
        }
    }

    /**
     * isFacebook is set before the Facebook login screen opens, so the result it returns is
     * forwarded to callbackManager.
     */
    private fun facebookLogin() {
        isFacebook = true
        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(this, listOf("email", "public_profile"))
        // The callback is registered after the login starts, which still works because the result
        // only comes later through onActivityResult; each tap registers it again on the same
        // callbackManager.
        loginManager.registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.d("JustFriend/", "facebook:onSuccess:$loginResult")
                    handleFacebookAccessToken(loginResult.accessToken)
                }

                override fun onCancel() {
                    Log.d("JustFriend/", "facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    Log.d("JustFriend/", "facebook:onError", error)
                }
            })

    }
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("JustFriend/", "handleFacebookAccessToken:$token")
        // The Facebook access token is exchanged for a Firebase credential; the account fields
        // come from the Firebase user, not from Facebook directly.
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d("JustFriend/", "signInWithCredential:success")
                    val user = auth.currentUser
                    Log.d("JustFriend/", "handleFacebookAccessToken: ${user?.uid}")
                    // Holds the Facebook profile id, not a URL, and is empty when no current
                    // profile is loaded.
                    val profilePicUrl = Profile.getCurrentProfile()?.id ?: ""
                    email = user?.email ?: ""
                    loginType = "FACEBOOK"
                    socialId=  user?.uid.toString()
                    displayName =  user?.displayName ?: ""
                    val fieldMap = hashMapOf<String, String>()
                    fieldMap["social_id"] = socialId
                    fieldMap["type"] = loginType
                    fieldMap["email"] = email
                    // Names split on single spaces: two words give first and last, three give the
                    // first and third with the middle dropped, and other counts keep only the
                    // first word; "Ana Maria Lopez" gives first_name Ana and last_name Lopez,
                    // while an empty name gives first_name "".
                    fieldMap["first_name"] = displayName.split(" ")[0]
                    val name=displayName.split(" ")
                    if (name.size == 2) {
                        fieldMap["first_name"] =name[0]
                        fieldMap["last_name"] =name[1]
                    }else if (name.size==3){
                        fieldMap["first_name"] =name[0]
                        fieldMap["last_name"] =name[2]
                    }
                    // Graph picture URL for the profile id, asking for width 500.
                    val profileURL = "https://graph.facebook.com/"+ profilePicUrl+"/picture?width=" + "500"+ "&width=" + "500"
                    val directory: File = cacheDir
                    // A fixed name in the cache directory, so each Facebook login overwrites the
                    // previous picture.
                    val mypath = File(directory, "profile.jpg")
                    var result = 0
                    var inputs: InputStream? = null
                    var bitmapImage: Bitmap? = null
                    try {
                        // The download runs off the main thread, since Android rejects network
                        // calls on the main thread; the local variables above are written from
                        // this thread.
                        val thread = Thread {
                            // A failed download still goes on to the social login
                            try {
                                val url = URL(profileURL)
                                val connection = url.openConnection() as HttpURLConnection
                                try {
                                    connection.doInput = true
                                    connection.connect()
                                    result= connection.responseCode
                                    // Only a 200 response is decoded; if decodeStream returns
                                    // null, compress is skipped but the opened file is still
                                    // created empty.
                                    if (result == HttpURLConnection.HTTP_OK){
                                        inputs = connection.inputStream
                                        bitmapImage = inputs?.use { BitmapFactory.decodeStream(it) }
                                        var out: FileOutputStream? = null
                                        out = FileOutputStream(mypath)
                                        out.use {
                                            bitmapImage?.compress(Bitmap.CompressFormat.JPEG, 85, it)
                                            it.flush()
                                        }
                                    }
                                } finally {
                                    connection.disconnect()
                                }
                            } catch (e: Exception) {
                                Log.e("Exception",e.toString())
                            }
                            // Runs on the main thread after the download attempt, whatever its
                            // outcome, and passes the file path even if nothing was written there.
                            runOnUiThread {
                                vmLogin.socialLogin(fieldMap,mypath.path)
                                // Once the fields are handed over, the Firebase session is signed
                                // out, so Firebase holds no user between logins.
                                auth.signOut()
                            }
                        }
                        thread.start()
                    } catch (e: Exception) {
                        Log.e("Exception",e.toString())
                    }
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w("JustFriend/", "signInWithCredential:failure", task.exception)
                    // Only a failed Firebase sign-in shows this toast; a Facebook cancel or error
                    // just logs.
                    Toast.makeText(baseContext, "Authentication failed.",
                        Toast.LENGTH_SHORT).show()
                }
            }.addOnFailureListener {
                showToast(this@LoginActivity,it.message)
            }
    }
    /**
     * beginSignIn fails when no credential can be offered, and a toast shows the exception; on
     * success the One Tap UI starts, and its result comes back through onActivityResult under
     * REQ_ONE_TAP.
     */
    private fun gmailLogin() {
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener(this) { result ->
                try {
                    startIntentSenderForResult(
                        result.pendingIntent.intentSender, REQ_ONE_TAP,
                        null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("JustFriend/", "Couldn't start One Tap UI: ${e.localizedMessage}")
                }
            }
            .addOnFailureListener(this) { e ->
                Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show()
                Log.d("JustFriend/", e.toString())
            }

    }

    override fun initData() {
        setMobileNumberObserver()
        setPasswordObserver()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook is checked first and returns early, so a pending Facebook login takes the next
        // result even if it came from One Tap.
        if (isFacebook) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            isFacebook = false
            return
        }
        when (requestCode) {
            REQ_ONE_TAP -> {
                try {
                    // getSignInCredentialFromIntent throws ApiException when the user dismisses
                    // One Tap or it fails; the catch below shows nothing in that case.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    // A saved password chosen from the request has no Google ID token, so it ends
                    // in the "No ID token!" branch and does not sign in.
                    val idToken = credential.googleIdToken
                    when {
                        idToken != null -> {
                            val user_sign_in_credential = GoogleAuthProvider.getCredential(idToken, null)
                            // Only a successful Firebase task leads on; an unsuccessful one does
                            // nothing here.
                            auth.signInWithCredential(user_sign_in_credential)
                                .addOnCompleteListener(this) { task ->
                                    if (task.isSuccessful) {
                                        // Sign in success, update UI with the signed-in user's information
                                        Log.d("JustFriend/", "signInWithCredential:success")
                                        val user_info = auth.currentUser
                                        email=user_info?.email ?: ""
                                        loginType="GOOGLE"
                                        socialId=user_info?.uid.toString()
                                        displayName = user_info?.displayName ?: ""
                                        // Empty when the account has no photo; URL("") then throws
                                        // inside the thread, the error is logged, and socialLogin
                                        // still runs.
                                        val profileURL: String = user_info?.photoUrl?.toString() ?: ""
                                        val fieldMap = hashMapOf<String, String>()
                                        fieldMap["social_id"] = socialId
                                        fieldMap["type"] = loginType
                                        fieldMap["email"] = email
                                        // Same splitting as in the Facebook path: two words give
                                        // first and last, three drop the middle word, any other
                                        // count keeps only the first word.
                                        fieldMap["first_name"] = displayName.split(" ")[0]
                                        val name=displayName.split(" ")
                                        if (name.size == 2) {
                                            fieldMap["first_name"] =name[0]
                                            fieldMap["last_name"] =name[1]
                                        }else if (name.size==3){
                                            fieldMap["first_name"] =name[0]
                                            fieldMap["last_name"] =name[2]
                                        }

                                        val directory: File = cacheDir
                                        // Saved as PNG, which is lossless, so the 85 quality value
                                        // passed to compress has no effect.
                                        val mypath = File(directory, "profile.png")
                                        var result = 0
                                        var inputs: InputStream? = null
                                        var bitmapImage: Bitmap? = null
                                        try {
                                            val thread = Thread {
                                                // A missing photo or failed download still goes on to the social login
                                                try {
                                                    val url = URL(profileURL)
                                                    val connection = url.openConnection() as HttpURLConnection
                                                    try {
                                                    connection.doInput = true
                                                    connection.connect()
                                                    result= connection.responseCode
                                                    if (result == HttpURLConnection.HTTP_OK){
                                                    inputs = connection.inputStream
                                                    bitmapImage = inputs?.use { BitmapFactory.decodeStream(it) }
                                                    var out: FileOutputStream? = null
                                                    out = FileOutputStream(mypath)
                                                    out.use {
                                                        bitmapImage?.compress(Bitmap.CompressFormat.PNG, 85, it)
                                                        it.flush()
                                                    }
                                                    }
                                                    } finally {
                                                        connection.disconnect()
                                                    }
                                                } catch (e: Exception) {
                                                    Log.e("Exception",e.toString())
                                                }
                                                runOnUiThread {
                                                    vmLogin.socialLogin(fieldMap,mypath.path)
                                                    auth.signOut()
                                                }
                                            }
                                            thread.start()
                                        } catch (e: Exception) {
                                            Log.e("Exception",e.toString())
                                        }


                                    }
                                }
                        }
                        else -> {
                            Log.d("JustFriend/", "No ID token!")
                        }
                    }
                } catch (e: ApiException) {
                }
            }
        }
    }
    private fun handleSignInResult(googleSignInTask: Task<GoogleSignInAccount>?) {

        try {
            if (googleSignInTask != null) {
                val account = googleSignInTask.getResult(ApiException::class.java)
                if (account == null) {
                    Toast.makeText(
                        this@LoginActivity,
                        "\"Something went wrong try again later.\"",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

        } catch (ex: Exception) {

            ex.printStackTrace()

            Log.d("JustFriend/", "handleSignInResult: $ex")
        }
    }
    /**
     * Also signs out of Firebase here, in case the activity is destroyed while a social sign-in is
     * still in progress.
     */
    override fun onDestroy() {
        super.onDestroy()
        auth.signOut()
    }

    /**
     * Shows a toast and logs the connection result; nothing is retried.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.d("JustFriend/", "onConnectionFailed:$connectionResult")
        Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show()
    }

}
