package com.project.zz_baselibrary.pojo;

import java.io.Serializable;

/**
 * 基础类  单个对象的 返回结果
 */
public class BL_NetPojoResult implements Serializable {

}
