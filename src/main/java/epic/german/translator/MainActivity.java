package epic.german.translator;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import epic.german.translator.DatabaseFile.SaveDBHelper;
import epic.german.translator.Model.WordModel;
import epic.german.translator.UtilsFile.Search;

/**
 * The launcher: the search box with its suggestions; a clicked suggestion opens the word screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Search wires the search box and its suggestion list into this layout.
        Search search = new Search();
        search.init(this);
        search.setOnListItemClickListener(new Search.OnListItemClickListener() {
            @Override
            public void onListItemClick(String item) {
                // flag 1 tells the word screen that the word is already a favourite
                int flag = 0;
                // Reads every saved word on each click. The match is exact and case-sensitive, and
                // any hit sets the flag.
                for (WordModel saved : new SaveDBHelper(MainActivity.this).getSavedWords()) {
                    if (saved.getWord().equals(item)) {
                        flag = 1;
                    }
                }
                Intent intent = new Intent(MainActivity.this, WordActivity.class);
                intent.putExtra("word", item);
                intent.putExtra("flag", flag);
                startActivity(intent);
            }
        });
    }
}
