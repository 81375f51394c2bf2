package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

/**
 * 派单
 */
public class AL_CheckAssignDetailBean implements Serializable {
}
