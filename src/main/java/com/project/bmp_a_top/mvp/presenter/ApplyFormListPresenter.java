/*
 * Presenter that loads pages of apply-form records through many model query variants. Each page is
 * merged into the injected applyFormList, and the presenter tells the view whether paging can
 * continue. Alongside the list it fetches follow-up records with their attachments, department
 * relations, invoice charge and ticket details, menu buttons, and the person list behind the
 * acceptByIds filter; it also sends follow-up saves, status updates and an inspect-status reset.
 * Most calls follow one pattern: validate input, show loading, run the model request subscribed on
 * a new thread and bound to the view's lifecycle, then hide loading and show the result or a
 * message on the main thread. The injected lists filterList, applyFormList and roleMenuList are
 * shared state that the presenter clears and refills in place, and successful saves and status
 * updates post an AL_EB_APPLY_FORM_REFRESH event on the default EventBus.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;
import android.widget.Toast;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.ApplyModel;
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.bmp_z_comm.util.CommMenuUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Activity-scoped presenter whose model and view arrive through the injected constructor and are
 * reached afterwards as mModel and mRootView from BasePresenter.
 */
@ActivityScope
public class ApplyFormListPresenter extends BasePresenter<ApplyModel, InvoiceSelectView> {
    /**
     * Handed to each list subscriber built by createListSubscriber, and set to null in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * Serves as the context for the two-argument BL_NetErrorMsg.convertStatusCode calls in the
     * invoice, save and status-update error handlers; the other error paths use the one-argument
     * overload.
     */
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    //筛选项集合
    @Inject
    List<BL_FilterBasePojo> filterList;
    //申请单列表集合
    @Inject
    List<AL_ApplyFormListBean> applyFormList;

    //菜单按钮集合
    @Inject
    List<AL_RoleMenuPojo> roleMenuList;

    @Inject
    public ApplyFormListPresenter(ApplyModel model, InvoiceSelectView rootView) {
        super(model, rootView);
    }

    /**
     * Turns the mark-person response into choices for the filter entry tagged acceptByIds. A null,
     * unsuccessful or data-less response becomes an error observable carrying the server message
     * when it is a valid string, else the bl_error_getdata text, so the subscriber in
     * loadMarkPersons takes its error branch. It runs inside that chain before
     * observeOn(mainThread) and emits true when done.
     */
    private ObservableSource fillAcceptByIdsChooseList(AL_NormalPojoResult<List<AL_CheckPersonListPojo>> results)  throws Exception{
        if(results == null || !results.isSuccess() || results.getData() == null){
            if(results != null && BL_StringUtil.isValidString(results.getMsg())) {
                return Observable.error(new Throwable(results.getMsg()));
            }
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }
        // Every BL_FilterItemChoosePojo tagged acceptByIds is refilled, not just the first one;
        // null entries and other filter types are skipped.
        if(filterList != null && filterList.size() > 0){
            for(int j = 0; j < filterList.size(); j++){
                if(filterList.get(j) != null && filterList.get(j) instanceof BL_FilterItemChoosePojo){
                    BL_FilterItemChoosePojo choosePojo = (BL_FilterItemChoosePojo)filterList.get(j);
                    if(BL_StringUtil.toValidString(choosePojo.getItemChoosePojoTag()).equals("acceptByIds")){
                        if(choosePojo.getItemChooseListData() == null){
                            choosePojo.setItemChooseListData(new ArrayList<>());
                        }
                        // Old choices are cleared before refilling, so a reload replaces them
                        // instead of appending; two persons loaded twice still give two entries.
                        choosePojo.getItemChooseListData().clear();
                        for(int i = 0; i < results.getData().size(); i++){
                            if(results.getData().get(i) != null){
                                // Each non-null person becomes an unselected choice whose value is
                                // the id turned into a string by concatenation and whose label is
                                // the name.
                                choosePojo.getItemChooseListData().add(new BL_FilterListPojo(results.getData().get(i).getId() + "",
                                        results.getData().get(i).getName(), false));
                            }
                        }
                    }
                }
            }
        }
        return Observable.just(true);
    }

