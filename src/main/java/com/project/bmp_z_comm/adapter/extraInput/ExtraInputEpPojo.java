/*
 * Extra-input row bound to a check log detail entity of type T, also carrying a script string and
 * the row's position in the item list. T is bounded by AL_CheckLogDetailPojo, so
 * getBindCheckLogDetailPojo returns the caller's own subclass without a cast.
 */
package com.project.bmp_z_comm.adapter.extraInput;

import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;

public class ExtraInputEpPojo<T extends AL_CheckLogDetailPojo> extends ExtraInputPojo {
    public ExtraInputEpPojo() {
    }

    private T bindCheckLogDetailPojo; // ep类型的检查，会同步到检查项和检查记录详情项中
    private String javaScriptContent = ""; // 调用的jsp
    /**
     * -1 is never a valid list position, so it marks a row whose index has not been set yet.
     */
    private int epIndex = -1; // 第几个ep项，这个是在rv的item列表中的index

    public T getBindCheckLogDetailPojo() {
        return bindCheckLogDetailPojo;
    }

    public int getEpIndex() {
        return epIndex;
    }

    public String getJavaScriptContent() {
        return javaScriptContent;
    }

    public void setBindCheckLogDetailPojo(T bindCheckLogDetailPojo) {
        this.bindCheckLogDetailPojo = bindCheckLogDetailPojo;
    }

    public void setEpIndex(int epIndex) {
        this.epIndex = epIndex;
    }

    public void setJavaScriptContent(String javaScriptContent) {
        this.javaScriptContent = javaScriptContent;
    }
}
