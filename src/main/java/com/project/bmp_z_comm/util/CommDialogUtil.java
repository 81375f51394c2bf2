/*
 * Fetches paged list data and shows picker and display dialogs, all through static methods that
 * keep no state. Each list request gets ApiServiceComm from the app component and runs on a new
 * thread. Results come back on the main thread and pass through handleGetListSuc, which unwraps
 * the response envelope, or through handleGetListErr. The picker methods hand AL_DialogUtil a page
 * loader that builds paging and filter params, calls a list fetcher and pushes each page into the
 * loading dialog. The OCR field-match and QR code dialogs are sized from the screen dimensions.
 */
package com.project.bmp_z_comm.util;

import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.widget.OcrTxtDialog;
import com.project.bmp_z_comm.widget.QrcodeShowDialog;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaMaintainCompanyPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.extend.LbDialogLoad;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用dialog 工具类
 */
public class CommDialogUtil {

    /**
     * 通用 - 获取客户列表
     * @param requestType 请求类型  2/4/5/6/9 各对应一个客户列表接口, 其它走默认接口
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientList(int requestType, Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientBasePojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // 判定
        if (pConsumer == null) {
            // With no success callback there is nowhere to deliver data, so no request is sent.
            // The error callback, if present, gets a Throwable naming the missing callback
            // instead.
            if (errorConsumer != null) errorConsumer.onAccept(new Throwable("异常,成功回调未定义"));
            // Returning here means a null pConsumer never reaches a fetcher, so the lambdas below
            // can call it without a null check.
            return;
        }
        // 按类型获取数据
        if (requestType == 2) {
            // Each branch fetches its own typed list and wraps it in a new AL_NormalListResult of
            // AL_ClientBasePojo, so callers get one element type whatever requestType is.
            getClientListLfs(params, (AL_NormalListResult<AL_ClientLgdPojo> pResult) -> pConsumer.onAccept(new AL_NormalListResult<>(pResult)), errorConsumer);
        } else if (requestType == 4) {
            // requestType 4 goes to the Ppp request; errorConsumer is passed through unchanged in
            // every branch.
            getClientListPpp(params, (AL_NormalListResult<AL_ClientGyogdPojo> pResult) -> pConsumer.onAccept(new AL_NormalListResult<>(pResult)), errorConsumer);
        } else if (requestType == 5) {
            // requestType 5 goes to the Ppi request.
            getClientListPpi(params, (AL_NormalListResult<AL_ClientGyegdPojo> pResult) -> pConsumer.onAccept(new AL_NormalListResult<>(pResult)), errorConsumer);
        } else if (requestType == 6) {
            // requestType 6 goes to the Vps request.
            getClientListVps(params, (AL_NormalListResult<AL_ClientYlrqPojo> pResult) -> pConsumer.onAccept(new AL_NormalListResult<>(pResult)), errorConsumer);
        } else if (requestType == 9) {
            // requestType 9 goes to the Fc request; any value not matched above, such as 3 or 0,
            // falls to the Lfn request below.
            getClientListFc(params, (AL_NormalListResult<AL_ClientFcPojo> pResult) -> pConsumer.onAccept(new AL_NormalListResult<>(pResult)), errorConsumer);
        } else {
            // 默认
            getClientListLfn(params, (AL_NormalListResult<AL_ClientPojo> pResult) -> pConsumer.onAccept(new AL_NormalListResult<>(pResult)), errorConsumer);
        }
    }

    /**
     * 通用 - 获取客户列表数据(Fc)
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientListFc(Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientFcPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // The service is looked up on every call. subscribeOn(newThread) moves the network work
        // off the caller's thread, and observeOn(mainThread) means both callbacks run on the UI
        // thread and may update views.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getClientListFc(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // A response that arrives can still be a failure: handleGetListSuc sends it to
                    // errorConsumer when the envelope is null or not successful.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Errors raised by the request stream itself are handed to errorConsumer
                    // unchanged.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 获取客户列表数据(默认)
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientListLfn(Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same pipeline as the Fc request, against the getClientListLfn endpoint, which
        // getClientList uses as its default.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getClientListLfn(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // Envelope check and unwrap happen in handleGetListSuc.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Stream errors go straight to the error callback.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 获取客户列表数据(Lfs)
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientListLfs(Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientLgdPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same pipeline as the Fc request, against the getClientListLfs endpoint (requestType 2).
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getClientListLfs(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // Envelope check and unwrap happen in handleGetListSuc.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Stream errors go straight to the error callback.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 获取客户列表数据(Ppi)
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientListPpi(Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientGyegdPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same pipeline as the Fc request, against the getClientListPpi endpoint (requestType 5).
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getClientListPpi(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // Envelope check and unwrap happen in handleGetListSuc.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Stream errors go straight to the error callback.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 获取客户列表数据(Ppp)
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientListPpp(Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientGyogdPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same pipeline as the Fc request, against the getClientListPpp endpoint (requestType 4).
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getClientListPpp(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // Envelope check and unwrap happen in handleGetListSuc.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Stream errors go straight to the error callback.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 获取客户列表数据(Vps)
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getClientListVps(Map<String,String> params, LbConsumer<AL_NormalListResult<AL_ClientYlrqPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same pipeline as the Fc request, against the getClientListVps endpoint (requestType 6).
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getClientListVps(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // Envelope check and unwrap happen in handleGetListSuc.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Stream errors go straight to the error callback.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 获取维修公司列表数据
     * @param params
     * @param pConsumer
     * @param errorConsumer
     */
    public static final void getMaintainCompanyList(Map<String,String> params, LbConsumer<AL_NormalListResult<LaMaintainCompanyPojo>> pConsumer, LbConsumer<Throwable> errorConsumer) {
        // Same pipeline as the client lists but for maintenance companies;
        // showMaintainCompanyPicker uses it for each page.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext())
                .repositoryManager().obtainRetrofitService(ApiServiceComm.class).getMaintainCompanyList(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResult -> {
                    // Envelope check and unwrap happen in handleGetListSuc.
                    handleGetListSuc(pResult, pConsumer, errorConsumer);
                }, pE -> {
                    // Stream errors go straight to the error callback.
                    handleGetListErr(pE, errorConsumer);
                });
    }

