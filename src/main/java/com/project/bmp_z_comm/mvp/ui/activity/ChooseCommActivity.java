/*
 * Lets the user pick entries from a list passed in by the caller and returns the codes of the
 * chosen entries. initData reads the title and edit flag from the Intent. loadChooseList then
 * fills chooseList from "bl_page_pojo_list" and marks as chosen each entry whose code appears in
 * the comma-separated "bl_page_id" extra, and initChooseAdapter binds that same list to the
 * RecyclerView. Taps on rows change the choose flags in place. The submit button joins the chosen
 * codes with commas and hands them back through setResult under "bl_page_id". initData uses views
 * that initView assigns, so initView must have run first.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.PlainView;
import com.project.bmp_z_comm.di.component.ChooseCommComponent2;
import com.project.bmp_z_comm.mvp.presenter.ChoosePresenterComm;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.widget.OrientedDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseCommActivity extends BL_Activity<ChoosePresenterComm> implements PlainView {

    private LinearLayout titleBarLayout;
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private ImageView leftImage;
    private TextView centerTitle;
    private TextView rightTitle;

    private RecyclerView recyclerView;

    /**
     * Comes from "bl_page_title"; when it is blank, the default choose hint string is shown
     * instead.
     */
    private String pageTitle = "";

    /**
     * Comes from "bl_page_tag", defaults to false, and is only passed on to the adapter through
     * setEdit.
     */
    private boolean editable = false;

    //页面相关

    private AL_ChooseListAdapter chooseAdapter;

    /**
     * The adapter, the row click handler and submit all share this one list instance, so choose
     * flags changed here show up after notifyDataSetChanged.
     */
    private List<AL_ChooseListPojo> chooseList = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_choose;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the status bar over the title bar layout, with light status bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            editable = getIntent().getBooleanExtra("bl_page_tag", false);
        }

        // The list is cleared and refilled first, and the adapter is then built over that same
        // instance.
        loadChooseList();
        initChooseAdapter();

        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_comm_client_choose_hint);
        }
        // The right-hand title acts as the submit button and sends its clicks to onClick.
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

    }


    @Override
    protected void initView() {
        titleBarLayout = (LinearLayout)findViewById(R.id.bl_iha_layout);
        leftLayout = (LinearLayout)findViewById(R.id.bl_iha_left_img_layout);
        leftImage = (ImageView)findViewById(R.id.bl_iha_left_img);
        centerLayout = (LinearLayout)findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView)findViewById(R.id.bl_iha_center_title);
        rightLayout = (LinearLayout)findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView)findViewById(R.id.bl_iha_right_title);
        recyclerView = (RecyclerView)findViewById(R.id.bmp_comm_acc_recyclerview);
    }




    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Closes without calling setResult, so the caller receives RESULT_CANCELED.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // Gathers the code of every chosen entry, each followed by a comma, and skips null
            // entries and blank codes. Example: if A and C are chosen, the builder holds "A,C,".
            StringBuilder stringBuilder = new StringBuilder("");
            for (AL_ChooseListPojo chooseListPojo : chooseList) {
                if (chooseListPojo != null && BL_StringUtil.isValidString(chooseListPojo.getCode()) && chooseListPojo.isChoose()) {
                    stringBuilder.append(chooseListPojo.getCode() + ",");
                }
            }
            String findRez = "";
            if (stringBuilder.length() > 0) {
                // Drops the trailing comma, so "A,C," becomes "A,C". When nothing is chosen the
                // builder is empty and findRez stays empty.
                findRez = stringBuilder.substring(0, stringBuilder.length() - 1);
            } else {
                findRez = stringBuilder.toString();
            }

            // If nothing is chosen, an error message is shown and the page stays open.
            if (!BL_StringUtil.isValidString(findRez)) {
                showMessage(BL_StringUtil.getResString(getBindActivity(), R.string.bl_error_need_choose_data));
                return;
            }

            Intent intent = new Intent();
            // Uses the same key that loadChooseList reads, so a caller can pass back an earlier
            // result to preselect those entries.
            intent.putExtra("bl_page_id", findRez);
            setResult(RESULT_OK, intent);
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }



    ///////////////////////////////////////////页面信息加载 start /////////////////////////

    private void loadChooseList() {
        // Stays null when the "bl_page_id" extra is missing or blank.
        String[] oldCodeSet = null;

        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            String findRez = getIntent().getStringExtra("bl_page_id");
            if (BL_StringUtil.isValidString(findRez)) {
                // Example: "A,C" splits into ["A","C"]. A trailing comma adds no empty element,
                // because String.split drops trailing empty strings.
                oldCodeSet = findRez.split(",");
            }
        }

        if (chooseList == null) {
            chooseList = new ArrayList<>();
        }
        chooseList.clear();

        // Only an ArrayList extra is accepted. Null entries and entries of any other type are
        // skipped below.
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList dataList = (ArrayList)getIntent().getSerializableExtra("bl_page_pojo_list");
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) != null && dataList.get(i) instanceof AL_ChooseListPojo) {
                    AL_ChooseListPojo chooseListPojo = (AL_ChooseListPojo)dataList.get(i);
                    // The choose flag is always reset from the preselected codes, which overrides
                    // any flag the entry arrived with.
                    if (BL_StringUtil.isArrayContainStr(oldCodeSet, chooseListPojo.getCode())) {
                        chooseListPojo.setChoose(true);
                    } else {
                        chooseListPojo.setChoose(false);
                    }
                    chooseList.add(chooseListPojo);
                }
            }
        }
    }




    //初始化适配器
    private void initChooseAdapter() {
        chooseAdapter = new AL_ChooseListAdapter(getBindActivity(), chooseList);
        chooseAdapter.setEdit(editable);
        chooseAdapter.setOnItemViewClickListener(new ItemClickListener<AL_ChooseListPojo>() {
            @Override
            public void onClick(View v, AL_ChooseListPojo pojo) {
                if (pojo != null && chooseList != null) {
                    if (v.getId() == R.id.al_icl_item_choose || v.getId() == R.id.al_icl_item_layout) {
                        // Computed before the loop below, because the loop can clear the clicked
                        // entry's own flag.
                        boolean needChoose = !pojo.isChoose();
                        int chosenIndex = -1;
                        // Entries that allow multiple choice toggle on their own and leave the
                        // others untouched.
                        if (pojo.isMultiple()) {
                            pojo.setChoose(needChoose);
                        } else {
                            // Single choice: the loop clears every non-multiple entry and finds
                            // the clicked entry by its code, then sets needChoose on it. Example:
                            // B is chosen and C is tapped, so B is cleared and C is set. Tapping B
                            // again clears it and sets it false.
                            for (int i = 0; i < chooseList.size();i++) {
                                if (chooseList.get(i) != null) {
                                    if (!chooseList.get(i).isMultiple()) {
                                        chooseList.get(i).setChoose(false);
                                    }
                                    // Matching is by code. If several entries share a code, the
                                    // last one wins. If none matches, every single-choice entry
                                    // ends up cleared.
                                    if (BL_StringUtil.isValidString(chooseList.get(i).getCode()) && chooseList.get(i).getCode().equals(BL_StringUtil.toValidString(pojo.getCode()))) {
                                        chosenIndex = i;
                                    }
                                }
                            }
                            if (chosenIndex >= 0 && chosenIndex <= chooseList.size() - 1) {
                                chooseList.get(chosenIndex).setChoose(needChoose);
                            }
                        }
                        // The whole list is redrawn because a single tap can change several rows.
                        chooseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.addItemDecoration(new OrientedDividerDecoration(getBindActivity(), 1, R.drawable.bl_decoration_gray, 0));
        recyclerView.setAdapter(chooseAdapter);
    }




    ///////////////////////////////////////////页面信息加载 end /////////////////////////



    ///////////////////////////////////////////项目基础父类实现 start /////////////////////////


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component with this activity as its view,
        // then injects this activity's fields.
        ChooseCommComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }






    ///////////////////////////////////////////项目基础父类实现 end /////////////////////////
}
