// Stand-in for Firebase Authentication's AuthResult: the outcome of a sign-in (the signed-in user
// is read from FirebaseAuth.getCurrentUser()).
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
