package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider, which is not served here.
 */
public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
