/*
 * Shows a web page in a Tencent X5 WebView under a title bar, taking the title and URL from intent
 * extras. initData uses the views that initView binds, so initView has to run first. initData then
 * sets up the title bar, builds the web view and loads the URL. When the launching intent names
 * MineFragment as its source, a role picker is added: the user's roles fill two parallel lists of
 * labels and role values, and picking one reloads the URL with a role query parameter. Full-screen
 * video swaps the content layout for the page's custom view. Back walks the web history before
 * finishing.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerWebTbsViewInjector;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.check.fragment.MineFragment;
import com.project.bmp_business.mvp.presenter.WebTbsViewPresenter;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.util.LaCommNetUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览网页页面
 */
public class WebTbsViewActivity extends BL_Activity<WebTbsViewPresenter> implements ApprovalBaseView
{
	private LinearLayout titleLayout;
	private LinearLayout leftImgLayout;//左侧图标布局
	private ImageView leftImage;//左侧图标
	private LinearLayout centerTitleLayout;//中间标题布局
	private TextView centerTitleView;//中间标题
	private LinearLayout rightTitleLayout;//右侧标题布局
	private ImageView rightImage;//右侧图标
	private TextView rightTitleView;//右侧标题
	
	private FrameLayout rootLayout;//根节点布局
	private LinearLayout contentLayout;//内容布局
	private ProgressBar progressBar;//加载进度条
	private WebView webView=null;//网页内容

	/**
	 * This is non-null only while a full-screen page view is attached to rootLayout, and
	 * onHideCustomView uses it to know there is something to remove.
	 */
	private View customView = null;//视频等网页的View
	/**
	 * onShowCustomView sets this. A non-null value makes the next show request only release the
	 * current view.
	 */
	private IX5WebChromeClient.CustomViewCallback customViewCallback = null;//网页视屏事件监听
	
	/**
	 * This stays empty when the extra is missing. Role selection appends ?role=value to it.
	 */
	private String webUrl="";//网址
	
	/**
	 * An empty or invalid title makes the title bar fall back to the R.string.bl_view resource.
	 */
	private String pageTitle="";//标题
	
	@Override
	protected int getLayoutResource()
	{
		return R.layout.bmp_activity_web_tbs_view;
	}
	
	/**
	 * This reads the extras, builds the role picker when needed, sets up the title bar and web
	 * view, then loads either the first role's URL or the plain URL.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		// option1 holds the labels shown in the picker and option2 holds the role value at the
		// same index, so both lists must always be appended together.
		final List<String> option1 = new ArrayList<>();
		final List<String> option2 = new ArrayList<>();
		
		boolean isStudyClick = false;//默认false
		
		//默认状态栏处理
		ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
		
		if(getIntent()!=null)
		{
			if(getIntent().hasExtra("bl_page_title"))
			{
				pageTitle= BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_title"));
			}
			
			if(getIntent().hasExtra("bl_webview_url"))
			{
				webUrl= BL_StringUtil.toValidString(getIntent().getStringExtra("bl_webview_url"));
			}
			
			// This is true only when the source extra equals MineFragment's simple name. A missing
			// extra short-circuits before equals is called.
			isStudyClick = getIntent().hasExtra("bl_from_activty") && //如果有来源activity
					       getIntent().getStringExtra("bl_from_activty").equals(MineFragment.class.getSimpleName());//当前点击来源是我的fragment
			
			if(isStudyClick)
			{
				rightTitleLayout.setVisibility(View.VISIBLE);
				rightTitleView.setText("学习角色切换");
				// The picker is built here but receives its items only at setPicker below, after
				// the role lists are filled.
				final OptionsPickerView pvOptions = new OptionsPickerBuilder(
                        getBindActivity(), new OnOptionsSelectListener()
                {
					private void reloadPage(String messageUrl, Boolean aBoolean) throws Exception
					{
						loadWebUrl(messageUrl);
						webView.loadUrl("javascript:window.location.reload( true )");
					}
					
					@Override
					public void onOptionsSelect(int options1, int options2, int options3, View v)
					{
						// An empty role list would make get throw, so a selection is ignored in
						// that case.
						if(option1.isEmpty())
						{
							return;
						}
						centerTitleView.setText(option1.get(options1)+"培训");
						
						// The picker index picks the role value. For example, with webUrl "base",
						// an entry whose value is "inspector" gives "base?role=inspector".
						String messageUrl=webUrl+"?role="+option2.get(options1);
						// The WebViewClient's onPageStarted calls hideLoading, which ends this
						// loading state once the new page begins.
						showLoading();
						Observable.just(true)
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe((Boolean aBoolean) -> reloadPage(messageUrl, aBoolean));
					}
				})
						.setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint))
						.setCyclic(false, false, false)
						.setOutSideCancelable(true)
						.setSelectOptions(0)
						.build();
				
				// This is called before the role checks below, which query the same AL_UserUtil
				// instance.
				AL_UserUtil.getInstance().getUserPojo(this);
				
				/*角色判断*/
				if(AL_UserUtil.getInstance().isMarket() || isAdmin2())//市场专员/管理员
				{
					option1.add("使用单位");
					option2.add("user");
					
					option1.add("市场专员");
					option2.add("marketingSpecialist");
				}
				if(AL_UserUtil.getInstance().isMarketZj() || isAdmin2())//市场总监/管理员
				{
					option1.add("市场总监");
					option2.add("marketingDirector");
				}
				if(AL_UserUtil.getInstance().isCheck() || isAdmin2())//检验员/管理员
				{
					option1.add("检验员");
					option2.add("inspector");
				}
				if(AL_UserUtil.getInstance().isRoleCheckMaster() || isAdmin2())//检验组长/管理员
				{
					option1.add("检验组长");
					option2.add("inspectionTeamLeader");
				}
				if(AL_UserUtil.getInstance().isReportAudit() || AL_UserUtil.getInstance().isReportApprove() || isAdmin2())//审核/批准/管理员
				{
					option1.add("报告审核/批准");
					option2.add("auditor");
				}
				if(isAdmin2())//管理员
				{
					option1.add("管理员");
					option2.add("administrator");
				}
				if(AL_UserUtil.getInstance().isFinance() || isAdmin2())//财务/管理员
				{
					option1.add("财务人员");
					option2.add("financial");
				}
				
