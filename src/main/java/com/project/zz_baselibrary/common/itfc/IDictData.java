/*
 * Serializable contract for a dictionary entry that exposes a code and a name.
 */
package com.project.zz_baselibrary.common.itfc;

import java.io.Serializable;

/**
 * Object#equals/toString方法最好重写此`IDate`类，然后再重写定义的类
 */
public interface IDictData extends Serializable {
    String getDictCode();

    String getDictName();
}
