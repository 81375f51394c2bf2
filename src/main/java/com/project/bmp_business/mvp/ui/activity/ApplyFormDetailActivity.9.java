package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {
    private String pageMode = "bl_page_view";

    @Inject
    ApplyFormDetailPagePojo pagePojo;
    private TextView titleText;
    private LinearLayout contractLayout;
    private LinearLayout contractDateLayout;
    private ImageView deptSealChoose;
    private ImageView contractSignDateRequiredMark;

    public boolean isApprovalMode() {
        return pageMode.equals("bl_page_approval");
    }

    @Override
    public void showPermissionDenied() {
        //设置支付方式
        getApplyChooseDialog().changePageData(pagePojo.getPayMergeApplyList()).show();
    }

    //刷新视图
    public void refreshViews() {
        updateDeviceMaintainViews();
        //设置设备部分
        updateDeviceViews();
    }

    private EditText etRemainPay;
    private LinearLayout payMergeContainer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply carrying an ArrayList under "bl_page_pojo_list" counts as a
        // client pick. A failed check falls through to the later branches and, failing those, to
        // super.
        if (resultCode == RESULT_OK && requestCode == 10100 && data != null//选择客户
                && data.hasExtra("bl_page_pojo_list") && data.getSerializableExtra("bl_page_pojo_list") != null
                && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList pojoObjectList = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
            // Only the first element is used. An empty list or a non-client first item resets the
            // client to a new instance for the current business scope instead of keeping the old
            // one.
            if (pojoObjectList.size() > 0 && pojoObjectList.get(0) != null && pojoObjectList.get(0) instanceof AL_ClientBasePojo) {
                pagePojo.setClientPojo((AL_ClientBasePojo) pojoObjectList.get(0));
            } else {
                pagePojo.setClientPojo(AL_ClientBasePojo.getNewInstance(pagePojo.getBusinessScope()));
            }
            // Dictionary info is rebuilt with the tenant id and name after every client change.
            pagePojo.reInitDictInfo(mPresenter.getTenantId2(), mPresenter.getTenantName2(), true);
            onDownloadError();
        } else if (resultCode == RESULT_OK && requestCode == 10000) {//选择设备
            List<AL_DeviceBasePojo> deviceList = CommDeviceUtil.getInstance().getData();
            // The selection replaces the device list rather than appending to it. Null entries are
            // dropped.
            pagePojo.getDeviceList().clear();
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i) != null) {
                    pagePojo.getDeviceList().add(deviceList.get(i));
                }
            }
            // The shared selection is cleared only after it has been copied into the page data.
            CommDeviceUtil.getInstance().clear();
            pagePojo.initDeviceShowList();//初始化页面展示
            onDownloadError();
            // The amount is reloaded only when auto-calculation is on.
            if (this.pagePojo.isAutoCalculate()) {
                mPresenter.loadCheckAmount();
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 10302) {//选择合并的申请单
            // If the result data fails this check, nothing happens: super is not called.
            if (data != null && data.hasExtra("bl_page_pojo_list")
                    && data.getSerializableExtra("bl_page_pojo_list") != null
                    && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
                ArrayList pojoObjectList = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
                ArrayList<AL_ApplyFormListBean> applyList = new ArrayList<>();
                for (Object item : pojoObjectList) {
                    if (item != null && item instanceof AL_ApplyFormListBean) {
                        AL_ApplyFormListBean bean = (AL_ApplyFormListBean) item;
                        //跳过没有单据号或者就是当前单据的申请单
                        if (LbStrUtil.isBlank(bean.getCheckDocId()) || bean.getCheckDocId().equals(pagePojo.getFormId())) {
                            continue;
                        }
                        applyList.add(bean);
                    }
                }
                // The dialog opens even when every returned form was filtered out.
                getApplyChooseDialog().changePageData(applyList).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
