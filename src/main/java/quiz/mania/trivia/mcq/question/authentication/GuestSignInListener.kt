/*
 * Signs in anonymously and passes the current user to updateUI once the task completes, without
 * checking whether it succeeded.
 */
package quiz.mania.trivia.mcq.question.authentication

import android.view.View

/**
 * Signs in anonymously as a guest.
 */
class GuestSignInListener(private val activity: AuthenticationActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.firebaseAuth.signInAnonymously()
            .addOnCompleteListener(activity) { activity.updateUI(activity.firebaseAuth.currentUser) }
    }
}
