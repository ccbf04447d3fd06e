/*
 * Shows the German meaning for the word in the host intent's "word" extra, records the lookup in
 * history and lets the user favourite or share it. onCreateView reads the int "flag" extra as the
 * starting favourite state, and loadTask then starts Task. Task's background step asks DBAdapter
 * for the meaning and saves word and meaning to history when one is found; otherwise it uses
 * "Meaning not found". onPostExecute adds a list_item row and writes the meaning back into the
 * activity intent as the "meaning" extra. It also wires the favourite and share buttons, which
 * read that extra and the shared flag field.
 */
package epic.german.translator.FragmentsFile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import epic.german.translator.DatabaseFile.DBAdapter;
import epic.german.translator.DatabaseFile.SaveDBHelper;
import epic.german.translator.Model.WordModel;
import epic.german.translator.R;

public class EnglishToGermanFragments extends Fragment
{
    SharedPreferences preferences;
    View progressImage;
    ImageView img_favorite;
    LinearLayout root;
    String meaning = "";
    String word = "";
    /**
     * Favourite state: 1 means the word is saved as a favourite and 0 means it is not; it is set
     * from the intent and flipped by the favourite button.
     */
    int flag;
    private Activity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search, null);

        preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());

        root = view.findViewById(R.id.ll_Root);
        progressImage = root.findViewById(R.id.progress);

        Bundle bundle=requireActivity().getIntent().getExtras();
        // getInt returns 0 when "flag" is absent, so the default state is not favourite.
        flag=bundle.getInt("flag");
        loadTask();

        return view;
    }


    public void loadTask()
    {
        this.activity = getActivity();
        if(activity!=null) {

            Intent intent = activity.getIntent();

            if (intent != null){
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

            DBAdapter adapter = new DBAdapter(activity);

            // A null result means no meaning was found for the word.
            meaning = adapter.getportugueseEnglishMeaning(word);

           // Only real meanings reach history; the placeholder text is assigned after this check,
           // so it is never saved there.
           if(meaning != null)
                new SaveDBHelper(activity).insertHistory(new WordModel(word, meaning));
            else
            {
                meaning = "Meaning not found";
            }


            return null;
        }


        @Override
        protected void onPostExecute(Object result) {

            if(progressImage!=null)
            {
                progressImage.setVisibility(View.VISIBLE);
            }


            if(root != null)
            {
                LayoutInflater li = activity.getLayoutInflater();
                View v = li.inflate(R.layout.list_item, null);

                TextView word_TV = v.findViewById(R.id.item_spellig);
                TextView meaningTV = v.findViewById(R.id.item_meaning);
                TextView wordMeaning = v.findViewById(R.id.typeofmeaning);

                wordMeaning.setText("MEANING");
                word_TV.setText(word);
                meaningTV.setText(meaning);

                root.addView(v);

                Intent intent = activity.getIntent();

                if(intent != null)
                {
                    // Storing the meaning on the activity intent lets the click handlers below
                    // read it back; the "Meaning not found" text is stored here too.
                    intent.putExtra("meaning", meaning);
                }

                img_favorite=v.findViewById(R.id.img_favorite);

           // The first icon reflects the flag from the intent; with flag 0 the layout's own image
           // is kept.
           if (flag==1)
                {
                    img_favorite.setImageResource(R.drawable.favourite_icon);
                }


                img_favorite.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        activity = getActivity();
                        final Intent intent = activity.getIntent();


                        // Toggle: with flag 0 the word is saved as a favourite and flag becomes 1;
                        // with flag 1 it is removed and flag becomes 0. The icon and flag change
                        // even when nothing is written because a meaning extra is missing.
                        if (flag==0)
                        {
                            img_favorite.setImageResource(R.drawable.favourite_icon);
                            if (intent != null) {
                                String word = intent.getStringExtra("word");
                                String meaning = intent.getStringExtra("meaning");

                                // Word and meaning come from the intent extras rather than the
                                // fields, so they match what onPostExecute stored.
                                if(meaning != null && meaning.length() != 0)
                                    new SaveDBHelper(getActivity()).insertFav(new WordModel(word,meaning));

                            }
                            flag=1;

                        }else if (flag==1)
                        {
                            img_favorite.setImageResource(R.drawable.unfavourote_icon);

                            if (intent != null) {
                                String word = intent.getStringExtra("word");
                                String meaning = intent.getStringExtra("meaning");

                                // Removal is keyed by the word alone; the meaning is only checked
                                // to be non-empty.
                                if(meaning != null && meaning.length() != 0)
                                    new SaveDBHelper(getActivity()).delteAllSavedWord(word);

                            }

                            flag=0;

                        }
                    }
                });


                View btnShare=v.findViewById(R.id.shareIm);
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Shares word and meaning on two lines, so "house" with meaning "Haus"
                        // becomes "house\nHaus", sent through the system chooser.
                        String shareBody=word+"\n"+meaning;
                        Intent shareIntent=new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"German English Translator");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                        startActivity(Intent.createChooser(shareIntent,"Share Via"));



                    }
                });

            }

        }
    }
}
