/*
 * A web page activity that serves page scripts. It starts a QR scan, opens a URL in a new instance
 * of itself, and routes a scanned code by its type to check-task screens. The scan result (request
 * 10100) and a child page's result (10101) are passed back to the page by calling its reloadPage
 * or refresh JavaScript functions with escaped single-quoted arguments. Other results go to the
 * superclass.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;
import com.project.bmp_business.di.DaggerWebTbsViewComponent;
import com.project.bmp_z_comm.mvp.ui.activity.WebBaseActivity;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * WebView业务处理类
 */
public class WebTbsViewActivityBus extends WebBaseActivity
{
	@Override
	protected void startQrcodeScan(String pageTag)
	{
		//扫码
		Intent intent= new Intent(getBindActivity(), QrcodeActivity.class);
		intent.putExtra("needReturnResult",true);
		intent.putExtra("bl_page_tag",pageTag);
		// Request code 10100 lets onActivityResult recognise the scan result and pass it to
		// reloadPage with any returned bl_page_tag.
		startActivityForResult(intent,10100);
	}
	
	/**
	 * qrcodeJS函数
	 * @param id
	 * @param qrcode
	 * @param type
	 */
	@Override
	protected void handleQrcode(String id,String qrcode,String type)
	{
		// Type 1 opens the check task tab list filtered by the scanned device code. Types 2 and 5
		// open the check task detail in edit mode. Any other type does nothing.
		if(LbStrUtil.toValidStr(type).equals("1"))//待检
		{
			Intent intent=new Intent(getBindActivity(), CheckTaskListTabActivity.class);
			intent.putExtra("bl_page_tag",0);
			intent.putExtra("bl_page_index",0);//tab标签索引
			Bundle bundle=new Bundle();
			bundle.putString("deviceCode", LbStrUtil.toValidStr(qrcode));
			intent.putExtra("bl_page_filter", bundle);
			getBindActivity().startActivity(intent);
			AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
		}
		else if(LbStrUtil.toValidStr(type).equals("2") || LbStrUtil.toValidStr(type).equals("5"))//待录
		{
			// gotoCheckTaskDetail supplies the intent through this callback, and startPageEdit
			// adds the id and the edit tag before starting it.
			GoToUtil.getInstance().gotoCheckTaskDetail(getBindActivity(), "1", (Intent intent)->{
				startPageEdit(id,intent);//检验编辑页面
			});
		}
	}
	
	/**
	 * 检验编辑页面
	 * @param id
	 * @param intent
	 */
	private void startPageEdit(String id,Intent intent)
	{
		intent.putExtra("bl_page_id", LbStrUtil.toValidStr(id));
		intent.putExtra("bl_page_tag","bl_page_edit");//编辑页面
		startActivity(intent);
		AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
	}
	
	/**
	 * js打开新的页面
	 * @param title 标题
	 * @param url js url
	 * @param id 当前点击打开新页面的按钮id
	 */
	@JavascriptInterface
	public void openNewPage(String title,String url,String id){
		// The JavascriptInterface methods of a WebView run off the main thread, so opening the
		// activity is posted to the UI thread.
		getBindActivity().runOnUiThread(()->{
			openPageInNewActivity(title, url,id);
		});
	}
	
	private void openPageInNewActivity(String title,String url,String id){
		Intent intent=new Intent(getBindActivity(), WebTbsViewActivityBus.class);//跳转到新的页面
		intent.putExtra("bl_page_title", LbStrUtil.toValidStr(title));
		intent.putExtra("bl_webview_url", LbStrUtil.toValidStr(url));
		intent.putExtra("bl_page_id", LbStrUtil.toValidStr(id));
		// Request code 10101 makes the child's OK result call the page's refresh function.
		getBindActivity().startActivityForResult(intent,10101);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(resultCode== Activity.RESULT_OK && requestCode==10100) //扫描二维码
		{
			if (data != null && data.hasExtra("bl_page_pojo"))//接收返回数据
			{
				String bl_page_pojo = data.getStringExtra("bl_page_pojo");//数据源
				String bl_page_tag = data.hasExtra("bl_page_tag") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_tag"))
						: "";//自定义标识
				
				// Both values are escaped for single quotes. For example, a pojo of it's becomes
				// reloadPage('it\'s','tag').
				webView.loadUrl("javascript:reloadPage('"+escapeJsString(bl_page_pojo)+"','"+escapeJsString(bl_page_tag)+"')");
			}
		}
		else if(resultCode== Activity.RESULT_OK && requestCode==10101) //打开新的activity返回时刷新列表
		{
			// A missing intent or extra makes refresh receive an empty string.
			String id =data!=null && data.hasExtra("bl_page_id") ?
					data.getStringExtra("bl_page_id") :"";
			webView.loadUrl("javascript:refresh('"+escapeJsString(id)+"')");
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 转义为js单引号字符串中的内容
	 */
	private static String escapeJsString(String value)
	{
		// A null value becomes the word null. It sits inside the quotes, so the page receives the
		// string 'null'.
		if (value == null)
		{
			return "null";
		}
		// Backslashes are escaped first, so the backslashes added for quotes and line breaks are
		// not doubled.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}
	
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent)
	{
		// This builds the Dagger component from the app component and this view, then injects this
		// activity.
		DaggerWebTbsViewComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}//注入
}
