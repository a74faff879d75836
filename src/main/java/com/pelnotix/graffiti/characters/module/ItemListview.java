/*
 * Carries one database row to the list screens and is never changed after construction; the four
 * fields follow the query's column order id, title, text, favorite, and list adapters show only
 * the title.
 */
package com.pelnotix.graffiti.characters.module;

/**
 * A row of a list screen: an article, or a category (its name as title, no text).
 */
public class ItemListview {

    private int id;
    private String title;
    private String text;
    private boolean favorite;

    public ItemListview(int id, String title, String text, boolean favorite) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
