/*
 * Decouples this module from the pages it opens. A process-wide singleton holds one GoToCallBack,
 * registered through init, and each goto method asks that callback to build the Intent for its
 * target page. Before asking, most methods check that a context, a consumer and the callback are
 * present; if any is missing they show a toast and stop, and a null Intent from the callback also
 * ends in a toast. An Intent is never started here but passed to the caller's consumer, which
 * decides how to launch it. gotoApplyAdd first picks a business code from the user's business
 * scope, then opens the apply detail page with it.
 */
package com.project.bmp_z_comm.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: 页面跳转工具类
 */
public class GoToUtil {
    //成员变量 - 回调
    private GoToCallBack mCb;


    //单例
    private static GoToUtil instance = null;
    /**
     * 单例获取当前活动实体
     */
    public static GoToUtil getInstance() {
        // Double-checked locking creates the instance once, and later calls skip the lock.
        if (instance == null) {
            synchronized (GoToUtil.class) {
                if (instance == null) {
                    instance = new GoToUtil();
                }
            }
        }
        return instance;
    }
    /**
     * 构造方法
     */
    private GoToUtil() {
    }


    /**
     * 注册跳转回调
     */
    public void init(GoToCallBack _cb){
        // Replaces any earlier callback, so only the last one registered is used; the checked goto
        // methods fail with a toast until this has run.
        mCb = _cb;
    }
    /**
     * Returns false after a toast when the context or consumer is null or no callback is
     * registered, and every caller returns at once on false.
     */
    private boolean isValidCheck(final Context fContext, final BL_Consumer<Intent> fCon){
        if(fContext == null || fCon == null){
            AL_DialogUtil.showToast("页面跳转失败！上下文(Context)为空");
            return false;
        }
        if(mCb == null){
            AL_DialogUtil.showToast("页面跳转失败！尚未注册跳转回调");
            return false;
        }
        return true;
    }

    /*
     *  下面是各个跳转目标业务模块的申请单详情页相关数据
     */
    /** 跳转到业务受理新增申请单 */
    public void gotoApplyAdd(final AppCompatActivity fContext, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        // The size of the business scope list decides the flow: no entries use code "1", one entry
        // uses its dict key directly, and more than one lets the user pick from a bottom menu.
        final List<AL_DictDataPojo> dictList = AL_UserUtil.getInstance().getBusinessScopeList();
        if(dictList == null || dictList.size() <= 0){
            gotoApplyDetail(fContext, "1", "", fIntent -> {
                // Both extras are set before the consumer runs, so the Intent it receives already
                // carries the add-form title and the "bl_page_add" tag.
                fIntent.putExtra("bl_page_title",BL_StringUtil.getResString(R.string.bmp_comm_apply_form_add));
                fIntent.putExtra("bl_page_tag","bl_page_add");
                fCon.onAccept(fIntent);
            });
        }else {
            if(dictList.size() == 1){
                AL_DictDataPojo finalPojo = dictList.get(0);
                // A single null entry ends the call silently, with no toast and no page.
                if(finalPojo == null){
                    return;
                }
                gotoApplyDetail(fContext, finalPojo.getDictKey()+"", "", fIntent -> {
                    fIntent.putExtra("bl_page_title",BL_StringUtil.getResString(R.string.bmp_comm_apply_form_add));
                    fIntent.putExtra("bl_page_tag","bl_page_add");
                    fCon.onAccept(fIntent);
                });
                return;
            }
            if(dictList.size() > 1){
                List<String> choStrList = new ArrayList<>();
                for (int i = 0; i < dictList.size(); i++) {
                    AL_DictDataPojo finalPojo = dictList.get(i);
                    if(finalPojo != null){
                        // Menu texts are the dict values, with toValidString guarding null values;
                        // null entries are left out of the menu.
                        choStrList.add(BL_StringUtil.toValidString(finalPojo.getDictValue()));
                    }
                }
                BottomMenu.build(fContext)
                        .setMenuTextList(choStrList)
                        .setOnMenuItemClickListener((str, position) -> {
                            // An out-of-range position or a null entry falls back to business code
                            // "1", the same code used when the scope list is empty.
                            if(position < 0 || position > dictList.size()-1 || dictList.get(position) == null){
                                gotoApplyDetail(fContext, "1", "", fIntent -> {
                                    fIntent.putExtra("bl_page_title",BL_StringUtil.getResString(R.string.bmp_comm_apply_form_add));
                                    fIntent.putExtra("bl_page_tag","bl_page_add");
                                    fCon.onAccept(fIntent);
                                });
                                return;
                            }
                            AL_DictDataPojo finalPojo = dictList.get(position);
                            gotoApplyDetail(fContext, finalPojo.getDictKey()+"", "", fIntent -> {
                                // The picked business type's name is appended in brackets to the
                                // title; for example, value "A" gives the add title followed by
                                // "(A)", and a blank value adds nothing.
                                fIntent.putExtra("bl_page_title",
                                        BL_StringUtil.getResString(R.string.bmp_comm_apply_form_add)
                                        +(BL_StringUtil.isValidString(finalPojo.getDictValue()) ?  "("+finalPojo.getDictValue()+")" : ""));
                                fIntent.putExtra("bl_page_tag","bl_page_add");
                                fCon.onAccept(fIntent);
                            });
                        }).show();
            }
        }
    }
    /** 跳转到业务受理申请单详情页 */
    public void gotoApplyDetail(final Context fContext,final String _busCode,final String fData, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        // The callback maps the business code and fData to a concrete page, and fData is passed on
        // unchanged.
        Intent fIntent = mCb.gotoApplyDetail(fContext, _busCode, fData);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }


