// Stand-in for the BaseRecyclerViewAdapterHelper library, written for this project.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a {@code BaseMultiItemQuickAdapter} which row type it is.
 */
public interface MultiItemEntity {

    /**
     * Returns the row type of this item, as registered with {@code addItemType}.
     */
    int getItemType();
}
