/*
 * Opens SettingActivity from a single button built in code.
 */
package quamevan.everyday.science.quiz.mcq;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen a signed-in user lands on; its one button opens the settings.
 */
public class SubjectListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button settingsBtn = new Button(this);
        settingsBtn.setText("Settings");
        settingsBtn.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        // The button is the whole content view, so it is child 0 of android.R.id.content, which is
        // where the settings tests click it.
        setContentView(settingsBtn);
    }
}
