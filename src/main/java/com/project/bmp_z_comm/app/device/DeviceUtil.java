/*
 * Static helpers that create a device entity for a numeric check type and classify devices by
 * subclass and by report result. The result checks come in two identical overload sets, one for
 * LaDeviceBase and one for AL_DeviceBasePojo. Each check returns false for a null device, a device
 * with no report, or a blank result, and otherwise compares the result code as a string.
 */
package com.project.bmp_z_comm.app.device;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class DeviceUtil {

    /**
     * 按检查类型创建设备对象，未知类型默认为 LaDeviceLfn
     */
    public static final LaDeviceBase deviceInit(int checkType) {
        //检查类型
        if (checkType == 1) {
            return new LaDeviceLfn();
        } else if (checkType == 2) {
            return new LaDeviceLfs();
        } else if (checkType == 3) {
            return new LaDeviceBoi();
        } else if (checkType == 4) {
            return new LaDevicePpp();
        } else if (checkType == 5) {
            return new LaDevicePpi();
        } else if (checkType == 6) {
            return new LaDeviceVps();
        } else if (checkType == 9) {
            return new LaDeviceFc();
        }
        // Any check type without its own branch, such as 7, 8 or 0, falls back to LaDeviceLfn like
        // type 1, so the result is never null.
        return new LaDeviceLfn();
    }

    /**
     * 是否为 Boi、Ppp、Ppi、Vps 类设备
     */
    public static final boolean isBp(LaDeviceBase device) {
        // A null device is not an instance of any type, so it returns false.
        if (device instanceof LaDeviceBoi) {
            return true;
        }
        if (device instanceof LaDevicePpp) {
            return true;
        }
        if (device instanceof LaDevicePpi) {
            return true;
        }
        if (device instanceof LaDeviceVps) {
            return true;
        }
        return false;
    }

    /**
     * 是否有结果
     */
    public static final boolean isDeviceHasReport(LaDeviceBase pojo) {
        if (pojo == null) {
            return false;
        }
        return pojo.isReport();
    }

    /**
     * 是否有结果并且检测结果为合格
     */
    public static final boolean isDeviceReportResultQuality(LaDeviceBase pojo) {
        if (pojo == null) {
            return false;
        }
        if (!isDeviceHasReport(pojo)) {
            return false;
        }
        // A blank result counts as no result even when isReport is true.
        if (LbStrUtil.isBlank(pojo.getReportResult())) {
            return false;
        }
        // Codes "1", "4" and "5" count here. Because "5" also passes the reform check, callers
        // that need to tell the two apart must test the reform case first.
        if (pojo.getReportResult().equals("1") ||
                pojo.getReportResult().equals("4") ||
                pojo.getReportResult().equals("5")) {
            return true;
        }
        return false;
    }

    /**
     * 是否有结果并且检测结果为不合格
     */
    public static final boolean isDeviceReportResultQualityNot(LaDeviceBase pojo) {
        if (pojo == null) {
            return false;
        }
        if (!isDeviceHasReport(pojo)) {
            return false;
        }
        if (LbStrUtil.isBlank(pojo.getReportResult())) {
            return false;
        }
        // Only code "2" counts. A code such as "3" passes none of the three result checks.
        if (pojo.getReportResult().equals("2")) {
            return true;
        }
        return false;
    }

    /**
     * 是否有结果并且检测结果为整改后合格
     */
    public static final boolean isDeviceReportResultQualityReform(LaDeviceBase pojo) {
        if (pojo == null) {
            return false;
        }
        if (!isDeviceHasReport(pojo)) {
            return false;
        }
        if (LbStrUtil.isBlank(pojo.getReportResult())) {
            return false;
        }
        // A "5" result is true both here and in isDeviceReportResultQuality.
        if (pojo.getReportResult().equals("5")) {
            return true;
        }
        return false;
    }

    /**
     * Overload for AL_DeviceBasePojo with the same null and report rules as the LaDeviceBase
     * version.
     */
    public static final boolean isDeviceHasReport(AL_DeviceBasePojo pojo) {
        if (pojo == null) {
            return false;
        }
        return pojo.isReport();
    }

    /**
     * Uses the same code set as the LaDeviceBase overload; changing the codes in one set and not
     * the other would make the two entity types disagree.
     */
    public static final boolean isDeviceReportResultQuality(AL_DeviceBasePojo pojo) {
        if (pojo == null) {
            return false;
        }
        if (!isDeviceHasReport(pojo)) {
            return false;
        }
        if (LbStrUtil.isBlank(pojo.getReportResult())) {
            return false;
        }
        if (pojo.getReportResult().equals("1") ||
                pojo.getReportResult().equals("4") ||
                pojo.getReportResult().equals("5")) {
            return true;
        }
        return false;
    }

    public static final boolean isDeviceReportResultQualityNot(AL_DeviceBasePojo pojo) {
        if (pojo == null) {
            return false;
        }
        if (!isDeviceHasReport(pojo)) {
            return false;
        }
        if (LbStrUtil.isBlank(pojo.getReportResult())) {
            return false;
        }
        // Non-qualified means code "2" only, for this entity type as well.
        if (pojo.getReportResult().equals("2")) {
            return true;
        }
        return false;
    }

    public static final boolean isDeviceReportResultQualityReform(AL_DeviceBasePojo pojo) {
        if (pojo == null) {
            return false;
        }
        if (!isDeviceHasReport(pojo)) {
            return false;
        }
        if (LbStrUtil.isBlank(pojo.getReportResult())) {
            return false;
        }
        if (pojo.getReportResult().equals("5")) {
            return true;
        }
        return false;
    }
}
