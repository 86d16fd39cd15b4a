// Stand-in for Firebase Authentication's FirebaseUser: the stand-in's own user for a credential.
// The same provider and token always give the same uid; the user has no photo.
package com.google.firebase.auth;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(AuthCredential credential) {
        String name = credential.provider.substring(0, credential.provider.indexOf('.'));
        uid = UUID.nameUUIDFromBytes((credential.provider + ":" + credential.token)
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
        email = name + ".user@example.com";
        displayName = Character.toUpperCase(name.charAt(0)) + name.substring(1) + " User";
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
