/*
 * Tests GoToUtil, reached through getInstance, whose init takes the callback that builds the
 * Intents for other parts' pages. Each goto method gets a Context and an Intent consumer. The test
 * collects what reaches the consumer in opened and reads the latest toast to see why a jump
 * failed. Pages answers each call with an Intent carrying the given id, or null for "no-page", and
 * records in asked the business code that gotoApplyDetail receives. Order matters: init(null) runs
 * first, and init(new Pages()) then replaces it on the same instance.
 */
package com.project.bmp_z_comm.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.project.zz_applibrary.db.util.AL_UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Page jumps between parts go through the callback that the app registers: without it, or when it
 * has no page, the caller gets no Intent and the user a toast; a new apply form opens under the
 * business code "1" when the user has no business scope.
 */
@RunWith(RobolectricTestRunner.class)
public class GoToUtilTest {

    /**
     * Intents in the order they reached the consumer; index 1 is the apply-add Intent.
     */
    private final List<Intent> opened = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();

    @Test
    public void jumpsNeedTheRegisteredCallbackAndItsPage() {
        // Built but not created; it is only used as a Context and for toasts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // Clears any callback already set on the instance, so the first jump really runs with
        // none.
        GoToUtil.getInstance().init(null);
        GoToUtil.getInstance().gotoCheckTaskDetail(activity, "12", opened::add);
        assertTrue(opened.isEmpty());
        assertEquals("页面跳转失败！尚未注册跳转回调", ShadowToast.getTextOfLatestToast());

        GoToUtil.getInstance().init(new Pages());
        GoToUtil.getInstance().gotoCheckTaskDetail(activity, "12", opened::add);
        // For "no-page" Pages returns null, so nothing reaches the consumer, opened keeps one
        // entry, and the "page not found" toast replaces the earlier one.
        GoToUtil.getInstance().gotoReportDetail(activity, "no-page", opened::add);
        assertEquals(1, opened.size());
        assertEquals("12", opened.get(0).getStringExtra("id"));
        assertEquals("页面跳转失败！未找到对应的页面", ShadowToast.getTextOfLatestToast());

        // a user without business scopes adds a form of business code 1
        assertTrue(AL_UserUtil.getInstance().getBusinessScopeList().isEmpty());
        // Goes through gotoApplyDetail with code "1", which is the last entry in asked. The Intent
        // from Pages carries only "id", so the title and page-tag extras checked below are added
        // by GoToUtil.
        GoToUtil.getInstance().gotoApplyAdd(activity, opened::add);
        assertEquals("1", asked.get(asked.size() - 1));
        Intent add = opened.get(1);
        assertEquals("新增申请", add.getStringExtra("bl_page_title"));
        assertEquals("bl_page_add", add.getStringExtra("bl_page_tag"));
    }

    private class Pages implements GoToUtil.GoToCallBack {
        private Intent page(String id) {
            // null for "no-page", otherwise a new Intent carrying the id under "id".
            return id.equals("no-page") ? null : new Intent().putExtra("id", id);
        }

        @Override
        public Intent gotoApplyDetail(Context fContext, String _busCode, String fData) {
            // Records each business code asked for, so the test can check the fallback code.
            asked.add(_busCode);
            return page(_busCode);
        }

        @Override
        public Intent gotoCheckTaskDetail(Context fContext, String fLeCheckId) {
            return page(fLeCheckId);
        }

        @Override
        public Intent gotoCheckReceiveDetail(Context fContext, String fLeCheckId, String fAreaType) {
            return page(fLeCheckId);
        }

        @Override
        public Intent gotoReformTaskDetail(Context fContext, String fLeCheckId) {
            return page(fLeCheckId);
        }

        @Override
        public Intent gotoReportDetail(Context fContext, String fReportId) {
            return page(fReportId);
        }

        @Override
        public Intent gotoReportReviseDetail(Context fContext, String fReportId) {
            return page(fReportId);
        }

        @Override
        public Intent gotoClientList(Context fContext, String fData) {
            return page(fData);
        }

        @Override
        public Intent gotoQrcode(Context fContext) {
            return page("qr");
        }
    }
}