    /**
     * 通用 - 请求失败结果处理
     * @param throwable
     * @param consumer
     */
    private static final void handleGetListErr(Throwable throwable, LbConsumer<Throwable> consumer) {
        // 判定
        if (consumer == null) return;
        // 返回通知
        consumer.onAccept(throwable);
    }
    /**
     * 通用 - 请求结果处理
     * @param pResult
     * @param consumer
     * @param errorConsumer
     */
    private static final <T> void handleGetListSuc(AL_NormalPojoResult<AL_NormalListResult<T>> pResult, LbConsumer<AL_NormalListResult<T>> consumer, LbConsumer<Throwable> errorConsumer) {
        // 判定
        if (pResult != null && pResult.isSuccess()) {
            // 结果获取
            AL_NormalListResult<T> result = pResult.getData() != null ? pResult.getData(): new AL_NormalListResult<>();
            // 返回通知
            if (consumer != null) consumer.onAccept(result);
        } else {
            // 失败
            String sMsg = (pResult != null && LbStrUtil.isNotBlank(pResult.getMsg())) ? pResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata);
            // A null envelope or one with isSuccess false ends here. The message is the server's
            // msg when it is non-blank, otherwise the bl_error_getdata string resource. Nothing is
            // reported when no error callback was given.
            if (errorConsumer != null) {
                // A plain Throwable carries the text so the pickers' error lambdas can read it
                // back through getMessage for their toast.
                errorConsumer.onAccept(new Throwable(sMsg));
            }
        }
    }

    /**
     * 通用(弹窗) - 显示客户列表数据选择弹窗
     * @param pAty
     * @param requestType 请求类型, 同 getClientList
     * @param pConsumer
     */
    public static final void showCustomerPicker(AppCompatActivity pAty, int requestType, LbConsumer<AL_ClientBasePojo> pConsumer) {
        // Delegates with empty title and empty filter hint.
        showCustomerPicker(pAty,requestType,  "", "", pConsumer);
    }
    /**
     * 通用(弹窗) - 显示客户列表数据选择弹窗
     * @param pAty
     * @param requestType 请求类型, 同 getClientList
     * @param title 标题
     * @param pConsumer
     */
    public static final void showCustomerPicker(AppCompatActivity pAty, int requestType, String title, LbConsumer<AL_ClientBasePojo> pConsumer) {
        // Delegates with an empty filter hint.
        showCustomerPicker(pAty,requestType,  title, "", pConsumer);
    }
    /**
     * 通用(弹窗) - 显示客户列表数据选择弹窗
     * @param pAty
     * @param requestType 请求类型, 同 getClientList
     * @param title 标题
     * @param filterHint 过滤输入框Hint
     * @param pConsumer
     */
    public static final void showCustomerPicker(AppCompatActivity pAty, int requestType, String title, String filterHint, LbConsumer<AL_ClientBasePojo> pConsumer) {
        // 判定
        if (pAty == null) return;
        // 显示加载弹窗
        AL_DialogUtil.showPojoPickerFilterLoad(pAty, title, filterHint, (int pageIndex, boolean refresh, String key, LbDialogLoad<AL_ClientBasePojo, AL_ClientBasePojo> pLoad) -> {
            // 网络请求
            Map<String,String> params = new HashMap<>();
            // Page loader called by the picker for each page. pageIndex is sent as text under
            // "current", so page 3 becomes "3".
            params.put("current", "" + pageIndex);
            // Page size is fixed at 10; the hasMore flag from the result tells the dialog whether
            // more pages exist.
            params.put("size", "10");
            // The search key is added only when not blank, so an empty filter sends just the
            // paging params; clients are filtered through "likeValue".
            if (LbStrUtil.isNotBlank(key)) params.put("likeValue", key);
            // 获取数据
            getClientList(requestType, params, (AL_NormalListResult<AL_ClientBasePojo> pResult) -> {
                // The loader handle is null-checked because the callback arrives later on the main
                // thread.
                if (pLoad != null) {
                    // Passes this page's records with the refresh flag the picker supplied and the
                    // result's hasMore, then shows the dialog.
                    pLoad.changeDataShow(pResult.getRecords(), refresh, pResult.hasMore()).show();
                }
            }, (Throwable e) -> {
                // 异常处理
                AL_DialogUtil.showToast(pAty, (e != null && LbStrUtil.isNotBlank(e.getMessage())) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                // After the toast, refreshListShow(false, false) updates the list state so the
                // failed page does not leave the dialog waiting on this request.
                if (pLoad != null) pLoad.refreshListShow(false, false);
            });
        }, pConsumer);
    }

    /**
     * 通用(弹窗) - 显示维修公司数据选择弹窗
     * @param pAty
     * @param pConsumer
     */
    public static final void showMaintainCompanyPicker(AppCompatActivity pAty, LbConsumer<LaMaintainCompanyPojo> pConsumer) {
        // Delegates with empty title and empty filter hint.
        showMaintainCompanyPicker(pAty, "", "", pConsumer);
    }
    /**
     * 通用(弹窗) - 显示维修公司数据选择弹窗
     * @param pAty
     * @param title 标题
     * @param pConsumer
     */
    public static final void showMaintainCompanyPicker(AppCompatActivity pAty, String title, LbConsumer<LaMaintainCompanyPojo> pConsumer) {
        // Delegates with an empty filter hint.
        showMaintainCompanyPicker(pAty, title, "", pConsumer);
    }
    /**
     * 通用(弹窗) - 显示维修公司数据选择弹窗
     * @param pAty
     * @param title 标题
     * @param filterHint 过滤输入框Hint
     * @param pConsumer
     */
    public static final void showMaintainCompanyPicker(AppCompatActivity pAty, String title, String filterHint, LbConsumer<LaMaintainCompanyPojo> pConsumer) {
        // 判定
        if (pAty == null) return;
        // 显示加载弹窗
        AL_DialogUtil.showPojoPickerFilterLoad(pAty, title, filterHint, (int pageIndex, boolean refresh, String key, LbDialogLoad<LaMaintainCompanyPojo, LaMaintainCompanyPojo> pLoad) -> {
            // 网络请求
            Map<String,String> params = new HashMap<>();
            // Same paging scheme as the customer picker: the page index as text under "current".
            params.put("current", "" + pageIndex);
            // Ten records per page, as in the customer picker.
            params.put("size", "10");
            // Companies are filtered by the "name" param, not "likeValue" as clients are.
            if (LbStrUtil.isNotBlank(key)) params.put("name", key);
            // 获取数据
            getMaintainCompanyList(params, (AL_NormalListResult<LaMaintainCompanyPojo> pResult) -> {
                // Null check on the loader, as in the customer picker.
                if (pLoad != null) {
                    // Pushes the page into the dialog with the refresh flag and hasMore, then
                    // shows it.
                    pLoad.changeDataShow(pResult.getRecords(), refresh, pResult.hasMore()).show();
                }
            }, (Throwable e) -> {
                // 异常处理
                AL_DialogUtil.showToast(pAty, (e != null && LbStrUtil.isNotBlank(e.getMessage())) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                // Same failure handling as the customer picker: toast with message or fallback,
                // then list state update.
                if (pLoad != null) pLoad.refreshListShow(false, false);
            });
        }, pConsumer);
    }

    /**
     * 通用(弹窗) - 显示ocr识别字段匹配弹窗
     * @param pAty
     * @param fieldList
     * @param pCallBack
     */
    public static final void showFieldMatchDialog(AppCompatActivity pAty, List<OcrTxtPojo> fieldList, LbConsumer<List<OcrTxtPojo>> pCallBack) {
        // 判定
        if (pAty == null) return;
        // The dialog is sized to 98% of screen width and 85% of screen height, truncated to int;
        // on a 1080x1920 screen that is 1058x1632.
        OcrTxtDialog dialog = new OcrTxtDialog(pAty, (int)(BL_AppUtil.getScreenWidthPx(pAty) * 0.98), (int)(BL_AppUtil.getScreenHeightPx(pAty) * 0.85));
        // The callback is set before show. A null result becomes an empty list, so pCallBack never
        // receives null, and the window closes only after the callback has run.
        dialog.changePageInfo(fieldList).setCallBack((LbDialog pWindow, List<OcrTxtPojo> pResult) -> {
            // 回调通知
            if (pCallBack != null) pCallBack.onAccept(pResult == null ? new ArrayList<>() : pResult);
            // 关闭
            if (pWindow != null) pWindow.close();
        });
        // Shown only after page data and callback are attached.
        dialog.show();
    }

    /**
     * 通用(弹窗) - 显示二维码弹窗
     * @param pAty
     * @param content
     */
    public static final void showQrcodeDialog(AppCompatActivity pAty, String content) {
        // Defaults: empty title, not cancelable, not closable by an outside touch.
        showQrcodeDialog(pAty, content, "", false, false);
    }
    /**
     * 通用(弹窗) - 显示二维码弹窗
     * @param pAty
     * @param content
     * @param title 标题
     */
    public static final void showQrcodeDialog(AppCompatActivity pAty, String content, String title) {
        // Keeps both the cancelable and outside-touch flags false.
        showQrcodeDialog(pAty, content, title, false, false);
    }
    /**
     * 通用(弹窗) - 显示二维码弹窗
     * @param pAty
     * @param content
     * @param isCancelable
     * @param isOutsideTouchable
     */
    public static final void showQrcodeDialog(AppCompatActivity pAty, String content, boolean isCancelable, boolean isOutsideTouchable) {
        // Empty title with the caller's cancel and outside-touch flags.
        showQrcodeDialog(pAty, content, "", isCancelable, isOutsideTouchable);
    }
    /**
     * 通用(弹窗) - 显示二维码弹窗
     * @param pAty
     * @param content
     * @param title 标题
     * @param isCancelable
     * @param isOutsideTouchable
     */
    public static final void showQrcodeDialog(AppCompatActivity pAty, String content, String title, boolean isCancelable, boolean isOutsideTouchable) {
        // 判定
        if (pAty == null) return;
        // 弹出
        QrcodeShowDialog dialog = new QrcodeShowDialog(pAty, (int)(BL_AppUtil.getScreenWidthPx(pAty) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is 90% of the screen, so 1080 px gives 972; height wraps the content. The page
        // info is applied before show.
        dialog.changePageInfo(title, content,isCancelable,isOutsideTouchable).show();
    }

}
