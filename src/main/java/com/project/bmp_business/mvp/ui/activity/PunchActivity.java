/*
 * Runs a check-in screen. The user picks one punch type, fetches a location, writes a remark and
 * attaches photos, then submits an AL_PunchPojo through the presenter. All page state lives in the
 * injected PunchPagePojo: current date, edit flag, type list, annex list, history list, month map
 * and location. The adapters are handed that object's lists, so views update by changing those
 * lists in place and calling notifyDataSetChanged. initData relies on the views found in initView
 * and builds the adapters before it requests the current month. Picking a day in the calendar
 * dialog resets or keeps the input through setPunchEnabled, and the presenter calls back through
 * PunchView to refresh the calendar, the edit state or the detail dialog.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_business.R;
import com.project.bmp_business.di.PunchComponentImpl;
import com.project.bmp_business.adapter.PunchAdapter;
import com.project.bmp_business.contract.PunchView;
import com.project.bmp_business.mvp.presenter.PunchPresenter;
import com.project.bmp_business.pojo.PunchPagePojo;
import com.project.bmp_business.widget.PunchInfoDialog;
import com.project.bmp_business.widget.PunchRecordDialog;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class PunchActivity
        extends LaBaseFileActivity<PunchPresenter>
        implements PunchView
{
    /**
     * Filled by setupActivityComponent. Its list getters back the three adapters, so their
     * contents are changed with clear, add and remove rather than by replacing the lists.
     */
    @Inject
    PunchPagePojo pagePojo;

    // 控件变量
    // 标题区域
    private LinearLayout titleBar, leftImgLayout, centerTitleLayout, rightImgLayout;
    /**
     * rightImg is hidden in initData, while rightImg2 carries the calendar icon that opens
     * recordDialog.
     */
    private ImageView leftImg, rightImg, rightImg2;
    private TextView centerTitle;
    // 编辑区域
    private LinearLayout editArea, typeArea, addressArea, addressLayout, contentArea, attachmentArea, recordArea, operateLayout;
    /**
     * recordTimeText shows the current punch date in parentheses, or is hidden when that date is
     * invalid.
     */
    private TextView addressText, submitButton, recordTimeText;
    private EditText contentEdit;
    private RecyclerView typeRecyclerView, attachmentRecyclerView, recordRecyclerView;

    // 自定义布局
    private FilterListAdapter typeAdapter;
    /**
     * Shows the punch history list, and a row tap asks the presenter for that punch's attachments.
     */
    private PunchAdapter historyAdapter;
    private LaFileEditAdapter annexAdapter;
    /**
     * Created lazily on the first calendar tap in onClick, so it stays null until then and
     * refreshPunchCalendar does nothing before that.
     */
    private PunchRecordDialog recordDialog;
    /**
     * Created lazily in showPunchDetail.
     */
    private PunchInfoDialog infoDialog;

    /**
     * 设置监听
     */
    private void setListeners()
    {
        // Both views route to onClick, as do the title bar's back and calendar layouts that
        // initData registers.
        addressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    // 初始化详情弹框
    private void initInfoDialog()
    {
        // Sized to 90% of the screen width and 70% of its height; for example, a 1080x2160 px
        // screen gives a 972x1512 px dialog.
        infoDialog = new PunchInfoDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7));
    }

    // 初始化日历弹框
    private void initRecordDialog()
    {
        // Month changes in the calendar request that month's data with the flag false, unlike the
        // initial load in initData which passes true; a day tap may switch the page's current
        // date.
        PunchRecordDialog.OnPunchRecordCallBack callBack = new PunchRecordDialog.OnPunchRecordCallBack()
        {
            @Override
            public void getPunchListData(String yearMonthStr)
            {
                // 加载该月的记录数据
                if (mPresenter != null)
                {
                    // The loaded month comes back through refreshPunchCalendar, which pushes
                    // pagePojo's month map into the dialog.
                    mPresenter.loadPunchMonth(yearMonthStr, false);
                }
            }

            @Override
            public void onPunchDataClick(String dataStr)
            {
                // 先关闭日历弹框
                if (recordDialog != null)
                {
                    // The dialog closes first, so it closes even when the tapped day is invalid or
                    // already current.
                    recordDialog.close();
                }
                // 再切换打卡日期
                if (!LbDateUtil.isValid(dataStr))
                {
                    return;
                }
                // 相同日期不做切换
                if (LbDateUtil.isSame(dataStr, pagePojo.getCurDate(), "yyyy-MM-dd"))
                {
                    // Tapping the day already shown keeps every input as it is.
                    return;
                }
                // 询问切换,然后根据选择保留或清除当前数据
                if (hasUnsavedInput())
                {
                    // Three choices: clear resets with true, keep resets with false, and cancel
                    // does nothing, leaving the old date and its input in place.
                    String msg = "打卡日期即将切换,当前编辑区存在未提交的信息,是否清除?";
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), msg,
                            "清除", o -> {applyDateWithData(dataStr, o);},
                            "不清除", o -> {applyDateKeepData(dataStr, o);},
                            LbStrUtil.getResStr(R.string.bl_cancle), o -> {});
                }
                else
                {
                    // With nothing to lose, the date switches exactly as the clear choice does.
                    pagePojo.setCurDate(dataStr);
                    pagePojo.initCurrentPageData(true);
                    setPunchEnabled(true);
                }
            }

            // Clear path: the true flag makes setPunchEnabled drop the location and empty the
            // remark.
            private void applyDateWithData(String dataStr, Object o)
            {
                pagePojo.setCurDate(dataStr);
                pagePojo.initCurrentPageData(true);
                // 重置打卡页面数据
                setPunchEnabled(true);
            }

            // Keep path: with false, setPunchEnabled neither replaces the location nor clears the
            // remark, so the input carries over to the new date.
            private void applyDateKeepData(String dataStr, Object o)
            {
                pagePojo.setCurDate(dataStr);
                pagePojo.initCurrentPageData(false);
                // 重置打卡页面数据
                setPunchEnabled(false);
            }
        };
        // 95% of the screen width; the height wraps the content.
        recordDialog = new PunchRecordDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                WindowManager.LayoutParams.WRAP_CONTENT,
                callBack);
    }

    // 初始化列表数据
    private void initRecyclerViews()
    {
        // 设置打卡类型
        List<AL_DictDataPojo> typeList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("punch_type", "2");
        // Cleared before filling so a second call does not duplicate the type chips.
        pagePojo.getPunchTypeListData().clear();
        // A null dictionary result is treated as empty, which leaves the type grid with no chips.
        if (typeList == null)
        {
            typeList = new ArrayList<>();
        }
        for (AL_DictDataPojo item : typeList)
        {
            // 取值为空不添加
            if (item == null)
            {
                continue;
            }
            // Each chip starts unchecked; a null dict key turns into the text "null" through
            // string concatenation.
            pagePojo.getPunchTypeListData().add(new BL_FilterListPojo(item.getDictKey() + "", item.getDictValue(), false));
        }
        typeAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getPunchTypeListData());
        typeAdapter.setEnabled(true);
        typeAdapter.setOnItemClickListener((View view, BL_FilterListPojo item) -> {onPunchTypeClick(view, item);});
        typeRecyclerView.setAdapter(typeAdapter);
        typeRecyclerView.setNestedScrollingEnabled(false);
        // Punch types are laid out four per row.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 4));
        // 设置附件
        pagePojo.getAnnexListData().clear();
        // The annex list is emptied first, then the adapter is capped at pagePojo's max size,
        // which onAnnexItemClick also reads back for its limit check.
        annexAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListData())
                .setShowTitle(false)
                .setMaxSize(pagePojo.getAnnexListMaxSize())
                .setOnClickListener(this::onAnnexItemClick);
        attachmentRecyclerView.setAdapter(annexAdapter);
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        // The span count equals the annex max size, so this needs a positive max size, because
        // GridLayoutManager rejects a span count below 1.
        attachmentRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), pagePojo.getAnnexListMaxSize()));
        // 设置打卡记录
        pagePojo.getPunchHistoryListData().clear();
        historyAdapter = new PunchAdapter(getBindActivity(), pagePojo.getPunchHistoryListData());
        historyAdapter.setOnItemViewClickListener((View view, AL_PunchPojo item) -> {onPunchHistoryClick(view, item);});
        recordRecyclerView.setAdapter(historyAdapter);
        recordRecyclerView.setNestedScrollingEnabled(false);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    // 判断是否有未保存的数据
    private boolean hasUnsavedInput()
    {
        // Any one of four signs counts as unsaved input: a selected type, a valid location, a
        // non-blank remark, or a valid annex list.
        if (LbStrUtil.isNotBlank(pagePojo.getChoosePunchTypeIds()))
        {
            return true;
        }
        // Assumes a non-null location object, which setPunchEnabled provides in edit mode by
        // installing an empty one.
        if (pagePojo.getLocationPojo().isValid())
        {
            return true;
        }
        if (LbStrUtil.isNotBlank(contentEdit.getText().toString()))
        {
            return true;
        }
        if (pagePojo.isValidAnnexList())
        {
            return true;
        }

        return false;
    }

    // 打卡类型切换
    private void onPunchTypeClick(View view, BL_FilterListPojo item)
    {
        if (item == null)
        {
            return;
        }

        // The clicked chip gets the opposite of its current state after all chips are cleared.
        // Clicking an unchecked chip leaves only that chip checked, and clicking the checked chip
        // leaves none, so at most one type is ever selected.
        boolean oldValue = !item.isCheckd();
        // 清空所有勾选，再勾选
        StreamSupport.stream(pagePojo.getPunchTypeListData()).forEach(v -> v.setCheckd(false));
        item.setCheckd(oldValue);
        typeAdapter.notifyDataSetChanged();
    }

    // 拍照或相册选择
    private void openPhotoOrAlbum(String menu, int index)
    {
        // Chooses by the menu label text: the first label opens the camera and any other label
        // opens the album picker.
        if (menu.equals("拍照"))
        {
            // The request codes 40100 here and 40000 below are the same ones onFileResult accepts.
            openCamera(40100);
        }
        else
        {
            // The album picker's limit is the full max size, not the slots still free.
            LaMatisseConfig matisseConfig = new LaMatisseConfig(pagePojo.getAnnexListMaxSize());
            choosePicture(40000, new LaPhotoAlbumConfig(matisseConfig));
        }
    }

    private void onAnnexItemClick(View view, int position, LaFilePojo item)
    {
        if (item == null)
        {
            return;
        }
        // 删除
        if (view.getId() == R.id.al_ife_file_delete)
        {
            // Removes the tapped item; refreshAnnexList then lets AL_FileUtil.changeFileList
            // rework the list for the current mode before redrawing.
            pagePojo.getAnnexListData().remove(item);
            refreshAnnexList();
        }
        // 查看或拍照相册
        if (view.getId() == R.id.al_ife_file_cutdown)
        {
            // The add-tagged item is the slot that starts a new capture or pick; any other item is
            // an existing file.
            if (item.getFileEditTag() == LaFilePojo.FILE_TAG_ADD)
            {
                // 超出数量限制时提示
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount())
                {
                    // A max size of -1 means no limit; otherwise, with a max size of 3, the tip
                    // appears once the adapter holds 4 items.
                    showToast(String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
                    return;
                }

                // The index is ignored, because openPhotoOrAlbum decides by the label text.
                CharSequence[] strArr = {"拍照", "请相册选择"};
                BottomMenu.build(getBindActivity()).setMenuTextList(Arrays.asList(strArr)).setOnMenuItemClickListener((String menu, int index) -> {this.openPhotoOrAlbum(menu, index);}).show();
            }
            else
            {
                // Existing files are opened for viewing rather than being replaced.
                CommFileUtil.goToViewFile(getBindActivity(), item);
            }
        }
    }

    // 打卡记录项点击
    private void onPunchHistoryClick(View view, AL_PunchPojo item)
    {
        // Rows with a null item are ignored; otherwise the presenter's answer arrives through
        // showPunchDetail.
        if (item == null)
        {
            return;
        }
        // 查询附件
        mPresenter.loadAttachments(item);
    }

    // 获取位置信息成功处理
    private void onLocationSuccess(AL_LocationPojo data)
    {
        // Hides the spinner that requestLocation started; onLocationError does the same on
        // failure.
        hideLoading();
        if (data == null)
        {
            showMessage("获取打卡位置信息为空");
            return;
        }
        // The stored location is what submit and hasUnsavedInput test with isValid.
        pagePojo.setLocationPojo(data);
        refreshLocationView();
    }

    // 获取位置信息失败处理
    private void onLocationError(Throwable e)
    {
        hideLoading();
        // Uses the throwable's own message when it has text, and otherwise a generic failure
        // message.
        if (e != null && LbStrUtil.isNotBlank(e.getMessage()))
        {
            showMessage(e.getMessage());
        }
        else
        {
            showMessage("获取打卡位置信息失败");
        }
    }

    // 获取定位信息
    private void requestLocation(int reqCode)
    {
        // Called from the askPm callback; the spinner stays up until one of the two callbacks
        // hides it.
        showLoading();
        LaLocationUtilBd.getLocationCb(data -> {onLocationSuccess(data);}, e -> {onLocationError(e);});
    }

    // 显示位置项信息
    public void refreshLocationView()
    {
        // Tapping the address row is allowed only in edit mode, and the hint text and hint color
        // switch with the mode.
        boolean isEdit = pagePojo.isEdit();
        addressArea.setVisibility(View.VISIBLE);
        addressLayout.setEnabled(isEdit);
        addressText.setHint(isEdit ? "点击获取定位信息" : "位置信息");
        addressText.setHintTextColor(BL_ColorUtil.getResColor(isEdit ? R.color.bl_tc_blue : R.color.bl_tc_black));
        // A null location shows empty text instead of failing.
        addressText.setText(pagePojo.getLocationPojo() != null ? LbStrUtil.toValidStr(pagePojo.getLocationPojo().getAddressStr()) : "");
    }

    // 切换编辑区域是否可操作
    @Override
    public void setPunchEnabled(boolean isEdit)
    {
        // 记录当前是否可编辑
        boolean oldEdit = pagePojo.isEdit();
        // 切换页面时，初始化当前页中的数据
        pagePojo.initCurrentPageData(isEdit);
        // 编辑|查看都需要显示相关区域
        editArea.setVisibility(oldEdit ? View.VISIBLE : View.GONE);
        // The type area, content area, operate layout and record area are always shown. editArea's
        // visibility, the type and content enabled state and the remark hint follow oldEdit, the
        // flag read before initCurrentPageData(isEdit) ran.
        typeArea.setVisibility(View.VISIBLE);
        typeAdapter.setEnabled(oldEdit);
        typeAdapter.notifyDataSetChanged();
        // 重置打卡位置
        if (isEdit)
        {
            // With isEdit true, an empty location replaces the old one, so submit stays blocked
            // until a new fix; with false, the old location is kept.
            pagePojo.setLocationPojo(new AL_LocationPojo());
        }
        // 位置
        refreshLocationView();
        // 编辑|查看都需要显示相关区域
        contentArea.setVisibility(View.VISIBLE);
        contentEdit.setHint(oldEdit ? "说点什么..." : "");
        contentEdit.setEnabled(oldEdit);
        if (isEdit)
        {
            // Only the reset path empties the remark; the keep path leaves the typed text.
            contentEdit.setText("");
        }
        // 附件
        refreshAnnexList();
        // 操作区域
        operateLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        recordArea.setVisibility(View.VISIBLE);
        // The date is shown only when pagePojo's current date parses, and it is printed as
        // yyyy-MM-dd inside parentheses.
        recordTimeText.setVisibility(LbDateUtil.isValid(pagePojo.getCurDate()) ? View.VISIBLE : View.GONE);
        recordTimeText.setText(LbDateUtil.isValid(pagePojo.getCurDate())  ? String.format("(%s)",LbDateUtil.formatDate(pagePojo.getCurDate(), "yyyy-MM-dd")) : "");
        // The history adapter is redrawn from pagePojo's list for the date now shown.
        historyAdapter.notifyDataSetChanged();
    }

    // 刷新日历弹框数据
    @Override
    public void refreshPunchCalendar()
    {
        // Before the calendar has been opened there is no dialog, so loaded month data just stays
        // in pagePojo until onClick builds it.
        if (recordDialog == null)
        {
            return;
        }
        // 刷新打卡弹框
        recordDialog.changePunchListData(pagePojo.getPunchMapData()).show();
    }

    // 显示详情
    @Override
    public void showPunchDetail(AL_PunchPojo punchPojo, List<LaFilePojo> annexList)
    {
        // Built on first use, then reused with new content on later calls.
        if (infoDialog == null)
        {
            initInfoDialog();
        }
        infoDialog.changePagePojo(punchPojo, annexList).show();
    }

    // 布局
    @Override
    protected int getLayoutResource()
    {
        // Layout that initView searches for every view id.
        return R.layout.bmp_activity_punch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // 沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // 左侧
        leftImgLayout.setVisibility(View.VISIBLE);
        // The back and calendar layouts go through onClick; after these views are set up, initData
        // builds the adapters and listeners and requests the current month as yyyy-MM with the
        // flag true.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_mine_punch);
        rightImgLayout.setVisibility(View.VISIBLE);
        rightImgLayout.setOnClickListener(this);
        rightImg.setVisibility(View.GONE);
        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setImageResource(R.drawable.bl_vector_date_white);

        // 初始化适配器
        initRecyclerViews();
        // 设置监听器
        setListeners();
        // 获取本月打卡数据
        mPresenter.loadPunchMonth(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM"), true);

    }

    @Override
    protected void initView()
    {
        // The title bar ids match the id passed to ImmersionBar in initData.
        titleBar = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        rightImg2 = findViewById(R.id.bl_iha_right_img2);

        // Everything from here on lives in bmp_activity_punch; initData and setPunchEnabled need
        // all of it.
        editArea = findViewById(R.id.bmp_ap_punch_edit_area);
        typeArea = findViewById(R.id.bmp_ap_punch_type_area);
        typeRecyclerView = findViewById(R.id.bmp_ap_punch_type_recyclerview);
        addressArea = findViewById(R.id.bmp_ap_punch_address_area);
        addressLayout = findViewById(R.id.bmp_ap_punch_address_layout);
        addressText = findViewById(R.id.bmp_ap_punch_address);
        contentArea = findViewById(R.id.bmp_ap_punch_content_area);
        contentEdit = findViewById(R.id.bmp_ap_punch_content);
        attachmentArea = findViewById(R.id.bmp_ap_attachment_area);
        attachmentRecyclerView = findViewById(R.id.bmp_ap_attachment_recyclerview);
        operateLayout = findViewById(R.id.bmp_ap_operate_layout);
        submitButton = findViewById(R.id.bmp_ap_operate_submit);
        recordArea = findViewById(R.id.bmp_ap_punch_record_area);
        recordTimeText = findViewById(R.id.bmp_ap_punch_record_time);
        recordRecyclerView = findViewById(R.id.bmp_ap_punch_record_recyclerview);
    }

    // 刷新列表控件数据
    public void refreshAnnexList()
    {
        // changeFileList gets the edit flag and max size and works on the same list the adapter
        // shows, so it has to run before the redraw.
        boolean isEdit = pagePojo.isEdit();
        // 附件列表
        attachmentArea.setVisibility(View.VISIBLE);
        AL_FileUtil.changeFileList(isEdit, annexAdapter.getMaxSize(), pagePojo.getAnnexListData());
        annexAdapter.setEdit(isEdit).notifyDataSetChanged();
    }

    // 控件监听
    @Override
    public void onClick(View view)
    {
        // 左侧返回
        if (view.getId() == R.id.bl_iha_left_img_layout)
        {
            // Finishes this screen, then plays the back-transition animation.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        }
        // 右侧日历
        if (view.getId() == R.id.bl_iha_right_img_layout)
        {
            if (recordDialog == null)
            {
                initRecordDialog();
            }
            // Opens the calendar at the month of the current punch date, with the punch map
            // already stored in pagePojo.
            recordDialog.changeYearMonthStr(LbDateUtil.formatDate(pagePojo.getCurDate(), "yyyy-MM"))
                    .changePunchListData(pagePojo.getPunchMapData())
                    .show();
            return;
        }
        // 地址信息
        if (view.getId() == R.id.bmp_ap_punch_address_layout)
        {
            // Location permission is asked with request code 7001 and a reason tip;
            // requestLocation runs from the callback.
            askPm(LbPmUtil.PM_LOCATION, 7001, new LbPmTips("获取打卡位置信息", "定位"),
                    reqCode -> {requestLocation(reqCode);});
            return;
        }
        // 提交按钮
        if (view.getId() == R.id.bmp_ap_operate_submit)
        {
            // Checks the type first, then the location; the remark and attachments are optional,
            // and the attachments are not placed in punchPojo here.
            if (LbStrUtil.isBlank(pagePojo.getChoosePunchTypeIds()))
            {
                showMessage("请先选择打卡类型!");
                return;
            }
            if (!pagePojo.getLocationPojo().isValid())
            {
                showMessage("请先获取定位信息!");
                return;
            }
            // 封装数据
            AL_PunchPojo punchPojo = new AL_PunchPojo();
            // 当天的特殊处理
            if (LbDateUtil.isSame(pagePojo.getCurDate(), LbDateUtil.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd"))
            {
                // A punch for today takes the current clock time; any other day uses pagePojo's
                // current date formatted with a time part.
                punchPojo.setPunchDate(LbDateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            }
            else
            {
                punchPojo.setPunchDate(LbDateUtil.formatDate(pagePojo.getCurDate(), "yyyy-MM-dd HH:mm:ss"));
            }
            // The selected type id or ids go in as a string, with a null value turned into a valid
            // string.
            punchPojo.setPunchType(LbStrUtil.toValidStr(pagePojo.getChoosePunchTypeIds()));
            punchPojo.setRemark(LbStrUtil.toValidStr(contentEdit.getText().toString()));
            punchPojo.setLatitude(pagePojo.getLocationPojo().getLatitude());
            punchPojo.setLongitude(pagePojo.getLocationPojo().getLongitude());
            punchPojo.setAddressStr(LbStrUtil.toValidStr(pagePojo.getLocationPojo().getAddressStr()));
            // Tenant, department and user come from the logged-in user singleton.
            punchPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
            punchPojo.setCreateDept(AL_UserUtil.getInstance().getDeptId());
            punchPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
            // The creation time is always the current time, even when the punch date is in the
            // past.
            punchPojo.setCreateTime(LbDateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // 提交打卡
            if (mPresenter != null)
            {
                // The save is skipped without a presenter.
                mPresenter.savePunch(punchPojo);
            }
            return;
        }
    }

    // 处理文件选择回调
    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> filePathList)
    {
        // Cancelled or failed picks change nothing.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        // Camera (40100) and album (40000) results share the same handling.
        if (requestCode == 40000 || requestCode == 40100)
        {
            // An empty result adds nothing and skips the refresh.
            if (filePathList == null || filePathList.isEmpty())
            {
                return;
            }
            // 这里依次添加本地文件地址
            for (String item : filePathList)
            {
                // Invalid paths are skipped without any message.
                if (!LbFileUtil.isValidFile(item))
                {
                    continue;
                }
                // 根据当前模式选择添加数据
                LaFilePojo filePojo = new LaFilePojo(pagePojo.isEdit() ? 1002 : 1003);
                filePojo.setFileBusType("25"); // 附件业务类型
                // Fills the file object's local info from the chosen path.
                filePojo.resetLocalInfo(item, true);
                pagePojo.getAnnexListData().add(filePojo);
            }
            // 刷新页面数据
            refreshAnnexList();
            // Request codes other than the two above are ignored.
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Builds the component with the app component and this activity as the view, then fills
        // this activity's injected fields, such as pagePojo.
        PunchComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPunchActivity(this);
    }
}
