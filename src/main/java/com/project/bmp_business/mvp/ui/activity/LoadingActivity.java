/*
 * Base activity that shows a wait dialog in showLoading and calls TipDialog.dismiss in
 * hideLoading, with a flag so that repeated calls of either one do nothing. Subclasses must supply
 * onClick.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.view.View;

import com.jess.arms.mvp.IPresenter;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_business.R;
import com.project.zz_baselibrary.common.extend.BL_Activity;

public abstract class LoadingActivity<P extends IPresenter> extends BL_Activity<P>
{
	/**
	 * True between showLoading and hideLoading, so only a change of state touches a dialog.
	 */
	private boolean isLoading = false;
	
	@Override
	public void hideLoading()
	{
		// A hide call with no open dialog is ignored.
		if(isLoading)
		{
			isLoading = false;
			TipDialog.dismiss();
		}
	}
	
	@Override
	public void showLoading()
	{
		// A second show call while loading does not open another dialog.
		if(!isLoading)
		{
			isLoading = true;
			WaitDialog.show(this, R.string.bl_loading);
		}
	}

	@Override
	public abstract void onClick(View v);
}
