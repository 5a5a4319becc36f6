/*
 * Starts share, store-page and email intents from the activity it was given.
 */
package quamevan.everyday.science.quiz.mcq.xarlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Share, rate and feedback intents for the app.
 */
public class IntentOP {

    private final Activity activity;

    public IntentOP(Activity activity) {
        this.activity = activity;
    }

    public void shareThisApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Both store links end in the package name, e.g. details?id=quamevan.mcq.mania in the
        // tests.
        intent.putExtra(Intent.EXTRA_TEXT,
                "http://market.android.com/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void rateThisApp() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void giveFeedBack() {
        // ACTION_SENDTO with a bare mailto: URI targets email apps, with no recipient or subject
        // filled in.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    }
}
