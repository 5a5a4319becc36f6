package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FirebaseUser, which is not served here.
 */
public class FirebaseUser {

    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