				// This runs after every branch, so the picker shows the complete list.
				pvOptions.setPicker(option1);
				// Each tap on the right title opens the same picker instance.
				rightTitleView.setOnClickListener(createClickListener(pvOptions));
			}
		}
		
		
		leftImgLayout.setVisibility(View.VISIBLE);
		leftImgLayout.setOnClickListener(this);
		leftImage.setImageResource(R.mipmap.bl_icon_left_back);
		
		centerTitleLayout.setVisibility(View.VISIBLE);
		// A valid page title wins; otherwise the generic view string is shown.
		if(BL_StringUtil.isValidString(pageTitle))
		{
			centerTitleView.setText(pageTitle);
		}
		else
		{
			centerTitleView.setText(R.string.bl_view);
		}
		
		//默认加载网页
		initWebView();
		// The bar starts at zero, and onProgressChanged moves it as the page loads.
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
		
		// With the role picker active and at least one role, index 0 is loaded first. For example,
		// a finance-only user sees 财务人员培训 and the URL ends in ?role=financial. Otherwise the URL
		// is loaded unchanged.
		if(isStudyClick && !option1.isEmpty())
		{
			centerTitleView.setText(option1.get(0)+"培训");
			loadWebUrl(webUrl+"?role="+option2.get(0));
		}
		else
		{
			loadWebUrl(webUrl);
		}
	}
	
	/**
	 * The listener shows the given picker on every click.
	 */
	private View.OnClickListener createClickListener(OptionsPickerView pvOptions)
	{
		return view -> pvOptions.show();
	}
	
	/**
	 * This binds the title bar and web page views by id; initData and the WebView callbacks read
	 * these fields.
	 */
	@Override
	protected void initView()
	{
		titleLayout = findViewById(R.id.bl_iha_layout);
		leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
		leftImage = findViewById(R.id.bl_iha_left_img);
		centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
		centerTitleView = findViewById(R.id.bl_iha_center_title);
		rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
		rightImage = findViewById(R.id.bl_iha_right_img);
		rightTitleView = findViewById(R.id.bl_iha_right_title);
		
		rootLayout=findViewById(R.id.bmp_bawtv_root_layout);
		contentLayout=findViewById(R.id.bmp_bawtv_content_layout);
		progressBar=findViewById(R.id.bmp_bawtv_progressbar);
		webView=findViewById(R.id.bmp_bawtv_webview);
	}
	
	/**
	 * This builds the Dagger component from the app component and this view, then injects this
	 * activity.
	 */
	@Override
	public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent)
	{
		DaggerWebTbsViewInjector
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.injectWebTbsView(this);//注入
	}
	
	/**
	 * onBackPressed uses this to decide between web history and closing the page.
	 */
	public boolean canGoBackWeb()
	{
		// 判断网页是否能后退
		return webView.canGoBack();
	}
	
	public void goBackWeb()
	{
		webView.goBack();
	}

	/**
	 * This passes a chrome client for progress and full-screen video and a page client for the
	 * loading dialog to BL_AppUtil.initWebView. It then sets the cache mode and exposes this
	 * activity to page scripts under the name android.
	 */
	private void initWebView()
	{
		BL_AppUtil.initWebView(this,webView,new WebChromeClient(){

			// This reverses onShowCustomView: it notifies the engine, shows the content layout
			// again and removes the full-screen view. It does nothing when no custom view is
			// attached.
			@Override
			public void onHideCustomView()
			{
				// 退出播放
				if (customView != null)
				{
					if(customViewCallback != null)
					{
						customViewCallback.onCustomViewHidden();// 告诉内核视屏已退出全屏幕
						customViewCallback = null;//清空callback
					}

					// The transition API exists only from Lollipop, so older devices switch
					// layouts without animation.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					{
						// 布局切换过渡动画
						TransitionManager.beginDelayedTransition(rootLayout);
					}
					
					contentLayout.setVisibility(View.VISIBLE);
					rootLayout.removeView(customView);// 移除全屏幕的View
					customView = null;
				}
			}

			@Override
			public void onProgressChanged(WebView webView, int i)
			{
				// 设置加载进度
				progressBar.setProgress(i);
				super.onProgressChanged(webView, i);
			}

			// 在app中播放网页的视屏
			@Override
			public void onShowCustomView(View view,
										 IX5WebChromeClient.CustomViewCallback customViewCallback)
			{
				// 开始全屏播放
				if (WebTbsViewActivity.this.customViewCallback != null)
				{
					//已经存在自定义的CustomView
					WebTbsViewActivity.this.customViewCallback.onCustomViewHidden();//告诉内核隐藏已存在customView
					WebTbsViewActivity.this.customViewCallback = null; //清空callback方便垃圾回收
					
					// If a callback is already held, the engine is told the existing view is
					// hidden and the callback is cleared. The new view is not added.
					return;
				}
				
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					// 布局切换过渡动画
					TransitionManager.beginDelayedTransition(rootLayout);
				}
				
				// Using the content layout's layout params makes the full-screen view take the
				// same place, and the content is then hidden with GONE.
				customView = view;
				//添加至根节点布局
				rootLayout.addView(customView,contentLayout.getLayoutParams());
				
				contentLayout.setVisibility(View.GONE);
				// Keeping the callback marks full-screen mode as active for the next show or hide
				// request.
				WebTbsViewActivity.this.customViewCallback = customViewCallback;
			}
		},new WebViewClient(){
			// Any page start, including the reload after a role is picked, calls hideLoading.
			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap)
			{
				hideLoading();
				super.onPageStarted(webView, s, bitmap);
			}
		});
		
		// LOAD_DEFAULT uses the cache according to the page's caching headers.
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
		/**
		 * js交互：js调用android的方法
		 */
		webView.addJavascriptInterface(this, "android");
	}
	
	/**
	 * Each role branch in initData uses this, so an administrator is offered every role.
	 */
	private boolean isAdmin2()
	{
		return AL_UserUtil.getInstance().isAdmin();
	}
	
	/**
	 * This replaces each {{blade-auth}} placeholder with the stored access_token and loads the
	 * page with the headers from LaCommNetUtil.initAppHeaders. For example,
	 * "page?t={{blade-auth}}" is printed as written, but the loaded URL carries the token.
	 */
	private void loadWebUrl(String messageUrl)
	{
		// This is taken before the replacement, so the printed line never contains the token.
		String logUrl = messageUrl;//日志中不输出token
		if (messageUrl.contains("{{blade-auth}}"))
		{
			messageUrl = messageUrl.replace("{{blade-auth}}",
					AL_SpUtil.getString(getBindActivity(), "access_token"));
		}
		
		System.out.println("web_url=" + logUrl);
		
		webView.loadUrl(messageUrl, LaCommNetUtil.initAppHeaders(null));
	}
	
	@Override
	public void setContentView(int layoutResID)
	{
		// The format is set before the content view is attached.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);//窗口使用半透明像素格式
		super.setContentView(layoutResID);
	}
	
	@Override
	public void onClick(View v)
	{
		// Only the back icon is handled; clicks on any other view do nothing here.
		if(v.getId()==R.id.bl_iha_left_img_layout)
		{
			finish();
		}
	}

	/***************************************网页返回事件监听*********************************************/
	/**
	 * 网页监听页面返回
	 */
	@Override
	public void onBackPressed()
	{
		// Back first goes to the previous web page, and the activity finishes only when there is
		// no web history.
		if (canGoBackWeb())
		{
			goBackWeb();
		}
		else
		{
			//结束当前页面
			finish();
		}
	}

}
