/*
 * Robolectric tests that reach the settings screen as a user does, through sign-in and the landing
 * screen's button, then check the vibration switch, the link buttons' intents and the version
 * line.
 */
package quamevan.everyday.science.quiz.mcq

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quiz.mania.trivia.mcq.question.authentication.AuthenticationActivity

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /** Opens the settings from a signed-in user's landing screen. */
    private fun openSettings(): SettingActivity {
        // With a user already signed in, the authentication screen's next started activity is the
        // landing screen, which is built below.
        FirebaseAuth.getInstance().signInAnonymously()
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val landing = Robolectric.buildActivity(SubjectListActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        // The landing screen's content is only its Settings button, so child 0 is that button.
        landing.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
    }

    private fun click(id: Int): Intent {
        val activity = openSettings()
        activity.findViewById<View>(id).performClick()
        // Returns the intent the click started, as recorded by Robolectric.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Opens a fresh settings screen on every call, so each check below reads the state kept from
     * the previous screen rather than the same view.
     */
    private fun vibrationSwitch() = openSettings().findViewById<SwitchCompat>(R.id.sc_vibration)

    @Test
    fun vibrationToggleIsKeptAcrossScreens() {
        assertFalse(vibrationSwitch().isChecked)
        vibrationSwitch().performClick()
        assertTrue(vibrationSwitch().isChecked)
        vibrationSwitch().performClick()
        assertFalse(vibrationSwitch().isChecked)
    }

    @Test
    fun moreAppsOpensPublisherSearch() =
        assertEquals("http://market.android.com/search?q=pub:Sample+Publisher", click(R.id.btn_more_apps).dataString)

    @Test
    fun shareSendsStoreLink() {
        // Share wraps its ACTION_SEND in a chooser, so the inner intent is read from the chooser's
        // EXTRA_INTENT.
        val send = click(R.id.btn_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("http://market.android.com/details?id=quamevan.mcq.mania", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensStorePage() = assertEquals("market://details?id=quamevan.mcq.mania", click(R.id.btn_rate_us).dataString)

    @Test
    fun feedbackOpensEmailDraft() = assertEquals("mailto:", click(R.id.btn_feedback).dataString)

    @Test
    fun versionIsShownAndBuildLineHidden() {
        val activity = openSettings()
        assertEquals("Application verion 4.0.4", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_about).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_build).visibility)
    }
}
