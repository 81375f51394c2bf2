/*
 * Shows menu items in a focusable PopupWindow of the given width, dropped below an anchor view
 * with its right edge aligned to the anchor's. The constructor inflates the layout, creates the
 * RecyclerView adapter over menuItems and then copies in the given items. setItems refills that
 * same list in place. Outside touches are enabled on the window.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.MenuAdapter;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出菜单
 * ClassName PopMenu
 */
public class PopMenu {

    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout menuLayout;
    private RecyclerView menuList;

    private List<BL_MenuPojo> menuItems = new ArrayList<>();
    private MenuAdapter adapter;

    public PopMenu(Context context, int width, List<BL_MenuPojo> menuItems) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.bl_pop_menu_list,
                null);
        //设置PopupWindow的View
        this.popupWindow = new PopupWindow(contentView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Views come first because initAdapter uses menuList. Items are copied only afterwards,
        // since initAdapter clears the list.
        initViews(contentView);
        initAdapter();
        if(menuItems != null) {
            this.menuItems.addAll(menuItems);
            adapter.notifyDataSetChanged();
        }
        popupWindow.setOutsideTouchable(true);
    }

    private void initAdapter() {
        // The field is initialised at declaration, so here this only empties the list before the
        // adapter is created over it.
        if(menuItems == null){
            menuItems = new ArrayList<>();
        }
        menuItems.clear();
        adapter = new MenuAdapter(context, menuItems);
        menuList.setAdapter(adapter);
        // 禁止嵌套滚动
        menuList.setNestedScrollingEnabled(false);
        menuList.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initViews(View contentView) {
        menuLayout = contentView.findViewById(R.id.bl_pml_layout);
        menuList = contentView.findViewById(R.id.bl_pml_recyclerview);
    }

    /**
     * The adapter's list object is refilled rather than replaced, and null just empties the menu.
     */
    public PopMenu setItems(List<BL_MenuPojo> menuItems) {
        this.menuItems.clear();
        if (menuItems != null) {
            this.menuItems.addAll(menuItems);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * 弹窗是否正在显示
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * 显示弹窗
     */
    public void showAsDropDown(View parent) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            return;
        }
        // Measuring with UNSPECIFIED gives the content's natural width, which can differ from the
        // window width passed to the constructor.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupWindow.getContentView().getMeasuredWidth();
        // Example: with content 300 px wide and an anchor 100 px wide, xoff is -200, so the right
        // edges align. A yoff of -45 px raises the menu over the anchor's bottom.
        popupWindow.showAsDropDown(parent, -(width - parent.getWidth()), -45);
    }
}
