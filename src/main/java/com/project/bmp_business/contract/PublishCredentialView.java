/*
 * A view contract that takes the same types SystemInfoModel returns: one LaPublishInformPojo
 * notice and a list of LaUserCredentialPojo entries.
 */
package com.project.bmp_business.contract;

import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_applibrary.pojo.LaUserCredentialPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface PublishCredentialView extends BL_View {
    // 展示系统公告
    void showPublishInform(LaPublishInformPojo signResult);

    // 展示岗位证书到期的岗位名称
    void showCredentialList(List<LaUserCredentialPojo> resultList);
}
