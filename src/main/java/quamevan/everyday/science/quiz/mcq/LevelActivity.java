package quamevan.everyday.science.quiz.mcq;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Level screen of the other quiz flavors; this flavor never opens it.
 */
public class LevelActivity extends AppCompatActivity {
}
