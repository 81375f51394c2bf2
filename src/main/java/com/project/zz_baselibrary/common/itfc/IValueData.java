/*
 * Serializable contract for an object that exposes one string value.
 */
package com.project.zz_baselibrary.common.itfc;

import java.io.Serializable;

public interface IValueData extends Serializable {
    String getValue();
}
