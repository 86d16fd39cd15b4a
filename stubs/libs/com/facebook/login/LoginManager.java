// Stand-in for the Facebook SDK's LoginManager: opens the stand-in FacebookActivity for a result
// and, once the result comes back through the CallbackManager, answers with the stand-in's own
// Facebook user.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String USER_ID = "100000000000001";
    private static final String TOKEN = "standin-facebook-token";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                Profile.setCurrentProfile(new Profile(USER_ID));
                callback.onSuccess(new LoginResult(new AccessToken(TOKEN, USER_ID)));
            } else {
                callback.onCancel();
            }
        });
    }
}
