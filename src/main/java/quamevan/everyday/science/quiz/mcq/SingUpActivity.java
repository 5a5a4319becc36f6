/*
 * Creates a Firebase account from the typed email and password when the sign-up button is clicked;
 * on success it opens SubjectListActivity and closes itself, otherwise it toasts the exception's
 * message.
 */
package quamevan.everyday.science.quiz.mcq;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Registration screen: an email and password create a Firebase account, which is signed in.
 */
public class SingUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        EditText emailEt = findViewById(R.id.et_email);
        EditText passwordEt = findViewById(R.id.et_password);
        findViewById(R.id.btn_sign_up).setOnClickListener(v -> {
            String email = emailEt.getText().toString();
            String password = passwordEt.getText().toString();
            // Empty fields are refused before Firebase is called; the text is not trimmed, so a
            // field holding only spaces passes this check.
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Enter email and password", Toast.LENGTH_SHORT).show();
                return;
            }
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            startActivity(new Intent(this, SubjectListActivity.class));
                            // finish() drops this screen from the back stack, so Back from the
                            // landing screen does not return here.
                            finish();
                        } else {
                            Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }
}
