/*
 * Holds one invoice-title search result: an enterprise name that defaults to an empty string.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 发票抬头搜索列表项
 */
public class AL_InvoiceSearchListPojo implements Serializable {
    private String enterpriseName = "";//企业名称（发票抬头）

    public String getEnterpriseName() {
        return enterpriseName;
    }
}
