/*
 * Builds a title-less, non-cancelable dialog of the given size that lists indicator descriptions
 * in a RecyclerView. The constructor configures the window, looks up the views, binds the confirm
 * button to hideDialog and attaches an adapter over items. setItems refills that same list and
 * notifies the adapter. show and hideDialog do nothing when the dialog is missing or already in
 * the requested state.
 */
package com.project.zz_baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.IndicatorDesAdapter;
import com.project.zz_baselibrary.pojo.LbIndicatorDesPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标说明弹窗
 * ClassName IndicatorDesDialog
 */
public class IndicatorDesDialog {

    private RecyclerView recyclerView;
    private IndicatorDesAdapter adapter;
    /**
     * The adapter is given this list object. setItems clears and refills the same object instead
     * of assigning a new one.
     */
    private List<LbIndicatorDesPojo> items = new ArrayList<>();
    private LinearLayout operateLayout;
    private TextView sureButton;

    private Context context;
    private Dialog dialog;

    /**
     * A null context returns early, leaving dialog and adapter null. show and hideDialog check for
     * a null dialog.
     */
    public IndicatorDesDialog(Context context, int width, int height) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.dialog = new Dialog(this.context);
        Window window = dialog.getWindow();
        // requestFeature must come before setContentView; Android rejects it once content has been
        // added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bl_dialog_indicator_des);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The dialog is not cancelable, so the back key and outside touches do not close it. The
        // confirm button, through hideDialog, does.
        dialog.setCancelable(false);
        initViews();
        bindListeners();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new IndicatorDesAdapter(context, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        sureButton.setOnClickListener(v -> {
            onSureClick(v);
        });
    }

    private void initViews() {
        recyclerView = (RecyclerView) dialog.findViewById(R.id.bl_did_recyclerview);
        operateLayout = (LinearLayout) dialog.findViewById(R.id.bl_did_operate_layout);
        sureButton = (TextView) dialog.findViewById(R.id.bl_did_operate_sure);
    }

    private void onSureClick(View v) {
        hideDialog();
    }

    /**
     * The elements are copied into the existing list, and a null argument just empties it.
     */
    public IndicatorDesDialog setItems(List<LbIndicatorDesPojo> items) {
        if(this.items == null){
            this.items = new ArrayList<>();
        }
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 隐藏指标说明弹出框
     */
    public boolean hideDialog() {
        // cancel is called only while the dialog is showing. The method returns true in every
        // case.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
        return true;
    }

    /**
     * 显示指标说明弹出框
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            return;
        }
        // Any exception from show is caught and ignored, so this call never throws.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }
}