    //过滤菜单，并将sc_fetch_single拆分为四川、成都两项
    private ObservableSource filterFetchSingleMenu(AL_NormalPojoResult<List<AL_RoleMenuPojo>> results) throws Exception{
        // Runs inside the loadMenuButtons chain before observeOn(mainThread). roleMenuList gets a
        // new instance only when it is null; otherwise it is cleared and refilled through
        // CommMenuUtil.filterMenuList, with a null response or null data treated as an empty menu
        // list and sc_fetch_single passed as the extra code array.
        if(roleMenuList == null){
            roleMenuList = new ArrayList<>();
        }
        // Cleared before filtering so a reload replaces the previous buttons rather than adding to
        // them.
        roleMenuList.clear();
        CommMenuUtil.filterMenuList((results != null && results.getData() != null) ? results.getData() : new ArrayList<>(),
                roleMenuList, new String[]{"sc_fetch_single"});
        // Only the first sc_fetch_single entry is located; entries whose code is blank are skipped
        // before the equals check.
        int fetchIndex = -1;
        AL_RoleMenuPojo fetchMenuPojo = null;
        for(int i = 0; i < roleMenuList.size(); i++){
            if(roleMenuList.get(i) != null && !LbStrUtil.isBlank(roleMenuList.get(i).getCode())
                    && roleMenuList.get(i).getCode().equals("sc_fetch_single")){
                fetchIndex = i;
                fetchMenuPojo = roleMenuList.get(i);
                break;
            }
        }
        // When found, the original entry is replaced by two new entries at its position. Both are
        // inserted at fetchIndex, so the later insert lands in front: [A, sc_fetch_single named N,
        // B] becomes [A, sc_fetch_single_sc "N(四川)", sc_fetch_single_sc_cd "N(成都)", B].
        if(fetchIndex >= 0 && fetchIndex <= roleMenuList.size() - 1 && fetchMenuPojo != null){
            roleMenuList.remove(fetchIndex);
            AL_RoleMenuPojo roleMenuPojo2 = new AL_RoleMenuPojo("sc_fetch_single_sc_cd",
                    String.format("%s(成都)", LbStrUtil.toValidStr(fetchMenuPojo.getName())));
            roleMenuList.add(fetchIndex, roleMenuPojo2);
            AL_RoleMenuPojo roleMenuPojo3 = new AL_RoleMenuPojo("sc_fetch_single_sc",
                    String.format("%s(四川)", LbStrUtil.toValidStr(fetchMenuPojo.getName())));
            roleMenuList.add(fetchIndex, roleMenuPojo3);
        }
        // Emits true only as a completion signal; callers read the rebuilt buttons from
        // roleMenuList, not from the stream.
        return Observable.just(true);
    }

