/*
 * Behaves exactly like MainEmptyFragment: it shows the bmp_fragment_main_empty layout, builds a
 * MainEmptyComponent with itself as the view, and injects its own fields. View setup, data
 * loading, clicks and pushed data are all no-ops.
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
public class MainEmptyFragmentSecond extends BL_Fragment<MainEmptyPresenter> implements ProgressBaseView {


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
        // Uses the same component type as MainEmptyFragment, so both pages receive the same kind
        // of presenter wiring.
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
     * Pushed data is discarded, so refresh messages change nothing here.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

}
