/*
 * View callbacks for punching: enable or disable it, show one punch with its files, and redraw the
 * calendar.
 */
package com.project.bmp_business.contract;

import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface PunchView extends BL_View {
    void setPunchEnabled(boolean enabled);

    void showPunchDetail(AL_PunchPojo punch, List<LaFilePojo> list);

    void refreshPunchCalendar();
}
