/*
 * Builds and drives a fixed-size Android dialog that cannot be cancelled by the user, for
 * recording a follow-up on an application form. It switches between read-only viewing and several
 * editing modes. The host constructs it, which already shows an empty view-mode dialog, then calls
 * changePageInfo with a mode, the form bean and the history list; that call rebuilds the draft
 * record, picker options and attachment list, then redraws and shows the dialog. Date pickers, the
 * result picker, the remark field and the attachment grid all write into the shared draft
 * curFollowPojo. Department lists and attachment files are requested from the host through the
 * callback and fed back through changeDeptList and changeAnnexInfo. The sure button hands the
 * draft and the chosen department to the callback, and in edit modes closing is left to the host.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.RecordApplyFollowAdapter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.widget.callback.ApplyFollowDialogCallBack;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ApplyFollowDialog {
    private AppCompatActivity mActivity;
    private Dialog mDialog;
    private ApplyFollowDialogCallBack mCb;

    /**
     * Mode codes passed to changePageInfo; only FOLLOW_TYPE_VIEW is read-only, and every other
     * value turns on editing through isEdit.
     */
    public final static int FOLLOW_TYPE_VIEW = 100;
    public final static int FOLLOW_TYPE_FOLLOW = 101;
    public final static int FOLLOW_TYPE_ASSIGN = 102;
    public final static int FOLLOW_TYPE_FOLLOW_AFTER_ASSIGN = 103;
    public final static int FOLLOW_TYPE_END = 104;
    /**
     * Current mode; it starts as view so the constructor's first render hides the content area,
     * and only changePageInfo sets it.
     */
    private int followType = FOLLOW_TYPE_VIEW;
    /**
     * Receiving department id and name; changePageInfo seeds them from the form bean, the
     * department picker replaces them, and onSureButtonClick receives them as they stand.
     */
    private String jxDeptId = "";
    private String jxDeptName = "";
    /**
     * Draft follow-up record that every picker and the remark listener write into; it survives
     * changePageInfo calls for the same checkDocId.
     */
    private AL_ApplyFollowListPojo curFollowPojo = new AL_ApplyFollowListPojo();
    private ArrayList<AL_ApplyFollowListPojo> followHistoryList = new ArrayList<>();
    /**
     * Options for the result picker, rebuilt per mode in changePageInfo; the list is empty in view
     * and follow-after-assign modes.
     */
    private List<LbCodeStr> followResultList = new ArrayList<>();
    private ArrayList<AL_DeptListPojo> deptList = new ArrayList<>();
    /**
     * Backing list of the attachment adapter, holding at most the one file that resetAnnexList
     * derives from curFollowPojo; it is also handed to CommFileUtil.goToViewFile for previews.
     */
    private ArrayList<LaFilePojo> annexList = new ArrayList<>();

    public ApplyFollowDialog(AppCompatActivity activity, int width, int height, ApplyFollowDialogCallBack callBack) {
        // With a null activity the constructor returns before creating the dialog and leaves
        // mDialog null, so close, isShowing, show and clearEtFocus then do nothing.
        if (activity == null) {
            return;
        }

        mActivity = activity;
        mCb = callBack;

        // Starts every instance with a blank draft and empty lists so the first render has no
        // leftover data.
        curFollowPojo = new AL_ApplyFollowListPojo();

        if (followHistoryList == null) {
            followHistoryList = new ArrayList<>();
        }
        followHistoryList.clear();

        if (followResultList == null) {
            followResultList = new ArrayList<>();
        }
        followResultList.clear();

        if (deptList == null) {
            deptList = new ArrayList<>();
        }
        deptList.clear();

        // Runs before the adapter exists; with a blank draft and view mode this just leaves
        // annexList empty.
        resetAnnexList();

        mDialog = new Dialog(mActivity);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);    //该语句一定要在设置布局前，否则报错
        mDialog.setContentView(R.layout.bmp_comm_dialog_apply_follow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // WindowManager.LayoutParams takes these values as pixels, or as its MATCH_PARENT and
        // WRAP_CONTENT constants.
        lp.width = width; // 宽度
        lp.height = height; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside touches cannot dismiss the dialog; it closes only through
        // close() or the host.
        mDialog.setCancelable(false);

        // Views must be looked up before listeners and adapters attach to them, and
        // changePageInfoShow both renders and shows the dialog, so construction already makes the
        // dialog visible in view mode.
        initView();
        initListener();
        initRecyclerView();
        changePageInfoShow();
    }

    /**
     * Every mode other than FOLLOW_TYPE_VIEW counts as editing, including
     * FOLLOW_TYPE_FOLLOW_AFTER_ASSIGN and any unknown value.
     */
    private boolean isEdit() {
        return followType != FOLLOW_TYPE_VIEW;
    }

    private LinearLayout follow_content_layout;//随访内容区域父布局
    private LinearLayout follow_content_title_layout;//随访内容标题区域父布局
    private TextView follow_content_title;//随访内容标题
    private LinearLayout follow_time_layout;//随访时间布局
    private TextView follow_time_title;//随访时间标题
    private TextView follow_time;//随访时间
    private ImageView follow_time_choose;//随访时间选择工具
    private LinearLayout follow_result_layout;//随访结果区域父布局
    private TextView follow_result_title;//随访结果
    private TextView follow_result;//随访结果
    private ImageView follow_result_choose;//随访结果选择工具
    private LinearLayout dept_layout;//移交科室区域父布局
    private TextView dept_title;//科室
    private TextView dept;//科室
    private ImageView dept_choose;//选择科室图标
    private LinearLayout appoint_check_date_layout;//预约复查日期区域
    private TextView appoint_check_date_title;//预约就诊日期
    private TextView appoint_check_date;//预约就诊日期
    private ImageView appoint_check_date_choose;//选择预约就诊日期图标
    private LinearLayout follow_remark_layout;//备注区域父布局
    private TextView follow_remark_title;//备注
    private EditText follow_remark;//备注
    private LinearLayout follow_annex_area;//附件区域
    private TextView follow_annex_title;//附件
    private RecyclerView follow_annex_recyclerview;//附件展示区域
    private LaFileEditAdapter annexAdapter;
    private LinearLayout follow_record_layout;//转诊、随访记录区域父布局
    private LinearLayout follow_record_title_layout;//转诊、随访记录标题区域父布局
    private TextView follow_record_title;//转诊、随访记录标题
    private RecyclerView follow_record_recyclerview;//转诊、随访记录展示区域
    private RecordApplyFollowAdapter followHistoryAdapter;
    private LinearLayout operate_layout;//操作按钮区域
    private TextView operate_cancel;//关闭
    private TextView operate_sure;//确定

    //初始化组件
    private void initView() {
        follow_content_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_content_layout);
        follow_content_title_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_content_title_layout);
        follow_content_title = mDialog.findViewById(R.id.bmp_comm_daf_follow_content_title);
        follow_time_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_time_layout);
        follow_time_title = mDialog.findViewById(R.id.bmp_comm_daf_follow_time_title);
        follow_time = mDialog.findViewById(R.id.bmp_comm_daf_follow_time);
        follow_time_choose = mDialog.findViewById(R.id.bmp_comm_daf_follow_time_choose);
        follow_result_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_result_layout);
        follow_result_title = mDialog.findViewById(R.id.bmp_comm_daf_follow_result_title);
        follow_result = mDialog.findViewById(R.id.bmp_comm_daf_follow_result);
        follow_result_choose = mDialog.findViewById(R.id.bmp_comm_daf_follow_result_choose);
        dept_layout = mDialog.findViewById(R.id.bmp_comm_daf_dept_layout);
        dept_title = mDialog.findViewById(R.id.bmp_comm_daf_dept_title);
        dept = mDialog.findViewById(R.id.bmp_comm_daf_dept);
        dept_choose = mDialog.findViewById(R.id.bmp_comm_daf_dept_choose);
        appoint_check_date_layout = mDialog.findViewById(R.id.bmp_comm_daf_appoint_check_date_layout);
        appoint_check_date_title = mDialog.findViewById(R.id.bmp_comm_daf_appoint_check_date_title);
        appoint_check_date = mDialog.findViewById(R.id.bmp_comm_daf_appoint_check_date);
        appoint_check_date_choose = mDialog.findViewById(R.id.bmp_comm_daf_appoint_check_date_choose);
        follow_remark_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_remark_layout);
        follow_remark_title = mDialog.findViewById(R.id.bmp_comm_daf_follow_remark_title);
        follow_remark = mDialog.findViewById(R.id.bmp_comm_daf_follow_remark);
        follow_annex_area = mDialog.findViewById(R.id.bmp_comm_daf_follow_annex_area);
        follow_annex_title = mDialog.findViewById(R.id.bmp_comm_daf_follow_annex_title);
        follow_annex_recyclerview = mDialog.findViewById(R.id.bmp_comm_daf_follow_annex_recyclerview);
        follow_record_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_record_layout);
        follow_record_title_layout = mDialog.findViewById(R.id.bmp_comm_daf_follow_record_title_layout);
        follow_record_title = mDialog.findViewById(R.id.bmp_comm_daf_follow_record_title);
        follow_record_recyclerview = mDialog.findViewById(R.id.bmp_comm_daf_follow_record_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_daf_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_daf_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_daf_operate_sure);


    }

    //初始化组件监听
    private void initListener() {
        // The picked time is stored in curFollowPojo as a "yyyy-MM-dd HH:mm" string and echoed to
        // the label; a null picker result leaves the draft unchanged.
        follow_time_choose.setOnClickListener(v -> {
            clearEtFocus();

            AL_DialogUtil.showDateChooseDialog(mActivity, "yyyy-MM-dd HH:mm", true, callback -> {
                if (callback == null) {
                    return;
                }

                curFollowPojo.setFollowDate(BL_DateUtil.longToDateString(callback.getTime(), "yyyy-MM-dd HH:mm"));
                follow_time.setText(LbStrUtil.toValidStr(curFollowPojo.getFollowDate()));
                BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(curFollowPojo.getFollowDate()), follow_time_title, follow_time_layout, follow_time, follow_time_choose);
            });
        });

        // The whole row, not just the icon, opens the picker over followResultList; the chosen
        // code is stored, and its label is looked up in the follow_result dictionary for display.
        follow_result_layout.setOnClickListener(v -> {
            clearEtFocus();

            AL_DialogUtil.showPojoPicker(mActivity, "请选择", followResultList, true, callback -> {
                if (callback == null) {
                    return;
                }

                curFollowPojo.setFollowResult(LbStrUtil.toValidStr(callback.getCode()));
                follow_result.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", curFollowPojo.getFollowResult())));
                BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(curFollowPojo.getFollowResult()), follow_result_title, follow_result_layout, follow_result, follow_result_choose);
            });
        });

        // Department choice is asynchronous: the host loads the list and must call changeDeptList,
        // which opens the picker.
        dept_layout.setOnClickListener(v -> {
            clearEtFocus();

            if (mCb != null) {
                mCb.getDeptListRelations();
            }
        });

        appoint_check_date_choose.setOnClickListener(v -> {
            clearEtFocus();

            // The check date uses a date-only format, unlike the follow time, which keeps hours
            // and minutes.
            AL_DialogUtil.showDateChooseDialog(mActivity, "yyyy-MM-dd", true, callback -> {
                if (callback == null) {
                    return;
                }

                curFollowPojo.setPreCheckDate(BL_DateUtil.longToDateString(callback.getTime(), "yyyy-MM-dd"));
                appoint_check_date.setText(LbStrUtil.toValidStr(curFollowPojo.getPreCheckDate()));
                BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(curFollowPojo.getPreCheckDate()), appoint_check_date_title, appoint_check_date_layout, appoint_check_date, appoint_check_date_choose);
            });
        });

        // The listener copies remark text into the draft, so submit reads the pojo rather than the
        // EditText.
        BL_AppUtil.setTextChangedOnFocusListener(follow_remark, callback -> {
            curFollowPojo.setFollowRemark(callback.toString());
        });

        // In edit modes the host decides what cancel means and must close the dialog itself; in
        // view mode both buttons simply close.
        operate_cancel.setOnClickListener(v -> {
            clearEtFocus();

            if (isEdit()) {
                if (mCb != null) {
                    mCb.onCancelButtonClick();
                }
            } else {
                close();
            }
        });
        operate_sure.setOnClickListener(v -> {
            clearEtFocus();

            if (isEdit()) {
                if (mCb != null) {
                    // Passes the live draft object together with the department id and name, which
                    // are kept outside the pojo.
                    mCb.onSureButtonClick(curFollowPojo, jxDeptId, jxDeptName);
                }
            } else {
                close();
            }
        });
    }

    //初始化recyclerview，定义adapter
    private void initRecyclerView() {
        // The attachment grid is limited to one file and starts with the edit flag of the mode at
        // construction time; changeFollowAnnexShow updates the flag after a mode change.
        annexAdapter = new LaFileEditAdapter(mActivity, annexList)
                .setShowTitle(false)
                .setEdit(isEdit())
                .setMaxSize(1)
                .setOnClickListener((view, position, pojo) -> {
                    if (pojo == null) {
                        return;
                    }

                    // Deleting clears the link in the draft and rebuilds the list from it, so the
                    // draft stays the single source of the attachment.
                    if (view.getId() == R.id.al_ife_file_delete) {
                        curFollowPojo.changeAnnexInfo("", "");
                        resetAnnexList();
                        changeFollowAnnexShow();
                    } else if (view.getId() == R.id.al_ife_file_cutdown) {
                        // An add tile asks for a file source; any other tile opens the file
                        // viewer.
                        if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                            // A max size of -1 means no limit; otherwise the toast shows once the
                            // adapter's item count exceeds the max, for example max 1 with 2
                            // items.
                            if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                                AL_DialogUtil.showToast(String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
                                return;
                            }

                            // The first menu entry routes to the camera callback and any other
                            // entry to the album callback; the public changeAnnexInfo is the entry
                            // point that puts a file into the draft.
                            BottomMenu.build(mActivity).setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"})).setOnMenuItemClickListener((text, index) -> {
                                if (text.equals("拍照")) {
                                    if (mCb != null) {
                                        mCb.addAttachmentByCamera();
                                    }
                                } else {
                                    if (mCb != null) {
                                        mCb.addAttachmentByAlbum();
                                    }
                                }
                            }).show();
                        } else {
                            CommFileUtil.goToViewFile(mActivity, annexList);
                        }
                    }
                });
        // Four-column grid for the attachment tiles.
        follow_annex_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        follow_annex_recyclerview.setNestedScrollingEnabled(false);
        follow_annex_recyclerview.setAdapter(annexAdapter);

        // The history adapter is bound to the followHistoryList instance itself, so changePageInfo
        // refills that same list and only needs notifyDataSetChanged.
        followHistoryAdapter = new RecordApplyFollowAdapter(mActivity, followHistoryList);
        follow_record_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        follow_record_recyclerview.setNestedScrollingEnabled(false);
        follow_record_recyclerview.setAdapter(followHistoryAdapter);
    }

    /**
     * Stores a file's name and link on the draft, then rebuilds and redraws the attachment grid;
     * passing two empty strings clears it, as the delete button does.
     */
    public ApplyFollowDialog changeAnnexInfo(String fileName, String linkUrl) {
        curFollowPojo.changeAnnexInfo(fileName, linkUrl);
        resetAnnexList();
        changeFollowAnnexShow();
        return this;
    }

    /**
     * Replaces the department options and opens the picker at once; a selection updates jxDeptId,
     * jxDeptName and the label. A null list leaves the options empty, and the picker is still
     * invoked.
     */
    public ApplyFollowDialog changeDeptList(List<AL_DeptListPojo> data) {
        deptList.clear();
        if (data != null) {
            deptList.addAll(data);
        }

        AL_DialogUtil.showPojoPicker(mActivity, deptList, true, callback -> {
            if (callback == null) {
                return;
            }

            jxDeptId = LbStrUtil.toValidStr(callback.getId());
            jxDeptName = LbStrUtil.toValidStr(callback.getDeptName());
            dept.setText(LbStrUtil.toValidStr(jxDeptName));
        });
        return this;
    }

    //重置附件
    private void resetAnnexList() {
        // Rebuilds from curFollowPojo: a non-blank link gives exactly one file tile, tagged edit
        // or view by the current mode, and a blank link leaves the list empty.
        if (annexList == null) {
            annexList = new ArrayList<>();
        }
        annexList.clear();

        if (curFollowPojo != null) {
            if (!LbStrUtil.isBlank(curFollowPojo.getAnnexFileLinkUrl())) {
                annexList.add(new LaFilePojo(isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW)
                        .setFileLinkUrl(curFollowPojo.getAnnexFileLinkUrl())
                        .resetNetInfo());
            }
        }
    }

    /**
     * Loads a record after construction; the mode is set first because resetAnnexList and the
     * render both read it.
     */
    public ApplyFollowDialog changePageInfo(int type, AL_ApplyFormListBean bean, List<AL_ApplyFollowListPojo> data) {
        followType = type;

        jxDeptId = bean != null ? LbStrUtil.toValidStr(bean.getJxDeptId()) : "";
        jxDeptName = bean != null ? LbStrUtil.toValidStr(bean.getJxDeptName()) : "";

        if (curFollowPojo == null) {
            curFollowPojo = new AL_ApplyFollowListPojo();
        }
        // The draft is kept when the bean refers to the same checkDocId, so reopening the same
        // form keeps unsaved edits. A different id, say current "A" and bean "B", starts a fresh
        // draft with the bean's pre-check date and tenant id. A null bean or a blank id keeps the
        // existing draft.
        if (bean != null && LbStrUtil.isNotBlank(bean.getCheckDocId())) {
            if (!bean.getCheckDocId().equals(curFollowPojo.getCheckDocId())) {
                curFollowPojo = new AL_ApplyFollowListPojo();
                curFollowPojo.setCheckDocId(bean.getCheckDocId());
                curFollowPojo.setPreCheckDate(LbStrUtil.toValidStr(bean.getPreCheckDate()));
                curFollowPojo.setTenantId(LbStrUtil.toValidStr(bean.getTenantId()));
            }
        }

        // A blank follow time defaults to the current moment, formatted to minutes.
        if (LbStrUtil.isBlank(curFollowPojo.getFollowDate())) {
            curFollowPojo.setFollowDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm"));
        }
        // Each of these three modes presets a result code that its picker also lists; view and
        // follow-after-assign modes keep whatever result the draft already has.
        if (followType == FOLLOW_TYPE_FOLLOW) {
            curFollowPojo.setFollowResult("3");
        } else if (followType == FOLLOW_TYPE_ASSIGN) {
            curFollowPojo.setFollowResult("2");
        } else if (followType == FOLLOW_TYPE_END) {
            curFollowPojo.setFollowResult("4");
        }

        if (followHistoryList == null) {
            followHistoryList = new ArrayList<>();
        }
        followHistoryList.clear();
        if (data != null) {
            followHistoryList.addAll(data);
        }

        if (followResultList == null) {
            followResultList = new ArrayList<>();
        }
        followResultList.clear();
        // The picker options for each mode are follow_result dictionary codes paired with their
        // display labels; view, follow-after-assign and unknown modes leave the list empty.
        if (followType == FOLLOW_TYPE_FOLLOW) {
            followResultList.add(new LbCodeStr("3", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "3")));
            followResultList.add(new LbCodeStr("5", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "5")));
            followResultList.add(new LbCodeStr("6", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "6")));
            followResultList.add(new LbCodeStr("7", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "7")));
            followResultList.add(new LbCodeStr("8", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "8")));
        } else if (followType == FOLLOW_TYPE_ASSIGN) {
            followResultList.add(new LbCodeStr("1", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "1")));
            followResultList.add(new LbCodeStr("2", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "2")));
        } else if (followType == FOLLOW_TYPE_END) {
            followResultList.add(new LbCodeStr("4", AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", "4")));
        }

        if (deptList == null) {
            deptList = new ArrayList<>();
        }
        // Department options are cleared so the picker always shows the list from the latest
        // changeDeptList call.
        deptList.clear();

        resetAnnexList();
        changePageInfoShow();

        return this;
    }

    //修改随访附件相关信息
    private void changeFollowAnnexShow() {
        // The attachment area appears only in FOLLOW_TYPE_FOLLOW mode, although every mode that
        // reaches here refreshes the list.
        follow_annex_area.setVisibility(followType == FOLLOW_TYPE_FOLLOW ? View.VISIBLE : View.GONE);
        // Lets AL_FileUtil adjust annexList for the edit flag and max size before the adapter
        // redraws.
        AL_FileUtil.changeFileList(isEdit(), annexAdapter.getMaxSize(), annexList);
        annexAdapter.setEdit(isEdit()).notifyDataSetChanged();

    }

    //修改随访内容区域相关信息
    private void changeFollowCurShow() {
        // View mode hides the whole input area and skips refreshing it, so the attachment
        // adapter's edit flag changes only in edit modes.
        if (!isEdit()) {
            follow_content_layout.setVisibility(View.GONE);
            return;
        }

        if (curFollowPojo == null) {
            curFollowPojo = new AL_ApplyFollowListPojo();
        }

        follow_content_layout.setVisibility(View.VISIBLE);
        follow_time.setText(BL_DateUtil.formatDateTime(curFollowPojo.getFollowDate(), "yyyy-MM-dd HH:mm"));
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(curFollowPojo.getFollowDate()), follow_time_title, follow_time_layout, follow_time, follow_time_choose);

        boolean isShowResult = false;
        // The result row shows only in follow, assign and end modes, so follow-after-assign mode
        // edits without a result picker.
        if (followType == FOLLOW_TYPE_FOLLOW || followType == FOLLOW_TYPE_ASSIGN || followType == FOLLOW_TYPE_END) {
            isShowResult = true;
        }
        follow_result_layout.setVisibility(isShowResult ? View.VISIBLE : View.GONE);
        follow_result.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", curFollowPojo.getFollowResult())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(curFollowPojo.getFollowResult()), follow_result_title, follow_result_layout, follow_result, follow_result_choose);

        // The department and appointment-date rows are visible only in assign mode, but every edit
        // mode still fills their labels from jxDeptName and the draft.
        dept_layout.setVisibility(followType == FOLLOW_TYPE_ASSIGN ? View.VISIBLE : View.GONE);
        dept.setText(LbStrUtil.toValidStr(jxDeptName));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(jxDeptName), dept_title, dept_layout, dept, dept_choose);

        appoint_check_date_layout.setVisibility(followType == FOLLOW_TYPE_ASSIGN ? View.VISIBLE : View.GONE);
        appoint_check_date.setText(BL_DateUtil.formatDateTime(curFollowPojo.getPreCheckDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit(), LbStrUtil.isNotBlank(curFollowPojo.getPreCheckDate()), appoint_check_date_title, appoint_check_date_layout, appoint_check_date, appoint_check_date_choose);

        follow_remark_layout.setVisibility(View.VISIBLE);
        follow_remark.setText(LbStrUtil.toValidStr(curFollowPojo.getFollowRemark()));

        changeFollowAnnexShow();
    }

    //修改转诊、随访记录区域相关信息
    private void changeFollowHistoryShow() {
        // The history title shows only while editing; the record list itself is refreshed in every
        // mode.
        follow_record_title_layout.setVisibility(isEdit() ? View.VISIBLE : View.GONE);
        if (followHistoryAdapter != null) {
            followHistoryAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The constructor and changePageInfo both go through here, so each changePageInfo call also
     * makes the dialog visible.
     */
    private void changePageInfoShow() {//修改页面信息
        changeFollowCurShow();
        changeFollowHistoryShow();

        mDialog.onAttachedToWindow();
        mDialog.show();//show for dialog
    }

    /**
     * Called at the start of every click handler, so a focused EditText such as the remark field
     * loses focus before a picker opens or the draft is submitted.
     */
    public void clearEtFocus() {
        if (mDialog == null) {
            return;
        }

        View view = mDialog.getCurrentFocus();
        if (view == null) {
            return;
        }

        if (view instanceof EditText) {
            view.clearFocus();
        }
    }

    /**
     * Uses cancel, which also fires any cancel listener set on the Dialog, and returns true even
     * when nothing was showing.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (mDialog != null && mDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a hidden dialog again without reloading data; any exception from show is caught and
     * ignored, so the call always returns normally.
     */
    public void show() {//显示对话框
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();//show for dialog
            } catch (Exception ex) {
            }
        }
    }
}
