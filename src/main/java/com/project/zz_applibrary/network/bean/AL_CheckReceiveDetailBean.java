package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 接待单详情
 */

public class AL_CheckReceiveDetailBean implements Serializable {
}
