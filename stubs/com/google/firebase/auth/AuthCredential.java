package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthCredential, which is not served here.
 */
public class AuthCredential {
}
