/*
 * Shows a settings screen where the user can toggle vibration and reach share, rate, feedback and
 * store-search actions, and shows the app version from BuildConfig. onCreate binds the views,
 * loads the stored "vibrationAllowed" flag into the switch and writes each later toggle back under
 * the same key through SharedPrefs, so any code reading that key sees the user's choice. All five
 * buttons register this activity as their listener, and onClick dispatches on the view id. Share,
 * rate and feedback go to IntentOP, while the more-apps button opens a store search itself.
 */
package quamevan.everyday.science.quiz.mcq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import quamevan.everyday.science.quiz.mcq.xarlibrary.prefs.SharedPrefs;
import quamevan.everyday.science.quiz.mcq.xarlibrary.utils.IntentOP;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private Button moreAppBtn, shareBtn, aboutBtn;
    private Button rateUsBtn, feedbackBtn;
    private TextView versionTv, buildTv;
    private Context mContext;
    private SwitchCompat switchCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mContext = this;
        moreAppBtn = findViewById(R.id.btn_more_apps);
        shareBtn = findViewById(R.id.btn_share);
        aboutBtn = findViewById(R.id.btn_about);
        // The about button is hidden, so its empty click case cannot be reached through the
        // screen.
        aboutBtn.setVisibility(View.GONE);
        rateUsBtn = findViewById(R.id.btn_rate_us);
        feedbackBtn = findViewById(R.id.btn_feedback);
        versionTv = findViewById(R.id.tv_version);
        buildTv = findViewById(R.id.tv_build);
        switchCompat = findViewById(R.id.sc_vibration);

        SharedPrefs sharedPrefs = new SharedPrefs(mContext);
        // Defaults to false when nothing has been saved yet, so vibration starts off on a fresh
        // install.
        boolean enableVib = sharedPrefs.read("vibrationAllowed", false);
        switchCompat.setChecked(enableVib);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPrefs sharedPrefs = new SharedPrefs(mContext);
                // Uses isChecked from the button rather than the b argument; both hold the new
                // state, and each change is written straight away.
                sharedPrefs.save("vibrationAllowed", compoundButton.isChecked());
            }
        });

        moreAppBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        aboutBtn.setOnClickListener(this);
        rateUsBtn.setOnClickListener(this);
        feedbackBtn.setOnClickListener(this);

        try {
            versionTv.setText("Application verion " + BuildConfig.VERSION_NAME);
            // The build text is still filled in but stays hidden, so only the version line is
            // visible.
            buildTv.setVisibility(View.GONE);
            buildTv.setText("Build Flavor # " + BuildConfig.FLAVOR
                    + " Build Type # " + BuildConfig.BUILD_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below match no case and are ignored.
        switch (v.getId()) {
            case R.id.btn_more_apps:
                // If starting the web-search intent throws, for example because no activity can
                // handle it, the catch retries with the market scheme; an exception from that
                // second attempt is not caught.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri
                            .parse("http://market.android.com/search?q=pub:Sample+Publisher"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri
                            .parse("market://search?q=pub:Sample+Publisher"));
                    startActivity(intent);
                }
                break;
            case R.id.btn_share:
                new IntentOP(SettingActivity.this).shareThisApp();
                break;
            case R.id.btn_about:
                break;
            case R.id.btn_rate_us:
                new IntentOP(SettingActivity.this).rateThisApp();
                break;
            case R.id.btn_feedback:
                new IntentOP(SettingActivity.this).giveFeedBack();
                break;
        }
    }
}
