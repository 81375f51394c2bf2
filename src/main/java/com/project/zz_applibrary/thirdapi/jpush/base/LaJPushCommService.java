/*
 * Empty subclass of the JPush JCommonService that adds no behavior of its own.
 */
package com.project.zz_applibrary.thirdapi.jpush.base;

import cn.jpush.android.service.JCommonService;

public class LaJPushCommService extends JCommonService {
}
