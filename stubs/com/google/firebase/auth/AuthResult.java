package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult, which is not served here.
 */
public class AuthResult {
}
