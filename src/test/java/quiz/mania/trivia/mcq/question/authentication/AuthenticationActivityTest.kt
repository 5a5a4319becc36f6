/*
 * Robolectric tests of sign-in and sign-up against the shared FirebaseAuth instance. Each test
 * starts signed out, fills the fields and clicks through the real views, and lets the main looper
 * deliver completion listeners. It then expects either a started landing screen with this screen
 * finishing, or a screen that stays put with a given toast and no current user.
 */
package quiz.mania.trivia.mcq.question.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import quamevan.everyday.science.quiz.mcq.R
import quamevan.everyday.science.quiz.mcq.SingUpActivity
import quamevan.everyday.science.quiz.mcq.SubjectListActivity

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val auth = FirebaseAuth.getInstance()

    /**
     * getInstance() gives one shared instance, so a user from an earlier test would otherwise stay
     * current.
     */
    @Before
    fun signOut() = auth.signOut()

    private fun launch() = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()

    /**
     * Both fields are always overwritten, empty by default, which is how the empty-field cases
     * arise and why no earlier value leaks in.
     */
    private fun <A : Activity> click(activity: A, id: Int, email: String = "", password: String = ""): A {
        activity.findViewById<EditText>(R.id.et_email).setText(email)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(id).performClick()
        // Completion listeners are posted to the main looper, so it must run before results are
        // checked.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun assertLanded(activity: Activity) {
        assertEquals(SubjectListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    private fun assertStays(activity: Activity, toast: String?) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(auth.currentUser)
    }

    /**
     * Creating an account also signs it in, so signing out leaves the account registered with no
     * one current.
     */
    private fun register(email: String) {
        auth.createUserWithEmailAndPassword(email, "secret")
        auth.signOut()
    }

    @Test
    fun registeredEmailSignsIn() {
        register("ann@example.com")
        assertLanded(click(launch(), R.id.email_sigin_in, "ann@example.com", "secret"))
        assertEquals("ann@example.com", auth.currentUser!!.email)
    }

    @Test
    fun wrongPasswordOrEmptyFieldStays() {
        register("ann@example.com")
        val activity = click(launch(), R.id.email_sigin_in, "ann@example.com", "wrong")
        assertStays(activity, "Authentication failed.")
        // Clicks the same screen again with the password left empty, so the refusal comes before
        // Firebase is asked.
        assertStays(click(activity, R.id.email_sigin_in, "ann@example.com"), "Enter email and password")
    }

    private fun googleResult(resultCode: Int, data: Intent?): Activity {
        val activity = click(launch(), R.id.google_sign_in)
        // Hands the intent the Google button started for a result back to the activity, with the
        // given code and data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, resultCode, data)
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun googleAccountSignsIn() {
        val account = GoogleSignInAccount.zaa(
            """{"tokenId":"token-of-bob","expirationTime":9999999999,"obfuscatedIdentifier":"bob","grantedScopes":[]}""")
        assertLanded(googleResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account)))
    }

    @Test
    fun cancelledGoogleSignInStays() = assertStays(googleResult(Activity.RESULT_CANCELED, null), null)

    @Test
    fun guestSignsInAnonymously() {
        assertLanded(click(launch(), R.id.guest_sign_in))
        assertNull(auth.currentUser!!.email)
    }

    private fun signUp(email: String, password: String): SingUpActivity {
        // The sign-up screen is built from the intent the register button started.
        val intent = shadowOf(click(launch(), R.id.register_btn)).nextStartedActivity
        val activity = Robolectric.buildActivity(SingUpActivity::class.java, intent).setup().get()
        return click(activity, R.id.btn_sign_up, email, password)
    }

    @Test
    fun registerCreatesAndSignsInAccount() {
        assertLanded(signUp("carl@example.com", "secret"))
        assertEquals("carl@example.com", auth.currentUser!!.email)
    }

    @Test
    fun registeredEmailOrEmptyFieldIsRefused() {
        register("dora@example.com")
        // The toast shows the exception's own message for an address already taken.
        assertStays(signUp("dora@example.com", "other"), "The email address is already in use.")
        assertStays(signUp("", "other"), "Enter email and password")
    }

    @Test
    fun keptSessionSkipsSignIn() {
        auth.signInAnonymously()
        // With a user already current, launching alone lands on the next screen, with no click.
        assertLanded(launch())
    }
}
