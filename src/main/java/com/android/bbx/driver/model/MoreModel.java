/*
 * Adds four plain properties (an id, a text, an index and a read marker) to the order model
 * inherited through BaseModel, each with a getter and setter and no checks.
 */
package com.android.bbx.driver.model;

public class MoreModel extends BaseModel {
    private int ids;
    private String text;
    private int index;
    private int isread;

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
