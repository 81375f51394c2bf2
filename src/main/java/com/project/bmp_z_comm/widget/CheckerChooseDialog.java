/*
 * Shows a list of checker entries in a dialog, where the user picks people, toggles their sign,
 * verify and verify-check flags, and assigns check groups, then hands the chosen entries to the
 * dialog callback. Callers load data through changePageInfo and set the mode flags through
 * changeVerifyTagInfo. Each click in the adapter listener edits the shared mData entries in place,
 * then usually calls reInitDataCheckGroupInfo to tidy group lists and changePageShow to push flags
 * and refresh the adapter. changePageInfo clears and refills the list object that was handed to
 * the adapter rather than assigning a new one.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.CheckerChooseAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：检查人员选择弹窗
 */
public class CheckerChooseDialog extends LbDialog<List<CheckerPojo>> {
    /**
     * Shared list edited in place by every click handler; the same object is passed to the adapter
     * when it is built.
     */
    private List<CheckerPojo> mData = new ArrayList<>();
    /**
     * All check group dict entries on offer; a size above one makes changePageShow pass true to
     * setNeedCheckGroupCheck.
     */
    private List<AL_DictDataPojo> mCgData = new ArrayList<>();

    private CheckerChooseAdapter mAdapter;
    /**
     * Mode flags default to false and change only through changeVerifyTagInfo; changePageShow
     * copies them into the adapter each time.
     */
    private boolean isSingleChoose = false;
    private boolean isVerifyNeed = false;
    private boolean isVerifyCanCheck = false;

    private RecyclerView recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * The order matters: views must be found before initRecyclerView uses recyclerview, and the
     * adapter must exist before changePageShow calls it.
     */
    public CheckerChooseDialog(AppCompatActivity activity, int initViewId, int gravity) {
        super(activity, initViewId, gravity);
        initView();
        initRecyclerView();
        initListener();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_checker_choose;
    }

    private void initView() {
        recyclerview = mDialog.findViewById(R.id.bmp_comm_dcc_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dcc_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dcc_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dcc_operate_sure);
    }

