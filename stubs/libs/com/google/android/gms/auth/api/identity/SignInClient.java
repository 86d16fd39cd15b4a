// Stand-in for Google Identity Services' SignInClient (One Tap). There are no Google accounts to
// offer here: beginSignIn hands back a PendingIntent for the stand-in SignInActivity, and a result
// from it reads as the stand-in's own Google user.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {

    private static final String ID_TOKEN = "standin-google-id-token";

    private final Activity activity;

    SignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest) {
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, SignInActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forResult(new BeginSignInResult(pendingIntent));
    }

    /** Throws, as the real one does, when the sign-in screen was left without a result. */
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null) throw new ApiException(new Status(CommonStatusCodes.CANCELED));
        return new SignInCredential(ID_TOKEN);
    }
}