    /*
     * 下面是任务模块相关数据
     */
    /** 跳转到任务查看详情 */
    public void gotoCheckTaskDetail(final Context fContext,final String fLeCheckId, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        // Follows the same check, build, toast-on-null and hand-off steps as gotoApplyDetail, here
        // keyed by the check id.
        Intent fIntent = mCb.gotoCheckTaskDetail(fContext, fLeCheckId);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }
    /** 跳转到任务查看核查登记 */
    public void gotoCheckReceiveDetail(final Context fContext,final String fLeCheckId,final String fAreaType, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        // fAreaType is forwarded unchanged along with the check id.
        Intent fIntent = mCb.gotoCheckReceiveDetail(fContext, fLeCheckId, fAreaType);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }
    /** 跳转到整改任务详情 */
    public void gotoReformTaskDetail(final Context fContext,final String fLeCheckId, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        Intent fIntent = mCb.gotoReformTaskDetail(fContext, fLeCheckId);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }
    /** 跳转到任务上报详情 */
    public void gotoReportDetail(final Context fContext,final String fReportId, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        // The report and report-revise targets each take only the report id.
        Intent fIntent = mCb.gotoReportDetail(fContext, fReportId);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }
    /** 跳转到任务上报执行详情 */
    public void gotoReportReviseDetail(final Context fContext,final String fReportId, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        Intent fIntent = mCb.gotoReportReviseDetail(fContext, fReportId);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }


    /*
     *  下面是客户模块相关数据
     */
    /** 跳转到客户信息选择页 */
    public void gotoClientChoose(final AppCompatActivity fContext, final String fData, final BL_Consumer<Intent> fCon){
        if(!isValidCheck(fContext, fCon)) return;
        // Routes through the callback's gotoClientList method and forwards fData unchanged.
        Intent fIntent = mCb.gotoClientList(fContext, fData);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }


    /*
     * 其他模块相关数据
     */
    /** 跳转到二维码扫描页 */
    public void gotoQrcode(final Context fContext, final BL_Consumer<Intent> fCon){
        // isValidCheck does not run here, so a callback must already be registered through init
        // before this is called.
        Intent fIntent = mCb.gotoQrcode(fContext);
        if (fIntent == null) {
            AL_DialogUtil.showToast("页面跳转失败！未找到对应的页面");
            return ;
        }
        fCon.onAccept(fIntent);//业务处理
    }






    ////////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * @Description: 页面跳转工具回调
     */
    public interface GoToCallBack {
        //业务受理申请单详情页
        Intent gotoApplyDetail(Context fContext, String _busCode, String fData);

        //任务查看详情
        Intent gotoCheckTaskDetail(Context fContext,String fLeCheckId);
        //任务查看核查登记
        Intent gotoCheckReceiveDetail(Context fContext,String fLeCheckId,String fAreaType);
        //整改任务查看详情
        Intent gotoReformTaskDetail(Context fContext,String fLeCheckId);
        //任务上报详情
        Intent gotoReportDetail(Context fContext,String fReportId);
        //任务上报执行详情
        Intent gotoReportReviseDetail(Context fContext,String fReportId);

        //客户信息选择页
        Intent gotoClientList(Context fContext, String fData);

        //二维码扫描页
        Intent gotoQrcode(Context fContext);
    }
}
