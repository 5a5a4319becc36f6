package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FacebookAuthProvider, which is not served here.
 */
public class FacebookAuthProvider {

    public static AuthCredential getCredential(String token) {
        return new AuthCredential();
    }
}
