/*
 * Shows one or more files in a swipeable pager, one fragment per file, with an exit button and a
 * "current/total" page label. The injected file list is filled from intent extras in this order: a
 * serialized list, a single file, then a picture URL or local path. initData reads the extras,
 * builds the fragments, binds listeners, selects the start page and refreshes the views. It relies
 * on the views that initView looked up.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ContentView;
import com.project.bmp_z_comm.di.component.FileViewActivityComponentImpl;
import com.project.bmp_z_comm.fileview.video.ImageFileViewFragment;
import com.project.bmp_z_comm.fileview.video.VideoFileFragment;
import com.project.bmp_z_comm.mvp.presenter.FileViewMulPresenter;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.listener.LbPageChangeListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 文件查看类
 */
public class FileViewActivity extends BL_Activity<FileViewMulPresenter> implements ContentView {

    /**
     * Pager holding one fragment per file; its current item drives the page label.
     */
    private BL_ViewPager viewPager;   //页码管理器
    private LinearLayout exitLayout, tagLayout; //控制按钮
    private TextView tagView; //页码标签

    //文件实体
    @Inject
    List<LaFilePojo> filePojos;

    //适配器
    private TabPagerAdapter pagerAdapter;//适配器
    /**
     * Start page from the extras; it is applied only if it lies between 1 and size-1.
     */
    private int pageIndex = 0;//默认首页index=0
    /**
     * Tag handed to every file fragment.
     */
    private String pageTag = "bl_page_view";//附加标签
    private List<BL_Fragment> fragments = new ArrayList<>();

    //读取页面数据
    private void readIntentExtras() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getStringExtra("bl_page_tag");
        }
        if (getIntent().hasExtra("bl_page_index")) {
            this.pageIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        // Null entries and elements that are not LaFilePojo are skipped.
        if (getIntent().hasExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List
        ) {
            List<?> list = (List<?>) getIntent().getSerializableExtra("bl_page_pojo_list");
            for (Object ob : list) {
                if (ob != null && ob instanceof LaFilePojo) {
                    // Appends to the injected list; files given in several extras are all added,
                    // with no de-duplication.
                    this.filePojos.add((LaFilePojo) ob);
                }
            }
        }
        if (getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo
        ) {
            this.filePojos.add((LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        if (getIntent().hasExtra("bl_picture_url")
                && BL_StringUtil.isValidString(getIntent().getStringExtra("bl_picture_url"))) {
            LaFilePojo filePojo = new LaFilePojo(LaFilePojo.FILE_TAG_VIEW);
            String link = getIntent().getStringExtra("bl_picture_url");
            if (link.toLowerCase().contains("http")) {
                filePojo.setFileLinkUrl(link);
                filePojo.resetNetInfo();
            } else {
                filePojo.resetLocalInfo(link);
            }
            this.filePojos.add(filePojo);
        }
    }

    //构建视图内容
    private void setupFragments() {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();
        if (this.filePojos == null) {
            this.filePojos = new ArrayList<>();
        }
        // An empty list gets one placeholder file so the pager always has a page.
        if (this.filePojos.isEmpty()) { //内容空
            this.filePojos.add(new LaFilePojo(LaFilePojo.FILE_TAG_VIEW));
        }
        for (LaFilePojo pojo : filePojos) {
            // Null entries get no fragment.
            if (pojo == null) continue;
            // "IMG" shows an image fragment and "AVI" a video fragment; any other type also falls
            // back to the image viewer.
            if (LbStrUtil.toValidStr(pojo.getFileType()).equals("IMG")) { //图片
                this.fragments.add(new ImageFileViewFragment().setFileAndMode(pojo, pageTag));
            } else if (LbStrUtil.toValidStr(pojo.getFileType()).equals("AVI")) { //视频
                this.fragments.add(new VideoFileFragment().withFile(pojo, pageTag));
            } else {
                this.fragments.add(new ImageFileViewFragment().setFileAndMode(pojo, pageTag));
            }
        }
        // A new adapter is created on each call, replacing the pager's previous one.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    //绑定事件
    private void bindListeners() {
        exitLayout.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new LbPageChangeListener(newPage -> updatePageIndicator(newPage)));
    }

    //切换Fragment变更页码
    private void updatePageIndicator(Integer newPage) {
        // The label reads the pager's current item rather than newPage, e.g. item 2 of 5 files
        // shows "3/5".
        tagView.setText(String.format("%s/%s", "" + (viewPager.getCurrentItem() + 1), "" + filePojos.size()));
    }

    //刷新视图
    private void refreshViews() {
        if (filePojos == null || viewPager == null) return;
        exitLayout.setVisibility(View.VISIBLE);
        // The page label is hidden when there is only one file.
        tagLayout.setVisibility(filePojos.size() > 1 ? View.VISIBLE : View.GONE);
        tagView.setText(String.format("%s/%s", "" + (viewPager.getCurrentItem() + 1), "" + filePojos.size()));
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_file_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.readIntentExtras();
        this.setupFragments();
        this.bindListeners();
        // Index 0 needs no change and out-of-range values are ignored, e.g. with 3 files an index
        // of 3 keeps page 0.
        if (pageIndex > 0 && pageIndex <= filePojos.size() - 1) {
            this.viewPager.setCurrentItem(pageIndex);
        }
        this.refreshViews();
    }

    @Override
    protected void initView() {
        this.viewPager = findViewById(R.id.bmp_comm_afv_viewPager);
        this.exitLayout = findViewById(R.id.bmp_comm_afv_exit_layout);
        this.tagLayout = findViewById(R.id.bmp_comm_afv_tag_layout);
        this.tagView = findViewById(R.id.bmp_comm_afv_tag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The exit button closes the page.
        if (id == R.id.bmp_comm_afv_exit_layout) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全面屏兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the file list.
        FileViewActivityComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
