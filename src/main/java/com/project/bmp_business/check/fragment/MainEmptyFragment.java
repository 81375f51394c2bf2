/*
 * Placeholder fragment that inflates bmp_fragment_main_empty and otherwise does nothing: view
 * setup, data loading, clicks and pushed data are all no-ops. Its only real work is building a
 * MainEmptyComponent from the app component and itself, then letting that component inject this
 * fragment's fields.
 */
package com.project.bmp_business.check.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ProgressBaseView;
import com.project.bmp_business.di.MainEmptyComponent;
import com.project.bmp_business.mvp.presenter.MainEmptyPresenter;
import com.project.zz_baselibrary.common.extend.BL_Fragment;

/**
 * <pre>
 *     desc  : empty
 * </pre>
 */
public class MainEmptyFragment extends BL_Fragment<MainEmptyPresenter> implements ProgressBaseView {


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_main_empty;
    }
    @Override
    protected void initView(View contentView) {
        //初始化控件
        initEmptyViews(contentView);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The view(this) binding ties the built component to this fragment, and inject(this) fills
        // its injected fields.
        MainEmptyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    private void initEmptyViews(View rootView) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Ignores any pushed data, so refresh messages sent to this page have no effect.
     */
    @Override
    public void setData(@Nullable Object data) {
    }




}
