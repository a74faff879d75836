/*
 * Reuses the favorites screen and swaps only its data source for getArticlesList, with a missing
 * "category" extra giving 0, which that query treats as every category.
 */
package com.pelnotix.graffiti.characters;

import com.pelnotix.graffiti.characters.database.DataBaseHelper;
import com.pelnotix.graffiti.characters.module.ItemListview;

import java.util.List;

/**
 * The articles of the category given by the "category" extra, or all of them without it; a tap
 * opens Details as on the favorites screen.
 */
public class ListArticles extends ListFavoriteArticles {

    @Override
    protected List<ItemListview> items(DataBaseHelper db, String filter) {
        return db.getArticlesList(getIntent().getIntExtra("category", 0), filter == null ? "" : filter);
    }
}
