/*
 * Shows pick-one list dialogs that write the chosen string into a given EditText. The static
 * version is a plain AlertDialog item list. The search version builds its own layout, a search
 * field over a ListView, and on every keystroke refills an adapter from the caller's items, so it
 * needs an instance and an Activity.
 */
package com.torretix.kummarayuvasena.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * List dialogs for the form's pickers; the tapped item is put into the given field.
 */
public class PopUtilities {

    public static void dialogListShow(Context context, final ArrayList<String> list, String title, final EditText editText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(list.get(which));
                    }
                })
                .show();
    }

    /**
     * As dialogListShow, with a search field above the list that narrows it as the user types.
     */
    public void dialogListShowSearch(Activity activity, final ArrayList<String> list, String title, final EditText editText) {
        // An ArrayAdapter changes its backing list on clear() and add(). The copy keeps those
        // calls off the caller's list, which the filter loop below reads on every keystroke;
        // without it, the first keystroke would empty that list.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(list));
        EditText edtSearch = new EditText(activity);
        edtSearch.setHint("Search");
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(edtSearch);
        layout.addView(listView);

        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).show();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match against the trimmed query. A blank query keeps
                // every item, since every string contains "". For [Apple, Banana], typing "an"
                // keeps only Banana.
                String query = s.toString().trim().toLowerCase();
                adapter.clear();
                for (String item : list) {
                    if (item.toLowerCase().contains(query)) {
                        adapter.add(item);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows in the filtered adapter, not in list. After filtering
                // [Apple, Banana] down to Banana, position 0 is Banana, while list.get(0) would
                // give Apple.
                editText.setText(adapter.getItem(position));
                dialog.dismiss();
            }
        });
    }
}
