/*
 * Holds a title, subtitle, grid span size and item type for a multi-type list row. The getters
 * turn a null title or subtitle into an empty string.
 */
package app.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemEntity implements MultiItemEntity {
    public String title;
    public String subtitle;
    public int spanSize;
    public int itemType;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
