/*
 * Handles the sign-in button: reads the two fields of the given AuthenticationActivity, signs in
 * through its firebaseAuth and, on success, hands the current user to its updateUI.
 */
package quiz.mania.trivia.mcq.question.authentication

import android.view.View
import android.widget.EditText
import android.widget.Toast
import quamevan.everyday.science.quiz.mcq.R

/**
 * Signs in with the email and password typed on the sign-in screen.
 */
class EmailSignInListener(private val activity: AuthenticationActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val email = activity.findViewById<EditText>(R.id.et_email).text.toString()
        val password = activity.findViewById<EditText>(R.id.et_password).text.toString()
        // Empty fields get a toast and no Firebase call; the text is not trimmed.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, "Enter email and password", Toast.LENGTH_SHORT).show()
            return
        }
        activity.firebaseAuth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(activity) {
                if (it.isSuccessful) {
                    activity.updateUI(activity.firebaseAuth.currentUser)
                } else {
                    // The toast text is fixed, so the exception's own message is not shown here.
                    Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show()
                }
            }
    }
}
