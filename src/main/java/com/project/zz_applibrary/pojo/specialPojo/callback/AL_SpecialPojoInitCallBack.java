/*
 * Callback that builds an AL_SpecialItemPojo from a single card string.
 */
package com.project.zz_applibrary.pojo.specialPojo.callback;

import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;

public interface AL_SpecialPojoInitCallBack {
    public AL_SpecialItemPojo init(String strCard);
}
