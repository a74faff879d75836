/*
 * Lists categories in the favorites screen's layout and replaces its row tap. A category row opens
 * ListArticles with that category's id and name as extras, in place of an article's details.
 */
package com.pelnotix.graffiti.characters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnotix.graffiti.characters.database.DataBaseHelper;
import com.pelnotix.graffiti.characters.module.ItemListview;

import java.util.List;

public class ListCategories extends ListFavoriteArticles {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent must have inflated the layout holding listViewtest by now, or findViewById
        // below returns null.
        super.onCreate(savedInstanceState);

        // A category opens the list of its own articles, titled with its name.
        ((ListView) findViewById(R.id.listViewtest)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                // The row is the ItemListview from getCategoriesList, so getId is the category id
                // and getTitle its name; the id argument is not read.
                ItemListview category = (ItemListview) l.getItemAtPosition(position);
                Intent k = new Intent(ListCategories.this, ListArticles.class);
                k.putExtra("title", category.getTitle());
                k.putExtra("category", category.getId());
                startActivityForResult(k, 1);
            }
        });
    }

    @Override
    protected List<ItemListview> items(DataBaseHelper db, String filter) {
        // A null filter becomes empty, so the pattern '%%' keeps every category.
        return db.getCategoriesList(filter == null ? "" : filter);
    }
}