    private void initRecyclerView() {
        if (mData == null) mData = new ArrayList<>();
        mAdapter = new CheckerChooseAdapter(mActivity, mData)
                .setSingleChoose(isSingleChoose)
                .setVerifyNeed(isVerifyNeed)
                .setVerifyCanCheck(isVerifyCanCheck)
                .setOnItemViewClickListener((v, p, pojo) -> {
                    if (v.getId() == R.id.bmp_comm_icc_item_layout) {
                        // Entries for which CheckUtil.isCheckerCur is true cannot be toggled; the
                        // sign, verify and verify-check branches use the same guard.
                        if (CheckUtil.isCheckerCur(pojo)) return;

                        // In single mode every other non-current entry is cleared first, so at
                        // most one non-current entry stays chosen; clicking the chosen one gives
                        // chooseTag false and leaves none. Sign always follows the choice and both
                        // verify flags reset.
                        boolean chooseTag = !pojo.isChoose();
                        if (isSingleChoose) {
                            for (CheckerPojo p1 : mData) {
                                if (p1 == null) continue;
                                if (CheckUtil.isCheckerCur(p1)) continue;

                                p1.setChoose(false);
                                p1.setSign(false);
                                p1.setVerify(false);
                                p1.setVerifyCheck(false);
                            }
                            pojo.setChoose(chooseTag);
                            pojo.setSign(chooseTag);
                            pojo.setVerify(false);
                            pojo.setVerifyCheck(false);
                        } else {
                            pojo.setChoose(chooseTag);
                            pojo.setSign(chooseTag);
                            pojo.setVerify(false);
                            pojo.setVerifyCheck(false);
                        }

                        // Unchosen entries must lose their groups, so group lists are tidied
                        // before the refresh.
                        reInitDataCheckGroupInfo();
                        changePageShow();
                    } else if (v.getId() == R.id.bmp_comm_icc_check_group_layout) {
                        // The picker offers groups not held by other chosen entries and preselects
                        // the ids this entry already holds.
                        AL_DialogUtil.showDictPickerMul(
                                mActivity,
                                initCheckGroupListWaitChoose(pojo),
                                LbStrUtil.getIdSetDictAll(pojo.getCheckGroupList()),
                                cgList -> {
                                    // The picked list goes to removeCheckGroupRemainMaster on
                                    // every entry of another person and to
                                    // reInitCheckGroupRemainMaster on entries of the same person;
                                    // entries with no pojo are skipped.
                                    for (CheckerPojo p1 : mData == null ? new ArrayList<CheckerPojo>() : mData) {
                                        if (p1 == null || p1.getPojo() == null) continue;
                                        if (!p1.isSamePerson(pojo)) {
                                            p1.removeCheckGroupRemainMaster(cgList);
                                            continue;
                                        }
                                        p1.reInitCheckGroupRemainMaster(cgList);
                                    }

                                    changePageShow();
                                }
                        );
                    } else if (v.getId() == R.id.bmp_comm_icc_operate_sign) {
                        if (CheckUtil.isCheckerCur(pojo)) return;

                        pojo.setSign(!pojo.isSign());

                        changePageShow();
                    } else if (v.getId() == R.id.bmp_comm_icc_operate_verify) {
                        if (CheckUtil.isCheckerCur(pojo)) return;
                        boolean verifyTag = !pojo.isVerify();
                        // Verify is exclusive across people: all entries of other persons lose
                        // verify and verify-check, and turning verify off on this entry also
                        // clears its verify-check.
                        for (CheckerPojo p1 : mData) {
                            if (p1.isSamePerson(pojo)) continue;
                            p1.setVerify(false);
                            p1.setVerifyCheck(false);
                        }
                        pojo.setVerify(verifyTag);
                        if (!pojo.isVerify()) {
                            pojo.setVerifyCheck(false);
                        }

                        reInitDataCheckGroupInfo();
                        changePageShow();
                    } else if (v.getId() == R.id.bmp_comm_icc_operate_verify_check) {
                        if (CheckUtil.isCheckerCur(pojo)) return;

                        pojo.setVerifyCheck(!pojo.isVerifyCheck());

                        reInitDataCheckGroupInfo();
                        changePageShow();
                    }
                });
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    private void initListener() {
        operate_cancel.setOnClickListener(v -> {
            close();
        });

        // The dialog is not closed here when a callback exists; only without a callback does it
        // close itself.
        operate_sure.setOnClickListener(v -> {
            if (mCb != null) {
                mCb.onAccept(CheckerChooseDialog.this, getChooseList());
            } else {
                close();
            }
        });
    }

    /**
     * First collects the dict keys held by chosen, non-verify-only entries of other people, then
     * returns mCgData minus those keys and minus entries passing CheckUtil.isCheckGroupMaster.
     * Example: keys 1, 2 and 3, where 1 passes isCheckGroupMaster and another chosen person holds
     * 2, give a list with only 3.
     */
    private List<AL_DictDataPojo> initCheckGroupListWaitChoose(CheckerPojo pojo) {
        Set<String> idSet = new HashSet<>();
        for (CheckerPojo p : mData == null ? new ArrayList<CheckerPojo>() : mData) {
            if (p == null || p.getCheckGroupList().isEmpty()) continue;
            if (!p.isChoose() || p.isVerifyOnly()) continue;
            if (p.isSamePerson(pojo)) continue;

            for (AL_DictDataPojo cg : p.getCheckGroupList()) {
                if (cg == null) continue;
                // Keys are compared as strings, so a null key becomes "null" and matches another
                // null key.
                idSet.add(cg.getDictKey() + "");
            }
        }

        List<AL_DictDataPojo> cgList = new ArrayList<>();
        for (AL_DictDataPojo item : mCgData == null ? new ArrayList<AL_DictDataPojo>() : mCgData) {
            if (item == null || CheckUtil.isCheckGroupMaster(item)) continue;
            if (!idSet.contains(item.getDictKey() + "")) {
                cgList.add(item);
            }
        }

        return cgList;
    }

    /**
     * Chosen entries without a pojo or with a blank id are dropped, so the callback only receives
     * entries that carry an id.
     */
    private List<CheckerPojo> getChooseList() {
        if (mData == null || mData.isEmpty()) return new ArrayList<>();

        List<CheckerPojo> resultList = new ArrayList<>();
        for (CheckerPojo item : mData == null ? new ArrayList<CheckerPojo>() : mData) {
            if (item == null || item.getPojo() == null || LbStrUtil.isBlank(item.getPojo().getId())) {
                continue;
            }

            if (item.isChoose()) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    /**
     * 初始化检查组信息
     */
    private void reInitDataCheckGroupInfo() {
        // Unchosen or verify-only entries lose all groups; the current checker then gets
        // reInitCheckGroupRemainMaster with no argument.
        if (mData == null || mData.isEmpty()) return;

        for (CheckerPojo pojo : mData) {
            if (pojo == null) continue;

            if (!pojo.isChoose() || pojo.isVerifyOnly()) {
                pojo.getCheckGroupList().clear();
            }
            if (CheckUtil.isCheckerCur(pojo)) {
                pojo.reInitCheckGroupRemainMaster();
            }
        }
    }

    /**
     * 切换页面显示内容
     */
    public CheckerChooseDialog changePageInfo(List<CheckerPojo> data, List<AL_DictDataPojo> cgData) {
        // Both lists are cleared and refilled rather than replaced; null input leaves them empty.
        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        if (data != null) mData.addAll(data);
        if (mCgData == null) mCgData = new ArrayList<>();
        mCgData.clear();
        if (cgData != null) mCgData.addAll(cgData);

        // The current checker, if CheckUtil.filterCheckerCur finds one, receives the master groups
        // found in mCgData.
        CheckerPojo pojo = CheckUtil.filterCheckerCur(mData);
        if (pojo != null) {
            pojo.addCheckGroupMaster(CheckUtil.filterCheckGroupMaster(mCgData));
        }

        changePageShow();
        return this;
    }

    /**
     * 切换页面显示内容
     */
    public CheckerChooseDialog changePageShow() {
        // Needs mAdapter, so this must not run before initRecyclerView.
        mAdapter
                .setSingleChoose(isSingleChoose)
                .setVerifyNeed(isVerifyNeed)
                .setVerifyCanCheck(isVerifyCanCheck)
                .setNeedCheckGroupCheck(mCgData != null && mCgData.size() > 1)
                .notifyDataSetChanged();
        return this;
    }

    /**
     * Stores the three mode flags and refreshes at once; returns this for chaining.
     */
    public CheckerChooseDialog changeVerifyTagInfo(boolean isSingleChoose, boolean isVerifyNeed, boolean isVerifyCanCheck) {
        this.isSingleChoose = isSingleChoose;
        this.isVerifyNeed = isVerifyNeed;
        this.isVerifyCanCheck = isVerifyCanCheck;
        changePageShow();
        return this;
    }
}
