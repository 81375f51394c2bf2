/*
 * Runs presenters with dynamic-proxy views and models and compares the view calls they make. The
 * view proxy logs each call as its name plus first argument and answers false or null. The model
 * proxy throws on any call, so each refusal here is shown to happen before the model is reached. A
 * last test checks that handing a receive page its own device list back keeps the list's items.
 */
package com.project.bmp_z_comm.mvp.presenter;

import com.project.bmp_z_comm.contract.CheckPlanListModel;
import com.project.bmp_z_comm.contract.EditView;
import com.project.bmp_z_comm.contract.InvoiceModel2;
import com.project.bmp_z_comm.contract.InvoiceSearchView;
import com.project.bmp_z_comm.contract.StateView;
import com.project.bmp_z_comm.contract.UserThirdAccountModel;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_applibrary.pojo.video.VideoFileInfo;
import com.project.zz_applibrary.pojo.video.VideoRecordFileInfo;
import com.project.zz_applibrary.pojo.video.VideoRecordFilePojo;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_applibrary.pojo.video.VideoUploadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules the presenters apply before anything reaches the server: what they refuse (and say), and
 * how the video list's choose-all toggle works.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    /** Calls the view received, as "name:firstArg". A model call fails the test (nothing may be sent). */
    private final List<String> calls = new ArrayList<>();

    /**
     * Every view call is logged in order. Methods returning a primitive boolean get false, because
     * a null returned by the proxy cannot unbox there and would throw; all other methods get null.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args is null for methods without parameters, so such calls are logged as the bare
            // method name.
            calls.add(method.getName() + (args != null && args.length > 0 ? ":" + args[0] : ""));
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T model(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // An AssertionError is unchecked, so the proxy passes it to the presenter's caller as
            // it is and the test fails.
            throw new AssertionError("no request expected, got " + method.getName());
        });
    }

    private static LaUserThirdAccountPojo account(String userId, String type, String name, String pwd) {
        LaUserThirdAccountPojo pojo = new LaUserThirdAccountPojo();
        pojo.setUserId(userId);
        pojo.setThirdPlatformType(type);
        pojo.setThirdPlatformAccount(name);
        pojo.setThirdPlatformPwd(pwd);
        return pojo;
    }

    @Test
    public void thirdAccountSaveNamesTheFirstMissingField() {
        UserThirdAccountListPresenter presenter =
                new UserThirdAccountListPresenter(model(UserThirdAccountModel.class), view(EditView.class));

        // Each call fills in one more field than the one before, so the messages come in order:
        // missing pojo, user, type, account, then password. The last call shows that a password of
        // one space counts as empty.
        presenter.saveThirdAccount(null);
        presenter.saveThirdAccount(account("", "", "", ""));
        presenter.saveThirdAccount(account("1001", "", "", ""));
        presenter.saveThirdAccount(account("1001", "1", "", "pw"));
        presenter.saveThirdAccount(account("1001", "1", "zhang", " "));

        // Exactly one message per call, in call order, and no other view call at all.
        assertEquals(Arrays.asList(
                "showMessage:保存失败,对应对象信息为空",
                "showMessage:保存失败,绑定的用户信息为空",
                "showMessage:保存失败,第三方平台类型为空",
                "showMessage:保存失败,第三方平台账号为空",
                "showMessage:保存失败,第三方平台密码为空"), calls);
    }

    @Test
    public void invoiceSaveAndRemoveRefuseMissingRecords() {
        InvoiceListPresenter presenter =
                new InvoiceListPresenter(model(InvoiceModel2.class), view(InvoiceSearchView.class));

        // A null record gives one message from save and one from remove.
        presenter.saveInvoiceInfo(null);
        presenter.removeInvoiceInfo(null);
        // a record never saved has no bill id, so there is nothing to delete
        presenter.removeInvoiceInfo(new LaInvoiceInfoPojo("100001"));

        assertEquals(Arrays.asList(
                "showMessage:保存失败,相关信息为空",
                "showMessage:删除失败,相关信息为空",
                "showMessage:删除失败,相关信息为空"), calls);
    }

    /**
     * recordedSeconds 0 leaves the record file list unset, giving a task with nothing recorded. A
     * positive value adds one file whose VideoFileInfo carries that value as its last argument.
     */
    private static VideoTaskFilePojo task(String checkLogId, long recordedSeconds) {
        VideoRecordFileInfo info = new VideoRecordFileInfo(checkLogId);
        if (recordedSeconds > 0) {
            VideoRecordFilePojo file = new VideoRecordFilePojo(null);
            file.setVideoFileInfo(new VideoFileInfo("a.mp4", "b.mp4", 2, 1024, recordedSeconds));
            info.setVideoRecordFileList(Collections.singletonList(file));
        }
        VideoTaskFilePojo pojo = new VideoTaskFilePojo(info,
                new VideoUploadInfo().setUploadTenantId("100001").setUploadUserId("1001"));
        pojo.setCheckPlan(new AL_CheckPlanPojo());
        return pojo;
    }

    @Test
    public void videoSyncToggleChoosesAllThenClearsAll() {
        VideoSyncUploadListPresenter presenter =
                new VideoSyncUploadListPresenter(model(CheckPlanListModel.class), view(StateView.class));
        VideoTaskFilePojo first = task("11", 60);
        VideoTaskFilePojo second = task("12", 30);
        // nothing recorded: it can only be deleted, never chosen for upload
        VideoTaskFilePojo empty = task("13", 0);
        // second starts chosen, so the list is partly chosen and isAllChosen is false before the
        // first toggle.
        second.setChoose(true);
        // Items go in through VideoSyncUploadListPresenterMembersInjector instead of a load, so
        // the throwing model proxy is never called.
        VideoSyncUploadListPresenterMembersInjector.injectItems(presenter, new ArrayList<>(Arrays.asList(first, second, empty)));

        assertFalse(presenter.isAllChosen());
        // On a partly chosen list the toggle chooses every uploadable task. empty stays unchosen,
        // yet isAllChosen becomes true, so the check passes over tasks that cannot be chosen.
        presenter.applyToggleChoose(true);
        assertTrue(first.isChoose() && second.isChoose());
        assertFalse(empty.isChoose());
        assertTrue(presenter.isAllChosen());

        // The same toggle on a fully chosen list clears every choice, and neither toggle calls the
        // view.
        presenter.applyToggleChoose(true);
        assertFalse(first.isChoose() || second.isChoose());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void receiveDevicesHandedBackToTheirPageAreKept() {
        CheckReceiveDetailPagePojoSsc page = new CheckReceiveDetailPagePojoSsc();
        ArrayList<ApplyFormDeviceInfoPojoSsc> devices = page.getDeviceList();
        devices.add(new ApplyFormDeviceInfoPojoSsc());

        // The list passed in is the same object getDeviceList returned; its one item must still be
        // there, so setting the list from itself must not empty it.
        page.setDeviceList(devices);

        assertEquals(1, page.getDeviceList().size());
    }
}