    //加载跟进附件
    private Observable<Boolean> loadFollowAnnexes(AL_ApplyFollowListPojo applyFollowListPojo){
        // Attaches the files of one follow record to its annex list. A null record or a blank
        // checkFollowId yields an immediate true, so it adds nothing to the wait in
        // loadApplyFollowList.
        if(applyFollowListPojo == null){
            return Observable.just(true);
        }
        if(LbStrUtil.isBlank(applyFollowListPojo.getCheckFollowId())){
            return Observable.just(true);
        }
        // Files are looked up by the follow id with the fixed type argument "76". Any response
        // maps to true: an unsuccessful or empty one adds nothing, so one record's missing files
        // do not fail the whole list, though a transport error still propagates as an error.
        return mModel.getFileList(applyFollowListPojo.getCheckFollowId(), "76")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<LaAttachmentPojo>>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(AL_NormalPojoResult<List<LaAttachmentPojo>> results) throws Exception {
                        if(results != null && results.isSuccess() && results.getData() != null){
                            for(LaAttachmentPojo pojo : results.getData()){
                                if(pojo == null){
                                    continue;
                                }
                                // Files are appended to the record's existing annex list, each
                                // wrapped as a LaFilePojo tagged FILE_TAG_VIEW and filled through
                                // init.
                                applyFollowListPojo.getAnnexList().add(new LaFilePojo(LaFilePojo.FILE_TAG_VIEW).init(pojo));
                            }
                        }
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Loads the follow records of one form, then the attachments of those flagged as having any,
     * and only then hands the list to onLoaded on the main thread. A null form or a blank
     * checkDocId shows a message and makes no request; the request carries tenant headers built
     * from the form's tenantId.
     */
    public void loadApplyFollowList(AL_ApplyFormListBean applyFormListBean, LbConsumer<List<AL_ApplyFollowListPojo>> onLoaded){
        if(applyFormListBean == null || LbStrUtil.isBlank(applyFormListBean.getCheckDocId())){
            if(mRootView != null) {
                mRootView.showMessage("操作异常，单据无效");
            }
            return;
        }
        if(mRootView != null){
            mRootView.showLoading();
        }
        // Filled inside flatMap and read in the success callback. It is the same list instance
        // passed to onLoaded, so annexes added by loadFollowAnnexes are already there.
        final List<AL_ApplyFollowListPojo> tempList = new ArrayList<>();
        mModel.getApplyFollowListData(applyFormListBean.getCheckDocId(),
                CommTenantUtil.initTenantHeaders(applyFormListBean.getTenantId()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<List<AL_ApplyFollowListPojo>> results) throws Exception {
                        // A success flag with null data is not treated as an error here; it yields
                        // an empty tempList, and onLoaded receives an empty list.
                        if(results == null || !results.isSuccess()){
                            return Observable.error(new Throwable(results != null && LbStrUtil.isNotBlank(results.getMsg()) ? results.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
                        }
                        tempList.clear();
                        tempList.addAll(results.getData() != null ? results.getData() : new ArrayList<>());

                        // Only records with a follow id and hasAttachment true get a file request.
                        // For example, three records of which one has attachments produce one
                        // request; with zero qualifying records a single true is emitted instead
                        // of zipping.
                        List<Observable<Boolean>> beans = new ArrayList<>();
                        for(AL_ApplyFollowListPojo pojo : tempList){
                            if(pojo == null || LbStrUtil.isBlank(pojo.getCheckFollowId())){
                                continue;
                            }
                            if(pojo.hasAttachment()) {
                                beans.add(loadFollowAnnexes(pojo));
                            }
                        }
                        // BL_NetUtil.zipRequestList combines the per-record requests into the
                        // emission the subscriber waits for before calling onLoaded.
                        return beans.isEmpty() ? Observable.just(true) : BL_NetUtil.zipRequestList(beans);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Callbacks return early when mRootView is null, which leaves loading state
                    // and onLoaded untouched.
                    if(mRootView == null){
                        return;
                    }
                    mRootView.hideLoading();
                    if(onLoaded != null){
                        onLoaded.onAccept(tempList);
                    }
                }, throwable -> {
                    if(mRootView == null){
                        return;
                    }
                    mRootView.hideLoading();
                    mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
                });
    }

    /**
     * Fetches departments related to the logged-in user's dept id from AL_UserUtil. On success the
     * listener gets the data, or an empty list when the data is null; with a null listener the
     * method only hides loading. An unsuccessful response shows its message or the
     * bl_error_getdata text, and a transport error shows the converted status message.
     */
    public void loadDeptRelation(LbConsumer<List<AL_DeptListPojo>> loadResultListener){
        if(mRootView != null){
            mRootView.showLoading();
        }
        mModel.getDeptRelation(AL_UserUtil.getInstance().getDeptId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    if(mRootView == null){
                        return;
                    }
                    mRootView.hideLoading();
                    if(results != null && results.isSuccess()){
                        if(loadResultListener == null){
                            return;
                        }
                        loadResultListener.onAccept(results.getData() != null ? results.getData() : new ArrayList<>());
                        return;
                    }
                    mRootView.showMessage(results != null && LbStrUtil.isNotBlank(results.getMsg()) ?
                            results.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }, throwable -> {
                    if(mRootView == null){
                        return;
                    }
                    mRootView.hideLoading();
                    mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
                });

    }

    /**
     * Saves a follow record under its checkDocId with tenant headers from its tenantId, and a null
     * map is sent as an empty one. Success and failure go to handleAnnexChangeResult and
     * handleSaveFollowError.
     */
    public void saveApplyFollow(AL_ApplyFollowListPojo reqBean, Map<String, String> updateMap){
        if(reqBean == null || !BL_StringUtil.isValidString(reqBean.getCheckDocId())){
            mRootView.showMessage("操作异常，单据无效");
            return;
        }
        if(updateMap == null){
            updateMap = new HashMap<>();
        }
        mRootView.showLoading();
        // updateMap is sent as a JSON body here, while updateApplyStatus passes the map to the
        // model as is.
        mModel.saveApplyFollow(reqBean.getCheckDocId(), CommTenantUtil.initTenantHeaders(reqBean.getTenantId()), BL_NetUtil.mapToJsonBody(updateMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(results -> {
                    handleAnnexChangeResult(reqBean, results);
                }, throwable -> {
                    handleSaveFollowError(throwable);
                });
    }

    /**
     * Loads all mark persons with empty query params and feeds them into the acceptByIds filter
     * through fillAcceptByIdsChooseList. No loading indicator is shown here, and both outcomes end
     * with the view's clearSelection.
     */
    public void loadMarkPersons(){
        mModel.getMarkPersonListData(new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<List<AL_CheckPersonListPojo>> results) throws Exception {
                        return fillAcceptByIdsChooseList(results);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    onMarkPersonsLoaded(aBoolean);
                }, throwable -> {
                    onMarkPersonsError(throwable);
                });
    }

    private void onMarkPersonsLoaded(Boolean aBoolean) throws Exception{
        // The emitted value is ignored; only the selection reset matters.
        mRootView.clearSelection();
    }

    private void onMarkPersonsError(Throwable throwable) throws Exception{
        mRootView.clearSelection();
    }

    /**
     * Requests invoice charge details for one form by checkDocId with tenant headers; invalid
     * input shows a message and sends no request. Results reach the view's showInvoiceCharges
     * through handleChargeInfoResult.
     */
    public void loadInvoiceChargeInfo(AL_ApplyFormListBean applyFormListBean){
        if(applyFormListBean == null || !BL_StringUtil.isValidString(applyFormListBean.getCheckDocId())){
            mRootView.showMessage("操作异常，单据无效");
            return;
        }
        mRootView.showLoading();
        mModel.getInvoiceChargeInfoByList(applyFormListBean.getCheckDocId(),
                CommTenantUtil.initTenantHeaders(applyFormListBean.getTenantId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(results -> {
                    handleChargeInfoResult(results);
                }, throwable -> {
                    handleChargeInfoError(throwable);
                });
    }

    /**
     * A null, unsuccessful or data-less result shows the server message when it is a valid string,
     * else bl_error_getdata. The data is cast to a raw List for the view, so its element type is
     * not checked here.
     */
    private void handleChargeInfoResult(AL_NormalPojoResult results) throws Exception{
        mRootView.hideLoading();
        if(results == null || !results.isSuccess() || results.getData() == null){
            if(results != null && BL_StringUtil.isValidString(results.getMsg())) {
                mRootView.showMessage(results.getMsg());
                return;
            }
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
            return;
        }
        mRootView.showInvoiceCharges((List) results.getData());
    }

    private void handleChargeInfoError(Throwable throwable) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Same flow as loadInvoiceChargeInfo, but for ticket details; results reach showInvoiceTickets
     * through handleTicketInfoResult.
     */
    public void loadInvoiceTicketInfo(AL_ApplyFormListBean applyFormListBean){
        if(applyFormListBean == null || !BL_StringUtil.isValidString(applyFormListBean.getCheckDocId())){
            mRootView.showMessage("操作异常，单据无效");
            return;
        }
        mRootView.showLoading();
        mModel.getInvoiceTicketInfoByList(applyFormListBean.getCheckDocId(),
                CommTenantUtil.initTenantHeaders(applyFormListBean.getTenantId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(results -> {
                    handleTicketInfoResult(results);
                }, throwable -> {
                    handleTicketInfoError(throwable);
                });
    }

    /**
     * Mirrors handleChargeInfoResult: hide loading, report a failed or empty result, otherwise
     * pass the raw-cast list to showInvoiceTickets.
     */
    private void handleTicketInfoResult(AL_NormalPojoResult results) throws Exception{
        mRootView.hideLoading();
        if(results == null || !results.isSuccess() || results.getData() == null){
            if(results != null && BL_StringUtil.isValidString(results.getMsg())) {
                mRootView.showMessage(results.getMsg());
                return;
            }
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
            return;
        }
        mRootView.showInvoiceTickets((List) results.getData());
    }

    private void handleTicketInfoError(Throwable throwable) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    //加载菜单按钮，错误时静默忽略
    public void loadMenuButtons(String menuCode, LbConsumer onLoaded){
        // Fetches the buttons for menuCode, rebuilds roleMenuList through filterFetchSingleMenu,
        // then calls onLoaded with null; callers read the buttons from roleMenuList. The error
        // consumer does nothing, so on a request failure onLoaded is not called and roleMenuList
        // keeps its previous contents.
        mModel.getMenuButtons(menuCode)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(results -> filterFetchSingleMenu(results))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if(onLoaded != null){
                        onLoaded.onAccept(null);
                    }
                }, throwable -> Functions.emptyConsumer());
    }

    /**
     * Sends a status update for one form. The map goes to the model as given, with null replaced
     * by an empty map; on success handleUpdateStatusResult shows a toast and posts the refresh
     * event.
     */
    public void updateApplyStatus(AL_ApplyFormListBean applyFormListBean, Map<String, String> updateMap){
        if(applyFormListBean == null || !BL_StringUtil.isValidString(applyFormListBean.getCheckDocId())){
            mRootView.showMessage("操作异常，单据无效");
            return;
        }
        if(updateMap == null){
            updateMap = new HashMap<>();
        }
        mRootView.showLoading();
        mModel.updateApplyStatus(applyFormListBean.getCheckDocId(), CommTenantUtil.initTenantHeaders(applyFormListBean.getTenantId()), updateMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    handleUpdateStatusResult(results);
                }, throwable -> {
                    handleUpdateStatusError(throwable);
                });
    }

    /**
     * Counts only a successful result with non-null data as saved, and failure messages fall back
     * to bl_error_savedata rather than bl_error_getdata. On success, changeAnnexInfo is called on
     * the saved bean with two empty strings and an AL_EB_APPLY_FORM_REFRESH event is posted.
     */
    private void handleAnnexChangeResult(AL_ApplyFollowListPojo reqBean, AL_NormalPojoResult results) throws Exception{
        mRootView.hideLoading();
        if(results == null || !results.isSuccess() || results.getData() == null){
            if(results != null && BL_StringUtil.isValidString(results.getMsg())) {
                mRootView.showMessage(results.getMsg());
                return;
            }
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            return;
        }
        reqBean.changeAnnexInfo("", "");
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
    }

    private void handleSaveFollowError(Throwable throwable) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Uses the same success rule as handleAnnexChangeResult, so a success flag with null data is
     * reported as a save failure.
     */
    private void handleUpdateStatusResult(AL_NormalPojoResult results) throws Exception{
        mRootView.hideLoading();
        if(results == null || !results.isSuccess() || results.getData() == null){
            if(results != null && BL_StringUtil.isValidString(results.getMsg())) {
                mRootView.showMessage(results.getMsg());
                return;
            }
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
            return;
        }
        // The toast uses the view's bound activity as its context and the bl_success_operate text;
        // the refresh event follows it.
        Toast.makeText(mRootView.getBindActivity(), R.string.bl_success_operate, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
    }

    private void handleUpdateStatusError(Throwable throwable) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Resets an inspect status by calling the model's loadApplyData with the caller's
     * apiMethodName and the params inspectNo and status BLANK. A blank inspectNo shows a message
     * and sends nothing.
     */
    public void clearInspectStatus(String apiMethodName, String inspectNo){
        if (LbStrUtil.isBlank(inspectNo)) {
            if (mRootView != null){
                mRootView.showMessage("操作失败,申请单号为空");
            }
            return;
        }
        if (mRootView != null){
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("inspectNo", inspectNo);
        params.put("status", "BLANK");
        mModel.loadApplyData(apiMethodName, params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    handleOperateResult(results);
                }, throwable -> {
                    handleOperateError(throwable);
                });
    }

    /**
     * Copies the view's choose map onto applyFormList: each item with a checkDocId is marked
     * chosen exactly when the map holds that id. A null or empty list, a null view, or a null or
     * empty map returns early, so an empty map leaves existing flags as they were. For example,
     * map keys {A} over items A and B give A true and B false.
     */
    public void applyChooseState(){
        if(applyFormList == null || applyFormList.isEmpty() || mRootView == null || mRootView.getChooseMap() == null){
            return;
        }
        if(mRootView.getChooseMap().isEmpty()){
            return;
        }
        for(AL_ApplyFormListBean item : applyFormList){
            if(item == null || LbStrUtil.isBlank(item.getCheckDocId())){
                continue;
            }
            item.setChoose(mRootView.getChooseMap().containsKey(item.getCheckDocId()));
        }
    }

    /**
     * Loads one page of the list through the AssignWait query. The view shows loading first, a
     * null params map becomes empty, and the response goes to a subscriber from
     * createListSubscriber, where isRefresh decides whether applyFormList is cleared before the
     * page is added.
     */
    public void loadAssignWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataAssignWait(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataAuditHas query.
     */
    public void loadAuditHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataAuditHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataAuditWait query.
     */
    public void loadAuditWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataAuditWait(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, but the apiDataMethod map is passed as given to
     * getApplyFormListDataByCustName ahead of params.
     */
    public void loadByCustName(Map<String, String> apiDataMethod, Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataByCustName(apiDataMethod, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadByCustName, with both maps going to getApplyFormListDataCanPayMerge.
     */
    public void loadCanPayMerge(Map<String, String> apiDataMethod, Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataCanPayMerge(apiDataMethod, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataCheckHas query.
     */
    public void loadCheckHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataCheckHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataCheckIng query.
     */
    public void loadCheckIng(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataCheckIng(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataDsoHasBillHas query.
     */
    public void loadDsoHasBillHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataDsoHasBillHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataDsoHasBillNot query.
     */
    public void loadDsoHasBillNot(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataDsoHasBillNot(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataDsoNotBillHas query.
     */
    public void loadDsoNotBillHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataDsoNotBillHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataDsoNotBillNot query.
     */
    public void loadDsoNotBillNot(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataDsoNotBillNot(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataFinish query.
     */
    public void loadFinished(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataFinish(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataSubmitHas query.
     */
    public void loadSubmitHas(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataSubmitHas(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataSubmitHasAssign query.
     */
    public void loadSubmitHasAssign(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataSubmitHasAssign(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataSubmitNotAssign query.
     */
    public void loadSubmitNotAssign(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataSubmitNotAssign(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Same flow as loadAssignWait, through the model's getApplyFormListDataSubmitWait query.
     */
    public void loadSubmitWait(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if(params == null) {
            params = new HashMap<>();
        }
        mModel.getApplyFormListDataSubmitWait(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(createListSubscriber(isRefresh));
    }
    /**
     * Used by clearInspectStatus. Only the success flag is checked and the data is ignored, and
     * the messages are resource ids rather than server text.
     */
    private void handleOperateResult(AL_NormalPojoResult results) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(results != null && results.isSuccess()){
            mRootView.showMessage(R.string.bl_success_operate);
            return;
        }
        mRootView.showMessage(R.string.bl_error_operate);
    }

    /**
     * Transport errors use the one-argument convertStatusCode, unlike the invoice and save
     * handlers, which pass application.
     */
    private void handleOperateError(Throwable throwable) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Builds the subscriber shared by every list load. rxErrorHandler is passed to
     * ErrorHandleSubscriber, but onError is overridden below, so failures are shown through the
     * view directly.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> createListSubscriber(boolean isRefresh){
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>> results) {
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                boolean hasMore = false;
                // applyFormList is cleared on refresh only after a successful response, so a
                // failed refresh keeps the rows already shown.
                if (results != null && results.isSuccess()){
                    if(isRefresh){
                        applyFormList.clear();
                    }
                    if(results.getData() != null && results.getData().getRecords() != null){
                        // hasMore is read from the page wrapper only when records is non-null;
                        // otherwise the view is told there is no more to load.
                        hasMore = results.getData().hasMore();

                        // Records that are null, lack a checkDocId, or whose id is already in the
                        // view's selected ids are dropped. For example, records [1, null, blank,
                        // 3] with selected ids {3} add only record 1.
                        for(AL_ApplyFormListBean item : results.getData().getRecords()){
                            if(item == null){
                                continue;
                            }
                            if(LbStrUtil.isBlank(item.getCheckDocId())){
                                continue;
                            }
                            if(!mRootView.getSelectedIds().contains(item.getCheckDocId())) {
                                applyFormList.add(item);
                            }
                        }
                    }
                    // Choose flags are reapplied after merging so rows added by this page reflect
                    // the view's choose map.
                    applyChooseState();
                    mRootView.setButtonsEnabled(true, hasMore);
                    return;
                }
                // Any failed response disables the buttons with no more paging and shows the
                // server message or bl_error_getdata.
                mRootView.setButtonsEnabled(false, false);
                mRootView.showMessage(results != null && LbStrUtil.isNotBlank(results.getMsg()) ? results.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
            }
            @Override
            public void onError(Throwable t){
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                mRootView.setButtonsEnabled(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * Drops the references to injected helpers after the base cleanup; the three injected lists
     * are left as they are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
