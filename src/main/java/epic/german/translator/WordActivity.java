package epic.german.translator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The word screen: the German meaning above the English entries, both fragments reading the
 * "word" and "flag" extras of this activity's intent.
 */
public class WordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds both fragments. This activity reads none of the extras itself.
        setContentView(R.layout.activity_word);
    }
}
