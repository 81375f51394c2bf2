/*
 * Shows a salary detail table for one month, with a month picker in the title row. pagePojo holds
 * the detail list, the current month and the picker's limit date, and the table adapter wraps that
 * same list. initData builds the list and title, then asks the presenter to load. Picking a month
 * stores it in pagePojo and loads again. showProgress redraws the month title and the rows from
 * pagePojo, so what it shows reflects whatever the last load left there.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ProgressView;
import com.project.bmp_z_comm.di.component.SalaryDetailComponent2;
import com.project.bmp_z_comm.mvp.presenter.SalaryDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.TableItemTwoAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_DateUtil;

import java.util.Date;

import javax.inject.Inject;

/**
 * @desc: 工资明细
 */
public class SalaryDetailActivity extends BL_Activity<SalaryDetailPresenter> implements ProgressView {

    private LinearLayout titleBar;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImg;
    private TextView centerTitle;
    private LinearLayout monthTitleLayout;
    private TextView monthTitle;
    private ImageView monthChooseIcon;
    private RecyclerView recyclerView;

    /**
     * Shared page state; the adapter and the presenter load both work on its detail list and
     * current date.
     */
    @Inject
    SalaryDetailPagePojo pagePojo;
    private TableItemTwoAdapter detailAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_salary_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through the component with itself as the view, filling pagePojo
        // before initData uses it.
        SalaryDetailComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initList();
        bindListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(com.project.bmp_z_comm.R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("工资明细");

        // The first load uses whatever current date pagePojo starts with.
        mPresenter.loadSalaryDetail();
    }

    @Override
    protected void initView() {
        titleBar = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        monthTitleLayout = (LinearLayout) findViewById(R.id.bmp_comm_asd_month_title_layout);
        monthTitle = (TextView) findViewById(R.id.bmp_comm_asd_month_title);
        monthChooseIcon = (ImageView) findViewById(R.id.bmp_comm_asd_month_title_choose);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_comm_asd_recyclerView);
    }

    //region----------------------init methods----------------------
    private void bindListeners() {
        monthTitleLayout.setOnClickListener(this);
    }

    private void initList() {
        // Empties the list before the adapter binds to it, so the table starts with no rows until
        // a load fills it.
        pagePojo.getDetailList().clear();

        detailAdapter = new TableItemTwoAdapter(getBindActivity(), pagePojo.getDetailList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(detailAdapter);
    }
    //endregion

    //region----------------------overwrite abstract methods----------------------

    @Override
    public void showProgress() {
        monthTitleLayout.setVisibility(View.VISIBLE);
        // Formats the current date as year and month only, so any day within a month gives the
        // same title.
        monthTitle.setText(String.format("工资明细(%s)", BL_DateUtil.formatDateTime(pagePojo.getCurDate(), "yyyy年MM月")));
        monthChooseIcon.setVisibility(View.VISIBLE);
        // Applies the adapter's ems setting of 6 and redraws every row from the shared list.
        detailAdapter.setEmsCount(6).notifyDataSetChanged();
    }

    //endregion

    //region----------------------overwrite ui click events----------------------

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_comm_asd_month_title_layout) {
            // Opens a year-month picker titled "请选择", passing null and pagePojo's limit date as
            // the range arguments. The chosen date goes to onDateSelected.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择",
                    "yyyy-MM", null, pagePojo.getLimitDate(), false, date -> {
                        onDateSelected(date);
                    });
        }
    }

    //endregion

    //region----------------------private methods----------------------
    private void onDateSelected(Date date) {
        // A null date leaves the current month unchanged. Otherwise the date is stored first, so
        // the reload and the next showProgress title use the new month.
        if (date == null) return;
        pagePojo.setCurDate(date);

        if (mPresenter != null) mPresenter.loadSalaryDetail();
    }
    //endregion
}
