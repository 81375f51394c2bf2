/*
 * Serializable holder for three device counts from an application form's checks: passed, failed
 * and rechecked, each an int starting at 0. They are set independently, and nothing here checks
 * them against a total or rejects negative values.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

public class ApplyFormCheckCountPojo implements Serializable {
    private int qualifiedCount = 0; //合格的台数
    private int unqualifiedCount = 0; //不合格的台数
    private int recheckCount = 0;  //复检的数量

    public int getQualifiedCount() {
        return qualifiedCount;
    }

    public int getRecheckCount() {
        return recheckCount;
    }

    public int getUnqualifiedCount() {
        return unqualifiedCount;
    }

    public void setQualifiedCount(int qualifiedCount) {
        this.qualifiedCount = qualifiedCount;
    }

    public void setRecheckCount(int recheckCount) {
        this.recheckCount = recheckCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        this.unqualifiedCount = unqualifiedCount;
    }
}
