// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, RecyclerView adapter library, not served by a registry): an item with sub items that can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
