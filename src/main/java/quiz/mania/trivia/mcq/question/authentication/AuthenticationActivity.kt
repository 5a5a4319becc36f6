/*
 * Signs the user in to Firebase Auth and then moves a signed-in user on to the quiz screens.
 * onCreate wires the email, Google, guest and register buttons, with the email and guest buttons
 * handled by listener classes that receive this activity. The Google path runs signIn, then
 * onActivityResult, handleSigInResult and signInUsingFirebase, turning the Google account's ID
 * token into a Firebase credential. Successful sign-ins call updateUI, which picks the next screen
 * from the build flavor and finishes this activity. onStart also calls updateUI, so a user already
 * signed in skips this screen.
 */
package quiz.mania.trivia.mcq.question.authentication

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import quamevan.everyday.science.quiz.mcq.BuildConfig
import quamevan.everyday.science.quiz.mcq.LevelActivity
import quamevan.everyday.science.quiz.mcq.SingUpActivity
import quamevan.everyday.science.quiz.mcq.SubjectListActivity
import quamevan.everyday.science.quiz.mcq.R

class AuthenticationActivity : AppCompatActivity() {
    private lateinit var googleSignInClient: GoogleSignInClient
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Request code passed in signIn and checked in onActivityResult, so only results from the
     * Google sign-in intent are handled here.
     */
    private val RC_SIGN_IN = 900
    val TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        findViewById<MaterialButton>(R.id.email_sigin_in)
            .setOnClickListener(EmailSignInListener(this))

        // The ID token requested here is what signInUsingFirebase needs; without requestIdToken
        // the account's idToken would be null and the Firebase sign-in would be skipped.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        findViewById<MaterialButton>(R.id.google_sign_in)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    signIn()
                }
            })

        findViewById<MaterialButton>(R.id.guest_sign_in)
            .setOnClickListener(GuestSignInListener(this))
        findViewById<MaterialButton>(R.id.register_btn)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    startActivity(Intent(this@AuthenticationActivity, SingUpActivity::class.java))
                }
            })

    }

    override fun onStart() {
        super.onStart()
        //check if user is signed in (non-null) and update UI accordingly
        val mFirebaseUser = firebaseAuth.currentUser
        // A null user leads to no navigation, so the sign-in buttons stay on screen.
        updateUI(mFirebaseUser)
    }

    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            try {
                // Any exception while reading the result, including the ApiException thrown below
                // for a failed or cancelled Google sign-in, is only printed, and the user stays on
                // this screen.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSigInResult(task)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleSigInResult(completeTask: Task<GoogleSignInAccount>?) {
        // getResult rethrows the task's failure as ApiException, which the catch in
        // onActivityResult handles.
        val result = completeTask?.getResult(ApiException::class.java)
        result?.let { signInUsingFirebase(it) }
    }

    private fun signInUsingFirebase(googleSignInAccount: GoogleSignInAccount) {
        val idToken = googleSignInAccount.idToken
        // If the account has no ID token, nothing happens and no message is shown.
        if (idToken != null) {
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            // Passing the activity scopes the listener to it, so the listener is removed when the
            // activity stops.
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, OnCompleteListener<AuthResult>() {
                    if (it.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInWithCredential:success")
                        updateUI(firebaseAuth.currentUser)
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithCredential:failure", it.getException())
                        // updateUI(null) does nothing, so a failed Firebase sign-in leaves the
                        // user here with only a log entry.
                        updateUI(null)
                    }
                })
        }
    }

    fun updateUI(mFirebaseUser: FirebaseUser?) {
        if (mFirebaseUser != null) {
            // These four flavors open the subject list. Any other flavor skips it and opens
            // LevelActivity with the flavor name under "keySubject", so a flavor "physicsQuiz"
            // goes to SubjectListActivity while any flavor not listed goes straight to levels.
            if (BuildConfig.FLAVOR == "physicsQuiz" ||
                BuildConfig.FLAVOR == "scienceQuiz" ||
                BuildConfig.FLAVOR == "everyDayScience" ||
                BuildConfig.FLAVOR == "generalKnowledge"
            ) {
                val intent = Intent(this, SubjectListActivity::class.java)
                startActivity(intent)
                // Finishing removes the sign-in screen from the back stack, so Back does not
                // return to it.
                finish()
            } else {
                val intent = Intent(this, LevelActivity::class.java)
                intent.putExtra("keySubject", BuildConfig.FLAVOR)
                startActivity(intent)
                finish()
            }

        }
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("ContentValues", "handleFacebookAccessToken:$token")

        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(OnCompleteListener<AuthResult>() {
                if (it.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d("ContentValues", "signInWithCredential:success")
                    updateUI(firebaseAuth.currentUser)
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w("ContentValues", "signInWithCredential:failure", it.getException())
                    Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show()
                    updateUI(null)
                }

            })
    }

}
