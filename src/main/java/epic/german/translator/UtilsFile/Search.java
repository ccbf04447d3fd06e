/*
 * Wires an activity's AutoCompleteTextView to a suggestion ListView. On every text change it
 * builds a fresh SearchSuggestionAdapter and either clears it or runs its filter. When a row is
 * clicked, the item's string is passed to an optional listener.
 */
package epic.german.translator.UtilsFile;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import epic.german.translator.AdapterFile.SearchSuggestionAdapter;
import epic.german.translator.R;

public class Search {
    private static final String TAG="Search";
    ImageView mic;
    private Activity activity;
    private ListView listView;
    private SearchSuggestionAdapter adapter;
    private OnListItemClickListener onListItemClickListener;


    public Search() {
    }
     /**
      * The activity's layout must already hold the views autoCompleteView, listViewSuggetion and
      * img_Mic. If one is missing, findViewById returns null and the calls that follow throw.
      */
     public void init(final Activity activity){
         this.activity=activity;
         adapter=new SearchSuggestionAdapter(activity);
         final AutoCompleteTextView textView=activity.findViewById(R.id.autoCompleteView);
         listView=activity.findViewById(R.id.listViewSuggetion);
         mic=activity.findViewById(R.id.img_Mic);
         listView.setVisibility(View.VISIBLE);
         listView.setAdapter(adapter);
         textView.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence ch, int start, int before, int count) {

                 // A new adapter is built and attached on each keystroke, replacing the one from
                 // init. This is why the click handler reads the adapter from the parent and not
                 // from the field.
                 adapter=new SearchSuggestionAdapter(activity);
                 listView.setAdapter(adapter);
                 if(ch!=null){

                     adapter.itemList.clear();
                     listView.clearTextFilter();
                     // Empty text clears the suggestions. Anything else goes to the adapter's
                     // Filter, which Android runs off the UI thread and publishes later.
                     if(ch.toString().length()==0){
                         adapter.clearAllData();
                     }else{
                         adapter.getFilter().filter(ch);
                     }
                     adapter.notifyData();
                     listView.invalidateViews();

                 }


             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         });

         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Clicks are ignored while no listener is set. Because the field is read at click
                 // time, the listener may be set before or after init.
                 if(onListItemClickListener!=null)
                     onListItemClickListener.onListItemClick(((SearchSuggestionAdapter)parent.getAdapter()).getSelectedItem(position));
             }
         });

     }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public interface OnListItemClickListener{
         void onListItemClick(String item);
    }
}
