/*
 * An edit form dialog for one third-party platform account. The user picks a platform type from a
 * dictionary, types an account and password, and picks a role from a list. Every input writes into
 * mPagePojo, and changePageShow redraws all fields from that object, so the pojo is what the
 * screen reflects. Confirm requires a non-blank type, account and password, then hands the dialog
 * and the pojo to mCb without closing the dialog. The constructor binds the views before adding
 * listeners and drawing, since both of those use the view fields.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.util.ThirdAccountUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 类名：第三方平台账号的编辑界面
 */
public class UserThirdAccountDialog extends LbDialog<LaUserThirdAccountPojo> {

    /**
     * This object is never replaced. changePageInfo fills it through init, so the listeners and
     * changePageShow keep working on the same instance.
     */
    private LaUserThirdAccountPojo mPagePojo = new LaUserThirdAccountPojo();

    /**
     * 构造方法
     */
    public UserThirdAccountDialog(AppCompatActivity mContext, int width, int height) {
        super(mContext, width, height);
        // initView has to come first: initListener and changePageShow both dereference the view
        // fields it assigns, and those fields are null until then.
        initView();
        //设置监听逻辑
        initListener();
        //页面设置
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_user_third_account;
    }

    /**
     * 设置UI样式
     */
    private void initView() {
        title_layout = mDialog.findViewById(R.id.bmp_comm_duta_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_duta_title);
        platform_type_area = mDialog.findViewById(R.id.bmp_comm_duta_platform_type_area);
        platform_type_title = mDialog.findViewById(R.id.bmp_comm_duta_platform_type_title);
        platform_type_layout = mDialog.findViewById(R.id.bmp_comm_duta_platform_type_layout);
        platform_type = mDialog.findViewById(R.id.bmp_comm_duta_platform_type);
        platform_type_choose = mDialog.findViewById(R.id.bmp_comm_duta_platform_type_choose);
        account_area = mDialog.findViewById(R.id.bmp_comm_duta_account_area);
        account_title = mDialog.findViewById(R.id.bmp_comm_duta_account_title);
        account_layout = mDialog.findViewById(R.id.bmp_comm_duta_account_layout);
        account = mDialog.findViewById(R.id.bmp_comm_duta_account);
        account_unit = mDialog.findViewById(R.id.bmp_comm_duta_account_unit);
        pwd_area = mDialog.findViewById(R.id.bmp_comm_duta_pwd_area);
        pwd_title = mDialog.findViewById(R.id.bmp_comm_duta_pwd_title);
        pwd_layout = mDialog.findViewById(R.id.bmp_comm_duta_pwd_layout);
        pwd = mDialog.findViewById(R.id.bmp_comm_duta_pwd);
        pwd_unit = mDialog.findViewById(R.id.bmp_comm_duta_pwd_unit);
        pwd_change = mDialog.findViewById(R.id.bmp_comm_duta_pwd_change);
        role_area = mDialog.findViewById(R.id.bmp_comm_duta_role_area);
        role_title = mDialog.findViewById(R.id.bmp_comm_duta_role_title);
        role_layout = mDialog.findViewById(R.id.bmp_comm_duta_role_layout);
        role = mDialog.findViewById(R.id.bmp_comm_duta_role);
        role_choose = mDialog.findViewById(R.id.bmp_comm_duta_role_choose);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_duta_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_duta_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_duta_operate_sure);
    }

    /**
     * 事件监听设置
     */
    private void initListener() {
        //选择平台类型
        platform_type_layout.setOnClickListener(view -> {
            // The chosen dictionary key is stored as a string through concatenation. A null
            // selection leaves the pojo and the screen unchanged.
            AL_DialogUtil.showDictPicker(mActivity, "选择平台类型", "third_platform_type", true, selectedDict -> {
                if (selectedDict == null) return;
                mPagePojo.setThirdPlatformType("" + selectedDict.getDictKey());
                //页面设置
                changePageShow();
            });
        });
        //设置账号变化
        BL_AppUtil.setTextChangedOnFocusListener(account, editable -> {
            // Only this field's styling is refreshed here, based on whether the text is non-blank.
            // changePageShow is not called, since it would set the field's text again.
            mPagePojo.setThirdPlatformAccount(editable.toString());
            //数据变化
            BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, LbStrUtil.isNotBlank(mPagePojo.getThirdPlatformAccount()), account_title, account_layout, account, account_unit);
        });
        //设置密码变化
        BL_AppUtil.setTextChangedOnFocusListener(pwd, editable -> {
            mPagePojo.setThirdPlatformPwd(editable.toString());
            //数据变化
            BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, LbStrUtil.isNotBlank(mPagePojo.getThirdPlatformPwd()), pwd_title, pwd_layout, pwd, pwd_unit);
        });
        // After the visibility toggle, changePageShow swaps the eye icon to match. It also sets
        // the password text again and moves the cursor back to the end.
        pwd_change.setOnClickListener(view -> {
            BL_AppUtil.changePassWordShow(pwd);
            //页面设置
            changePageShow();
        });
        role_layout.setOnClickListener(view -> {
            AL_DialogUtil.showPojoPicker(mActivity, "选择角色", ThirdAccountUtil.getRoleList(), true, pojo -> {
                if (pojo == null) return;
                // Only the role code is stored. changePageShow turns it back into a display name
                // through ThirdAccountUtil.getRoleName.
                mPagePojo.setRole(pojo.getCode());
                //页面设置
                changePageShow();
            });
        });

        // The checks run in a fixed order, type, then account, then password, and stop at the
        // first blank one with a toast. The role is never checked.
        operate_sure.setOnClickListener(view -> {
            //校验数据
            if (LbStrUtil.isBlank(mPagePojo.getThirdPlatformType())) {
                AL_DialogUtil.showToast(mActivity, "请先选择平台类型");
                return;
            }
            if (LbStrUtil.isBlank(mPagePojo.getThirdPlatformAccount())) {
                AL_DialogUtil.showToast(mActivity, "请先录入平台账号");
                return;
            }
            if (LbStrUtil.isBlank(mPagePojo.getThirdPlatformPwd())) {
                AL_DialogUtil.showToast(mActivity, "请先录入平台密码");
                return;
            }
            //回调
            if (mCb != null) {
                // The dialog itself is passed along so the receiver can close it; on this path the
                // dialog stays open.
                mCb.onAccept(this, mPagePojo);
            }
        });
        operate_cancel.setOnClickListener(view -> close());
    }

    private LinearLayout title_layout;
    private TextView title;
    private TextView platform_type_title;
    private LinearLayout platform_type_area;
    private LinearLayout platform_type_layout;
    private TextView platform_type;
    private ImageView platform_type_choose;
    private TextView account_title;
    private LinearLayout account_area;
    private LinearLayout account_layout;
    private EditText account;
    private TextView account_unit;
    private TextView pwd_title;
    private LinearLayout pwd_area;
    private LinearLayout pwd_layout;
    private EditText pwd;
    private TextView pwd_unit;
    private ImageView pwd_change;
    private TextView role_title;
    private LinearLayout role_area;
    private LinearLayout role_layout;
    private TextView role;
    private ImageView role_choose;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    //*************************************************************************************************
    // 逻辑封装
    //*************************************************************************************************

    /**
     * 设置页面信息
     */
    public UserThirdAccountDialog changePageInfo(LaUserThirdAccountPojo pojo) {
        // The style refresh right after init is what copies the incoming values into the input
        // fields.
        mPagePojo.init(pojo);
        //设置样式
        changePageShow();
        return this;
    }

    /**
     * 设置样式
     */
    public UserThirdAccountDialog changePageShow() {
        title.setText("第三方平台账号维护");
        //平台类型
        platform_type_area.setVisibility(View.VISIBLE);
        // The stored platform key is shown as its dictionary value under the same
        // third_platform_type dictionary the picker uses.
        platform_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("third_platform_type", mPagePojo.getThirdPlatformType()));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, LbStrUtil.isNotBlank(mPagePojo.getThirdPlatformType()), platform_type_title, platform_type_layout, platform_type, platform_type_choose);
        //账号
        account_area.setVisibility(View.VISIBLE);
        account.setText(LbStrUtil.toValidStr(mPagePojo.getThirdPlatformAccount()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, LbStrUtil.isNotBlank(mPagePojo.getThirdPlatformAccount()), account_title, account_layout, account, account_unit);
        //密码
        pwd_area.setVisibility(View.VISIBLE);
        String pwdStr = LbStrUtil.toValidStr(mPagePojo.getThirdPlatformPwd());
        pwd.setText(pwdStr);
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, LbStrUtil.isNotBlank(mPagePojo.getThirdPlatformPwd()), pwd_title, pwd_layout, pwd, pwd_unit);
        // The icon is chosen from the field's current state: the hide icon while the password is
        // visible, and the show icon while it is masked.
        pwd_change.setImageResource(BL_AppUtil.isPassWordShow(pwd) ? R.drawable.bl_vector_pwd_hide_black : R.drawable.bl_vector_pwd_show_black);
        // setText replaces the content, so the cursor is placed after the last character again.
        // This is skipped when the text is blank.
        if (LbStrUtil.isNotBlank(pwdStr)) {
            pwd.setSelection(pwdStr.length());
        }
        //角色
        role_area.setVisibility(View.VISIBLE);
        role.setText(ThirdAccountUtil.getRoleName(mPagePojo.getRole()));
        // Unlike the platform type, the role layout is always styled as filled, even when no role
        // has been chosen.
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true, role_title, role_layout, role, role_choose);

        return this;
    }
}
