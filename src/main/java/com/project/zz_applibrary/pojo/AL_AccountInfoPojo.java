/*
 * Serializable class with no fields whose init method has an empty body.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

public class AL_AccountInfoPojo implements Serializable {

    public void init(AL_AccountInfoPojo tmpPojo) {
    }
}
