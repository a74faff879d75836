/*
 * Holds one home tile's id, drawable name and caption, fixed at construction; GridsAdapter reads
 * them to draw the cell and to report its row id.
 */
package com.pelnotix.graffiti.characters.module;

/**
 * A home tile: image is the name of its drawable.
 */
public class Item {

    private int id;
    private String image;
    private String title;

    public Item(int id, String image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
