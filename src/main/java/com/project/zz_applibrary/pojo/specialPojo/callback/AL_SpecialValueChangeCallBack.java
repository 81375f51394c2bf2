/*
 * Listener with one method that receives the AL_SpecialItemPojo passed to onValueChange.
 */
package com.project.zz_applibrary.pojo.specialPojo.callback;

import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;

public interface AL_SpecialValueChangeCallBack {
    public void onValueChange(AL_SpecialItemPojo pojo);
}
