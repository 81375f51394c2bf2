/*
 * Lets a user view and edit front and back identity-card photos, a review-certificate photo with
 * its start and end dates, and a contact phone number and email. All of this is held in the
 * injected page object. initData asks the presenter to load the user, and refreshView redraws
 * every section from the page object. Tapping a card area records which photo is wanted in
 * photoRequestCode and offers camera or album; onFileResult stores the returned path, starts
 * compression and redraws, and applyCompressedPath fills in the compressed path later. Each date
 * opens a day-only picker bounded by the other date, and Save copies the contact fields into the
 * user before calling submitUserCard.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerUserCardComponent;
import com.project.bmp_business.contract.RefreshView2;
import com.project.bmp_business.mvp.presenter.UserCardPresenter;
import com.project.bmp_business.pojo.UserCardPagePojo;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.LaLuBanUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UserCardActivity extends LaBaseFileActivity<UserCardPresenter> implements RefreshView2 {

    /**
     * Injected by the Dagger component built in setupActivityComponent; it holds the loaded user
     * plus the local and compressed paths of newly chosen photos.
     */
    @Inject
    UserCardPagePojo pagePojo;

    /**
     * 标题布局
     */
    private LinearLayout titleLayout;
    private LinearLayout backLayout;
    private LinearLayout centerTitleLayout;
    private ImageView backImage;
    private TextView titleText;
    /**
     * 证件
     */
    private LinearLayout idCardArea;
    private LinearLayout idCardFrontLayout;
    private LinearLayout idCardBackLayout;
    private ImageView idCardFrontImage;
    private ImageView idCardFrontTips;
    private ImageView idCardBackImage;
    private ImageView idCardBackTips;

    /**
     * 审核证件
     */
    private LinearLayout checkCardArea;
    private LinearLayout checkCardFrontLayout;
    private LinearLayout checkCardValidTimeLayout;
    private LinearLayout checkCardValidStartLayout;
    private LinearLayout checkCardValidEndLayout;
    private ImageView checkCardFrontImage;
    private ImageView checkCardFrontTips;
    private TextView checkCardValidStartText;
    private TextView checkCardValidEndText;

    /**
     * 联系方式
     */
    private LinearLayout contactArea;
    private EditText contactMobileEdit;
    private EditText contactMailboxEdit;

    /**
     * 操作
     */
    private LinearLayout operateArea;
    private TextView saveText;

    /**
     * 压缩
     */
    private void compressPhoto(int requestCode,String photoPath){
        // Compression runs asynchronously. requestCode is passed in by value, so the result goes
        // to the slot that was active when compression started, even if photoRequestCode has
        // changed since. The third argument is null.
        LaLuBanUtil.compressAsync(photoPath, (result)->{
            applyCompressedPath(requestCode,result);
        },null);
    }

    /**
     * 初始化监听
     */
    private void initListeners(){
        idCardFrontLayout.setOnClickListener(this);
        idCardBackLayout.setOnClickListener(this);
        checkCardFrontLayout.setOnClickListener(this);
        checkCardValidStartLayout.setOnClickListener(this);
        checkCardValidEndLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    /**
     * 应用压缩路径
     */
    private void applyCompressedPath(int requestCode,String compressPath){
        // Maps the request code to its compressed-path slot, and any other code is ignored. Each
        // result passes through LbStrUtil.toValidStr before it is stored.
        if(requestCode==40001){
            pagePojo.setIdCardFrontCompressPath(LbStrUtil.toValidStr(compressPath));
        }else if(requestCode==40002){
            pagePojo.setIdCardBackCompressPath(LbStrUtil.toValidStr(compressPath));
        }else if(requestCode==40003){
            pagePojo.setCheckCardCompressPath(LbStrUtil.toValidStr(compressPath));
        }
    }

    /**
     * 拍照/相册选择的请求码：40001身份证正面，40002身份证反面，40003审核证件
     */
    private int photoRequestCode=40001;

    /**
     * 拍照/相册选项
     */
    private void onPhotoSourceChosen(String content,int position){
        // Only the exact camera text opens the camera; every other entry, including the album
        // entry, opens the album picker. Both use photoRequestCode, so onFileResult can tell which
        // photo the file belongs to.
        if(content.equals("拍照")){
            openCamera(photoRequestCode);
        }else{
            choosePicture(photoRequestCode,new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        }
    }

    /**
     * 弹出拍照/相册选择
     */
    private void showPhotoSourceDialog(){
        // onPhotoSourceChosen compares against this menu text, so the camera label here must match
        // the string checked there.
        List<CharSequence> sourceList= Arrays.asList("拍照","请相册选择");
        BottomMenu.build(this).setMenuTextList(sourceList)
                .setOnMenuItemClickListener((text, index) -> {
                    // The index is passed on, but onPhotoSourceChosen decides by the text alone.
                    onPhotoSourceChosen(text.toString(),index);
                }).show();
    }

    /**
     * 刷新提交区域
     */
    public void refreshOperateArea(){
        // The save button and its area are shown only once a user has been loaded, because saving
        // writes into that user object.
        operateArea.setVisibility(pagePojo.getUserPojo()!=null?View.VISIBLE:View.GONE);
        saveText.setVisibility(pagePojo.getUserPojo()==null?View.GONE:View.VISIBLE);
    }

    /**
     * 刷新审核证件
     */
    public void refreshCheckCard(){
        // The image source is chosen in priority order: first a newly chosen local file, then the
        // certificate URL from the server, otherwise the placeholder with the tip shown.
        if(BL_StringUtil.isValidString(pagePojo.getCheckCardPath())){
            Glide.with(getBindActivity()).load(pagePojo.getCheckCardPath())
                    .into(checkCardFrontImage);
            checkCardFrontTips.setVisibility(View.GONE);
        }else if(pagePojo.getUserPojo()!=null&&BL_StringUtil.isValidString(pagePojo.getUserPojo().getCheckCertificateUrl())){
            // The server path is joined to the base URL with a slash: base "B" and path
            // "cert/a.jpg" load "B/cert/a.jpg".
            Glide.with(getBindActivity()).load(LaConfig.getBaseUrl()+"/"+pagePojo.getUserPojo().getCheckCertificateUrl())
                    .into(checkCardFrontImage);
            checkCardFrontTips.setVisibility(View.GONE);
        }else{
            checkCardFrontImage.setImageResource(R.mipmap.bl_card_front);
            checkCardFrontTips.setVisibility(View.VISIBLE);
        }
        if(pagePojo.getUserPojo()!=null){
            // The pickers store dates with a time part, but here only yyyy-MM-dd is shown. With no
            // user loaded, these texts are left unchanged.
            checkCardValidStartText.setText(BL_DateUtil.formatDateTime(pagePojo.getUserPojo().getCheckCertificateStartDate(),
                    "yyyy-MM-dd"));
            checkCardValidEndText.setText(BL_DateUtil.formatDateTime(pagePojo.getUserPojo().getCheckCertificateEndDate(),
                    "yyyy-MM-dd"));
        }
    }

    /**
     * 刷新联系方式
     */
    public void refreshContact(){
        if(pagePojo.getUserPojo()!=null){
            contactMobileEdit.setText(BL_StringUtil.toValidString(pagePojo.getUserPojo().getPhone()));
            contactMailboxEdit.setText(BL_StringUtil.toValidString(pagePojo.getUserPojo().getEmail()));
        }else{
            // With no loaded user, both contact fields are emptied.
            contactMobileEdit.setText("");
            contactMailboxEdit.setText("");
        }
    }

    /**
     * 刷新证件
     */
    public void refreshIdCard(){
        // Uses the same priority as the review certificate: local front path, then the server
        // front URL, then the placeholder with its tip. The back side below follows the same rule
        // with its own fields and placeholder.
        if(BL_StringUtil.isValidString(pagePojo.getIdCardFrontPath())){
            Glide.with(getBindActivity()).load(pagePojo.getIdCardFrontPath())
                    .into(idCardFrontImage);
            idCardFrontTips.setVisibility(View.GONE);
        }else if(pagePojo.getUserPojo()!=null&&BL_StringUtil.isValidString(pagePojo.getUserPojo().getIdentityCardPositiveUrl())){
            Glide.with(getBindActivity()).load(LaConfig.getBaseUrl()+"/"+pagePojo.getUserPojo().getIdentityCardPositiveUrl())
                    .into(idCardFrontImage);
            idCardFrontTips.setVisibility(View.GONE);
        }else{
            idCardFrontImage.setImageResource(R.mipmap.bl_card_front);
            idCardFrontTips.setVisibility(View.VISIBLE);
        }
        if(BL_StringUtil.isValidString(pagePojo.getIdCardBackPath())){
            Glide.with(getBindActivity()).load(pagePojo.getIdCardBackPath())
                    .into(idCardBackImage);
            idCardBackTips.setVisibility(View.GONE);
        }else if(pagePojo.getUserPojo()!=null&&BL_StringUtil.isValidString(pagePojo.getUserPojo().getIdentityCardReverseUrl())){
            Glide.with(getBindActivity()).load(LaConfig.getBaseUrl()+"/"+pagePojo.getUserPojo().getIdentityCardReverseUrl())
                    .into(idCardBackImage);
            idCardBackTips.setVisibility(View.GONE);
        }else{
            idCardBackImage.setImageResource(R.mipmap.bl_card_back);
            idCardBackTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws all four sections in one pass; onFileResult calls it after each photo is picked.
     */
    @Override
    public void refreshView() {
        refreshIdCard();
        refreshCheckCard();
        refreshContact();
        refreshOperateArea();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_user_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(
                R.id.bl_iha_layout).statusBarDarkFont(false).init();
        initListeners();

        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        backImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        titleText.setText("证件信息");

        // The header and listeners are set up first, so the views are ready when the loaded user
        // is drawn.
        mPresenter.loadUserInfo();
    }

    @Override
    protected void initView() {
        // initData and the refresh methods use these fields, so these lookups must have run before
        // them.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        backImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        titleText = (TextView) findViewById(R.id.bl_iha_center_title);
        idCardArea = (LinearLayout) findViewById(R.id.bmp_auc_id_card_area);
        idCardFrontLayout = (LinearLayout) findViewById(R.id.bmp_auc_id_card_front_layout);
        idCardFrontImage = (ImageView) findViewById(R.id.bmp_auc_id_card_front_img);
        idCardFrontTips = (ImageView) findViewById(R.id.bmp_auc_id_card_front_tips);
        idCardBackLayout = (LinearLayout) findViewById(R.id.bmp_auc_id_card_back_layout);
        idCardBackImage = (ImageView) findViewById(R.id.bmp_auc_id_card_back_img);
        idCardBackTips = (ImageView) findViewById(R.id.bmp_auc_id_card_back_tips);
        checkCardArea = (LinearLayout) findViewById(R.id.bmp_auc_check_card_area);
        checkCardFrontLayout = (LinearLayout) findViewById(R.id.bmp_auc_check_card_front_layout);
        checkCardFrontImage = (ImageView) findViewById(R.id.bmp_auc_check_card_front_img);
        checkCardFrontTips = (ImageView) findViewById(R.id.bmp_auc_check_card_front_tips);
        checkCardValidTimeLayout = (LinearLayout) findViewById(R.id.bmp_auc_check_card_validtime_layout);
        checkCardValidStartLayout = (LinearLayout) findViewById(R.id.bmp_auc_cc_validtime_start_layout);
        checkCardValidStartText = (TextView) findViewById(R.id.bmp_auc_cc_validtime_start);
        checkCardValidEndLayout = (LinearLayout) findViewById(R.id.bmp_auc_cc_validtime_end_layout);
        checkCardValidEndText = (TextView) findViewById(R.id.bmp_auc_cc_validtime_end);
        contactArea = (LinearLayout) findViewById(R.id.bmp_auc_contact_method_area);
        contactMobileEdit = (EditText) findViewById(R.id.bmp_auc_contact_mobile);
        contactMailboxEdit = (EditText) findViewById(R.id.bmp_auc_contact_mailbox);
        operateArea = (LinearLayout) findViewById(R.id.bmp_auc_operate_area);
        saveText = (TextView) findViewById(R.id.bmp_auc_operate_save);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }else if(view.getId()==R.id.bmp_auc_id_card_front_layout){
            // Each card area sets its request code before opening the menu; onFileResult later
            // uses that code to route the picked file.
            photoRequestCode=40001;
            showPhotoSourceDialog();
        }else if(view.getId()==R.id.bmp_auc_id_card_back_layout){
            photoRequestCode=40002;
            showPhotoSourceDialog();
        }else if(view.getId()==R.id.bmp_auc_check_card_front_layout){
            photoRequestCode=40003;
            showPhotoSourceDialog();
        }else if(view.getId()==R.id.bmp_auc_cc_validtime_start_layout){
            // Editing a date needs a loaded user with a positive id; otherwise the tap does
            // nothing.
            if(pagePojo.getUserPojo()==null){
                return;
            }
            if(pagePojo.getUserPojo().getId()<=0){
                return;
            }
            // The picker opens on the current date unless a valid start date exists, in which case
            // it opens on that date.
            Calendar selectedCalendar=Calendar.getInstance();
            Calendar startCalendar=null;
            Calendar endCalendar=null;
            if(BL_DateUtil.isValidDateString(pagePojo.getUserPojo().getCheckCertificateStartDate())){
                selectedCalendar.setTimeInMillis(
                        BL_DateUtil.dateStringToLong(pagePojo.getUserPojo().getCheckCertificateStartDate()));
            }
            // An existing end date becomes the upper bound of the picker, so the start cannot be
            // picked after the end; the lower bound stays null here.
            if(BL_DateUtil.isValidDateString(pagePojo.getUserPojo().getCheckCertificateEndDate())){
                endCalendar=Calendar.getInstance();
                endCalendar.setTimeInMillis(
                        BL_DateUtil.dateStringToLong(pagePojo.getUserPojo().getCheckCertificateEndDate()));
            }
            // The chosen day is written back as yyyy-MM-dd HH:mm:ss, and only the certificate
            // section is redrawn.
            TimePickerBuilder pvTime = new TimePickerBuilder(getBindActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    pagePojo.getUserPojo()
                            .setCheckCertificateStartDate(BL_DateUtil.longToDateString(date.getTime(),"yyyy-MM-dd HH:mm:ss"));
                    refreshCheckCard();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_cancle))
                    .setSubmitText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_sure))
                    .setTitleText("请选择起始时间")
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setDate(selectedCalendar);
            // The bounds computed above are applied here, together with the button colors and the
            // unit labels.
            pvTime.setSubmitColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue))
                    .setCancelColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue))
                    .setRangDate(startCalendar,endCalendar)
                    .setLabel(BL_StringUtil.getResString(getBindActivity(), R.string.bl_year),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_month),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_day),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_hour),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_minute),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_second))
                    .build().show();
        }else if(view.getId()==R.id.bmp_auc_cc_validtime_end_layout){
            if(pagePojo.getUserPojo()==null){
                return;
            }
            if(pagePojo.getUserPojo().getId()<=0){
                return;
            }
            // Mirrors the start picker: it opens on the existing end date or on the current date,
            // and an existing start date becomes the lower bound while the upper bound stays null.
            Calendar selectedCalendar=Calendar.getInstance();
            Calendar startCalendar=null;
            Calendar endCalendar=null;
            if(BL_DateUtil.isValidDateString(pagePojo.getUserPojo().getCheckCertificateStartDate())){
                startCalendar=Calendar.getInstance();
                startCalendar.setTimeInMillis(
                        BL_DateUtil.dateStringToLong(pagePojo.getUserPojo().getCheckCertificateStartDate()));
            }
            if(BL_DateUtil.isValidDateString(pagePojo.getUserPojo().getCheckCertificateEndDate())){
                selectedCalendar.setTimeInMillis(
                        BL_DateUtil.dateStringToLong(pagePojo.getUserPojo().getCheckCertificateEndDate()));
            }
            TimePickerBuilder pvTime = new TimePickerBuilder(getBindActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stored in the same yyyy-MM-dd HH:mm:ss form as the start date, and then the
                    // certificate section is redrawn.
                    pagePojo.getUserPojo().setCheckCertificateEndDate(BL_DateUtil.longToDateString(date.getTime(),"yyyy-MM-dd HH:mm:ss"));
                    refreshCheckCard();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_cancle))
                    .setSubmitText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_sure))
                    .setTitleText("请选择起始时间")
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setDate(selectedCalendar);
            pvTime.setSubmitColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue))
                    .setCancelColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue))
                    .setRangDate(startCalendar,endCalendar)
                    .setLabel(BL_StringUtil.getResString(getBindActivity(), R.string.bl_year),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_month),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_day),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_hour),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_minute),
                            BL_StringUtil.getResString(getBindActivity(), R.string.bl_second))
                    .build().show();
        }else if(view.getId()==R.id.bmp_auc_operate_save){
            // The text typed into the contact fields is copied into the user object first, and
            // then the presenter is asked to submit.
            pagePojo.getUserPojo().setPhone(contactMobileEdit.getText().toString());
            pagePojo.getUserPojo().setEmail(contactMailboxEdit.getText().toString());
            mPresenter.submitUserCard();
        }
    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> pathList) {
        // Only a successful result whose first path is not blank is used; any further paths in the
        // list are ignored.
        if(resultCode!=RESULT_OK){
            return;
        }
        if(pathList==null||pathList.size()<=0){
            return;
        }
        if(LbStrUtil.isBlank(pathList.get(0))){
            return;
        }
        // The original path is stored right away and drawn by refreshView, while the compressed
        // path for the same slot is filled in later by the asynchronous callback.
        compressPhoto(photoRequestCode,pathList.get(0));
        if(photoRequestCode==40001){
            pagePojo.setIdCardFrontPath(pathList.get(0));
        }else if(photoRequestCode==40002){
            pagePojo.setIdCardBackPath(pathList.get(0));
        }else if(photoRequestCode==40003){
            pagePojo.setCheckCardPath(pathList.get(0));
        }
        refreshView();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the fields marked
        // @Inject, such as pagePojo.
        DaggerUserCardComponent.builder()
                .appComponent(appComponent)
                .view(this).build().inject(this);
    }
}
