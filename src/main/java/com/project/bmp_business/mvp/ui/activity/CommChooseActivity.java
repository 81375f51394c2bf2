/*
 * Shows a checkable list of choices supplied by the caller and returns the chosen codes. initData
 * reads the title and the "bl_page_tag" flag. loadIntentData then builds pojoList from the
 * intent's "bl_page_pojo_list" and marks the entries whose code appears in the comma-separated
 * "bl_page_id" extra, and setupAdapter binds the list and handles taps. Items flagged multiple
 * toggle on their own, while the others act as one exclusive group. Submitting joins the chosen
 * codes with commas and returns them under "bl_page_id".
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApplyFormBaseView;
import com.project.bmp_business.di.DaggerCommChooseComponent;
import com.project.bmp_business.mvp.presenter.CommChoosePresenter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.widget.OrientedDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommChooseActivity extends BL_Activity<CommChoosePresenter> implements ApplyFormBaseView {
    
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private TextView rightTitle;
    private RecyclerView recyclerView;

    private AL_ChooseListAdapter adapter;
    /**
     * Replaced by "bl_page_title" when present; if it is not a valid string, the header falls back
     * to the client-choose hint.
     */
    private String titleText = "";
    /**
     * Read from "bl_page_tag" and passed to the adapter's setEdit.
     */
    private boolean multipleMode = false;
    // 数据源
    private List<AL_ChooseListPojo> pojoList = new ArrayList<>();

    /**
     * Example: a "bl_page_id" of "a,c" with incoming codes a, b, c marks a and c chosen and b not.
     * Every entry's flag is overwritten, so any choose state the caller set on the objects is
     * replaced. Null entries and those that are not AL_ChooseListPojo are skipped.
     */
    private void loadIntentData() {
        String[] valueArray = null;
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            String valueStr = getIntent().getStringExtra("bl_page_id");
            if (BL_StringUtil.isValidString(valueStr)) {
                valueArray = valueStr.split(",");
            }
        }
        if (pojoList == null) {
            pojoList = new ArrayList<>();
        }
        pojoList.clear();
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo_list")) {
            if (getIntent().getSerializableExtra("bl_page_pojo_list") != null
                    && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                List<?> list = (ArrayList<?>)
                        getIntent().getSerializableExtra("bl_page_pojo_list");
                for (int i = 0 ; i < list.size(); i++) {
                    if (list.get(i) == null || !(list.get(i) instanceof AL_ChooseListPojo)) {
                        continue;
                    }
                    AL_ChooseListPojo pojo = (AL_ChooseListPojo) list.get(i);
                    if (BL_StringUtil.isArrayContainStr(valueArray, pojo.getCode())) {
                        pojo.setChoose(true);
                    } else {
                        pojo.setChoose(false);
                    }
                    pojoList.add(pojo);
                }
            }
        }
    }
    
    private void setupAdapter() {
        adapter = new AL_ChooseListAdapter(getBindActivity(), pojoList);
        adapter.setEdit(multipleMode);
        adapter.setOnItemViewClickListener(new ItemClickListener<AL_ChooseListPojo>() {
            @Override
            public void onClick(View v, AL_ChooseListPojo pojo) {
                if (pojo == null || pojoList == null) {
                    return;
                }
                if (v.getId() == R.id.al_icl_item_choose
                        || v.getId() == R.id.al_icl_item_layout) {
                    // The new state is taken from the tapped item before the loop below resets the
                    // exclusive group; without this, a chosen single item could never be
                    // deselected. Example: with single item b already chosen, tapping b gives
                    // isChoose false, the loop clears all single items, and b stays cleared.
                    boolean isChoose = !pojo.isChoose();
                    if (pojo.isMultiple()) {
                        pojo.setChoose(isChoose);
                    } else {
                        int chosenIndex = -1;
                        // Clears every non-multiple item, leaves multiple items as they are, and
                        // finds the last item whose non-blank code equals the tapped code. A
                        // tapped item with a blank code matches nothing, so the group simply ends
                        // up with nothing chosen.
                        for (int i = 0; i < pojoList.size(); i++) {
                            if (pojoList.get(i) == null) {
                                continue;
                            }
                            if (!pojoList.get(i).isMultiple()) {
                                pojoList.get(i).setChoose(false);
                            }
                            if (BL_StringUtil.isValidString(pojoList.get(i).getCode())) {
                                if (pojoList.get(i).getCode().equals(BL_StringUtil.toValidString(pojo.getCode()))) {
                                    chosenIndex = i;
                                }
                            }
                        }
                        if (chosenIndex >= 0 && chosenIndex <= (pojoList.size() - 1)) {
                            pojoList.get(chosenIndex).setChoose(isChoose);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.addItemDecoration(new OrientedDividerDecoration(getBindActivity(),
                DividerItemDecoration.VERTICAL, R.drawable.bl_decoration_gray, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_comm_choose;
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Styles the status bar using the header layout as the title bar.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        // Both extras are read before setupAdapter, which uses multipleMode.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            titleText = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            multipleMode = getIntent().getBooleanExtra("bl_page_tag", false);
        }
        loadIntentData();
        setupAdapter();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(titleText)) {
            centerTitle.setText(titleText);
        } else {
            centerTitle.setText(R.string.bmp_client_choose_hint);
        }
        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        recyclerView = findViewById(R.id.bmp_acc_recyclerview);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            // Example: chosen codes a and c build "a,c," and the trailing comma is cut to give
            // "a,c". Chosen items with blank codes are skipped. If nothing qualifies, the result
            // is empty, an error is shown and the screen stays open.
            String result = "";
            StringBuilder builder = new StringBuilder(result);
            for (AL_ChooseListPojo pojo : pojoList) {
                if (pojo == null) {
                    continue;
                }
                if (BL_StringUtil.isValidString(pojo.getCode()) && pojo.isChoose()) {
                    builder.append(pojo.getCode() + ",");
                }
            }
            if (builder.length() > 0) {
                result = builder.substring(0, builder.length() - 1);
            } else {
                result = builder.toString();
            }
            if (BL_StringUtil.isValidString(result)) {
                Intent intent = new Intent();
                intent.putExtra("bl_page_id", result);
                setResult(RESULT_OK, intent);
                killMyself();
                AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            } else {
                showMessage(BL_StringUtil.getResString(getBindActivity(), R.string.bl_error_need_choose_data));
            }
        }
    }
    
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects it.
        DaggerCommChooseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
