// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, RecyclerView adapter library, not served by a registry):
// a RecyclerView adapter over a list of items, one layout per row, rows bound by convert(),
// with expand/collapse of IExpandable items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected int mLayoutResId;

    /** The adapter works on the given list itself (a new one when null). */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Layout of rows of the given view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
    }

    /** Callers use BaseViewHolder itself as K. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(android.view.View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, getItem(position));
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    private IExpandable<T> getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable<T>) item : null;
    }

    /**
     * Inserts the item's sub items after it (and theirs, for sub items already expanded) and marks
     * it expanded. Returns the number of rows inserted.
     */
    public int expand(int position) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded() && expandable.getSubItems() != null) {
            count = insertSubItems(position + 1, expandable.getSubItems());
        }
        expandable.setExpanded(true);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, count);
        return count;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, List<T> subItems) {
        int count = 0;
        for (T sub : subItems) {
            mData.add(position + count, sub);
            count++;
            if (sub instanceof IExpandable && ((IExpandable<T>) sub).isExpanded() && ((IExpandable<T>) sub).getSubItems() != null) {
                count += insertSubItems(position + count, ((IExpandable<T>) sub).getSubItems());
            }
        }
        return count;
    }

    /** Removes the rows of the item's sub items (and theirs) and marks it collapsed. */
    public int collapse(int position) {
        IExpandable<T> expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = removeSubItems(expandable);
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    @SuppressWarnings("unchecked")
    private int removeSubItems(IExpandable<T> expandable) {
        if (!expandable.isExpanded() || expandable.getSubItems() == null) {
            return 0;
        }
        int count = 0;
        for (T sub : expandable.getSubItems()) {
            if (sub instanceof IExpandable) {
                count += removeSubItems((IExpandable<T>) sub);
            }
            if (mData.remove(sub)) {
                count++;
            }
        }
        return count;
    }
}
