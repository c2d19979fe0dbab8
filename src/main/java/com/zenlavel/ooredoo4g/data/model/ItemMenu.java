/*
 * Holds the title of one menu entry, fixed when it is constructed.
 */
package com.zenlavel.ooredoo4g.data.model;

public class ItemMenu {
    private String title;

    public ItemMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
