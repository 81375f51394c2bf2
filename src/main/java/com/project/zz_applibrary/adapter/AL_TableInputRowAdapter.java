/*
 * Shows a table in which each outer row holds a horizontal RecyclerView of cells. Each cell row is
 * driven by a fresh AL_TableInputItemAdapter, and an extra row asks for a new line to be added.
 * The base AL_TableInputAdapter supplies the list of rows and the listeners, and calls the create
 * and bind hooks overridden here. Cell callbacks are forwarded with the outer row position added
 * in front of the cell position. Every inner RecyclerView goes into recyclerViewSet, where
 * scrolling one moves the others to the same first column and offset and a touch-down stops them
 * all. firstPos and firstOffset keep the last synced scroll so that rows bound later start out
 * aligned.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * recycler view 实现
 * 单行多列
 * 适配器中的内容，使用了 AL_TableInputItemAdapter.java
 */
public class AL_TableInputRowAdapter<BP>
        extends AL_TableInputAdapter<BP> {

    /**
     * Collects every inner RecyclerView that has been bound; this class only adds to it. A
     * recycled one that is added again is ignored by the set.
     */
    private Set<RecyclerView> recyclerViewSet = new HashSet<>();

    /**
     * -1 means no scroll has been synced yet. Otherwise firstPos is the first visible column of
     * the row that was scrolled, and firstOffset is that column's right edge in pixels.
     */
    private int firstPos = -1;
    private int firstOffset = -1;

    public AL_TableInputRowAdapter(Context context,
                                   List<List<AL_TableInputPojo<BP>>> data) {
        super(context, data);
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // A content row inflates a layout that contains the horizontal cell RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.al_item_table_input_row, parent, false);
        return new AL_TableInputRowViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createAddViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The add row uses its own layout, which is clickable as a whole.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.al_item_table_add_row, parent, false);
        return new AL_TableAddRowViewHolder(view);
    }

    @Override
    protected void bindContentViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                         int position) {
        // data here is the list of rows from the base class, and a null row skips binding.
        if (holder == null) return;
        if (!(holder instanceof AL_TableInputRowViewHolder)) return;
        if (data == null) return;
        if (position < 0 || position > (data.size() - 1)) return;
        if (data.get(position) == null) return;

        AL_TableInputRowViewHolder viewHolder
                = (AL_TableInputRowViewHolder) holder;

        // The cell RecyclerView is added here and again in initRecyclerView, and the second add
        // has no effect.
        recyclerViewSet.add(viewHolder.recyclerview);
        // 初始化 item adapter
        List<AL_TableInputPojo<BP>> itemData = data.get(position);
        // 需要初始化 item adapter
        AL_TableInputItemAdapter<BP> itemAdapter
                = new AL_TableInputItemAdapter(context, itemData);
        // setOnItemViewClickListener
        if (mItemViewClicklistener != null) {
            // The cell adapter only knows the cell position, so the outer row position is added
            // from this bind. For example, tapping delete in cell 3 of row 2 calls
            // OnItemViewClick(view, 2, 3, bp).
            itemAdapter.setOnItemViewClickListener(
                    (view, pos, bp) -> mItemViewClicklistener.OnItemViewClick(view,
                            position, pos, (BP) bp));
        }
        // set long click listener
        if (mItemViewLongClicklistener != null) {
            // Long presses are forwarded the same way, with row and then cell.
            itemAdapter.setOnItemViewLongClickListener(
                    (view, pos, bp) -> mItemViewLongClicklistener.OnItemViewLongClick(view,
                            position, pos, (BP) bp));

        }
        // inputText change listener
        if (mInputTextChangelistener != null) {
            // Text changes carry the row, the cell, the new text and the bound object.
            itemAdapter.setOnInputTextChangeListener(
                    (pos, value, bp) -> mInputTextChangelistener.onInputTextChange(position, pos,  value, (BP) bp));
        }
        // 绑定adapter
        viewHolder.recyclerview.setAdapter(itemAdapter);
        // 设置layout manager
        viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false));

        // This has to run after setLayoutManager, because initRecyclerView reads the layout
        // manager to restore the synced scroll.
        initRecyclerView(viewHolder.recyclerview);
    }

    @Override
    protected void bindAddViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     int position) {
        // The add row does nothing unless a click listener is set, and when one is set a tap
        // anywhere in it calls OnAddLayoutClick.
        if (holder == null) return;
        if (!(holder instanceof AL_TableAddRowViewHolder)) return;
        AL_TableAddRowViewHolder viewHolder
                = (AL_TableAddRowViewHolder) holder;

        if (mItemViewClicklistener == null) return;
        viewHolder.item_layout.setOnClickListener(v -> mItemViewClicklistener.OnAddLayoutClick());
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // The cell list's size does not depend on its contents, so RecyclerView can skip relayout
        // when its items change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // Restores only when a scroll has been recorded and the offset is above 0, so an offset of
        // 0 is not restored. The right edge of the first visible item is where the next item starts. For
        // example, item 3 ending at 40px places item 4 at 40px.
        if (layoutManager != null && firstPos >= 0 && firstOffset > 0) {
            layoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset);
        }

        // New rows join the group so that they both follow and drive scroll syncing.
        recyclerViewSet.add(recyclerView);

        // When the first finger or an extra finger goes down on any row, every row's fling stops
        // so no other row keeps moving. Returning false lets the RecyclerView handle the touch as
        // usual.
        recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN: //多点触控
                    for (RecyclerView recyclerView1 : recyclerViewSet) {
                        recyclerView1.stopScroll();
                    }
                    break;
            }
            return false;
        });

        // A recycled RecyclerView is bound again, so its old listener is removed first; otherwise
        // each bind would stack one more syncing listener.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                // Only the default behaviour runs here, and syncing is done in onScrolled.
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = layoutManager.getChildAt(0);
                if (firstVisibleItemView == null) return;
                // This is the first visible column's right edge, decorations included, relative to
                // the list.
                int itemWidth = layoutManager.getDecoratedRight(firstVisibleItemView);

                for (RecyclerView recyclerView1 : recyclerViewSet) {
                    // The row being scrolled is skipped, because it is already in place.
                    if (recyclerView == recyclerView1) continue;

                    LinearLayoutManager layoutManager1 =
                            (LinearLayoutManager) recyclerView1.getLayoutManager();
                    if (layoutManager1 == null) continue;

                    // This is only recorded when at least one other row has a layout manager, so
                    // with a single row nothing is saved.
                    firstPos = pos;
                    firstOffset = itemWidth;
                    // The same position and offset rule used when restoring is applied live here,
                    // so every other row lines up with the one being scrolled.
                    layoutManager1.scrollToPositionWithOffset(firstPos + 1, itemWidth);
                }
            }
        });
    }

    /**
     * Holds a content row's container and its horizontal cell list.
     */
    public static class AL_TableInputRowViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RecyclerView recyclerview;

        public AL_TableInputRowViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itir_item_layout);
            recyclerview = itemView.findViewById(R.id.al_itir_recyclerview);
        }
    }


    /**
     * Holds the add row's container, which takes the click, and its label.
     */
    public static class AL_TableAddRowViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView add;

        public AL_TableAddRowViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itar_item_layout);
            add = itemView.findViewById(R.id.al_itar_add);
        }
    }


}
