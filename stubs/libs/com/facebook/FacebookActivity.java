// Stand-in for the Facebook SDK's FacebookActivity, the login screen LoginManager opens. There is
// no Facebook to ask here, so it agrees to the login at once and closes.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
