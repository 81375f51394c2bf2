/*
 * A view contract for app updates and account switching. It shows version info or no-update, and
 * the lists of identities and child accounts.
 */
package com.project.bmp_business.contract;

import com.project.bmp_business.widget.AppUpdateDialog;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface UpdateView extends BL_View {
    void showUpdateInfo(AL_VersionInfoPojo versionInfo);

    void showNoUpdate();

    void showIdentityList(List<AL_IdentityPojo> identityPojos);

    void showAccountList(List<LaAccountPojo> laAccountPojos);

    /**
     * Hands out the dialog the view holds, so the caller can act on it while the update is shown.
     */
    AppUpdateDialog getUpdateDialog();

}
