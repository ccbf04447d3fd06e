/*
 * Shows the English dictionary entries for the word passed in the host activity's "word" intent
 * extra. onCreateView inflates fragment_search, keeps its ll_Root container and progress view, and
 * then calls loadTask, which reads the word and starts Task. Task runs
 * DBHelper.getEnglishToEnglish off the main thread and stores the list in the contents field. Its
 * onPostExecute then inflates one item_search_en_en row per entry and appends each row to root.
 */
package epic.german.translator.FragmentsFile;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import epic.german.translator.DatabaseFile.DBHelper;
import epic.german.translator.Model.EnglishContentModel;
import epic.german.translator.R;

import java.util.ArrayList;

public class EnglishToEnglishFragments extends Fragment
{
    View progressImage;
    LinearLayout root;
    String meaning = "";
    String word = "";
    private Activity activity;
    /**
     * Filled by Task.doInBackground and read by onPostExecute; it stays null until the background
     * query has returned.
     */
    private ArrayList<EnglishContentModel> contents;


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search, null);

        root = view.findViewById(R.id.ll_Root);
        // The progress view is looked up inside root, so it must be a descendant of ll_Root in
        // fragment_search.
        progressImage = root.findViewById(R.id.progress);

        loadTask();

        return view;
    }


    public void loadTask()
    {
        this.activity = getActivity();
        if(activity!=null) {

            Intent intent = activity.getIntent();

            if (intent != null){
                // getStringExtra returns null when no "word" extra was set, and that value is
                // passed on to the database query as it is.
                word = intent.getStringExtra("word");
            }
            new Task().execute();
        }
        else{
            loadTask();
        }
    }


    class Task extends AsyncTask
    {

        @Override
        protected Object doInBackground(Object[] params) {

            // Runs on a background thread; the result goes into the fragment field rather than
            // being returned, and onPostExecute reads it from there on the main thread.
            EnglishToEnglishFragments.this.contents = new DBHelper(activity).getEnglishToEnglish(EnglishToEnglishFragments.this.word);
            return null;
        }


        @Override
        protected void onPostExecute(Object result) {

            if(progressImage!=null)
            {
                progressImage.setVisibility(View.VISIBLE);
            }

            LayoutInflater li = activity.getLayoutInflater();

            // Adds one row per entry; an empty list adds nothing to root.
            for (EnglishContentModel content : EnglishToEnglishFragments.this.contents)
            {
                View v = li.inflate(R.layout.item_search_en_en, null);

                TextView meaningTV=v.findViewById(R.id.item_meaning);
                TextView wordTV=v.findViewById(R.id.item_spellig);
                // The heading is the searched word with the entry's type in parentheses, for
                // example "run(verb)".
                wordTV.setText(EnglishToEnglishFragments.this.word+"("+content.getType()+")");
                meaningTV.setText(content.getMeaning());


                // Stored lists are joined with bare commas, so "big,large" becomes "big, large";
                // when a field is empty its view keeps the text from the layout.
                String syn = content.getSynonym().replaceAll(",",", ");
                if(syn.length() != 0)
                {
                    TextView synonoms=v.findViewById(R.id.item_synonyms);
                    synonoms.setText(syn);
                }

                String ant = content.getAntonym().replaceAll(",",", ");
                if(ant.length() != 0)
                {
                    TextView antonyms=v.findViewById(R.id.item_antonyms);
                    antonyms.setText(ant);
                }

                String example = content.getExample().replaceAll(",",", ");
                if(example.length() != 0)
                {
                    TextView examples=v.findViewById(R.id.item_examples);
                    examples.setText(example);
                }

                String similar = content.getSimilar().replaceAll(",",", ");
                if(similar.length() != 0)
                {
                    TextView similars=v.findViewById(R.id.item_similar);
                    similars.setText(similar);
                }

                // Rows are appended to whatever root already holds.
                root.addView(v);


            }

        }
    }


}
