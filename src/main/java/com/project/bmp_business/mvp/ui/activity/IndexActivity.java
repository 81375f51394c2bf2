/*
 * Declares an activity shown with the bmp_activity_index layout whose view setup, data loading and
 * click handling are all empty, so the screen shows only what that layout declares. Its one active
 * step is Dagger injection through DaggerIndexComponent.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerIndexComponent;
import com.project.bmp_business.contract.BaseListView;
import com.project.bmp_business.mvp.presenter.IndexPresenter;
import com.project.zz_baselibrary.common.extend.BL_Activity;

public class IndexActivity extends BL_Activity<IndexPresenter> implements BaseListView {


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_index;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and this view, then injects this
        // activity's members, including its IndexPresenter.
        DaggerIndexComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
