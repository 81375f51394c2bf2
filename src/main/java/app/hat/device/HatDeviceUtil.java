/*
 * Static checks that classify a connected hat device from its Bluetooth connection config and the
 * user's registered hat record. Private readers take the app type, manufacturer and model from the
 * config and fall back to a default when the config is null or the field is blank. The public
 * checks compare those values with fixed names, so a null config always yields false or the
 * default.
 */
package app.hat.device;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.project.zz_applibrary.network.bean.LaUserHatPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class HatDeviceUtil {
    /**
     * 根据蓝牙连接配置获取应用类型
     */
    private static final String appType(BlueStrConfig connConfig) {
        // Falls back to "hat", so a null config or a blank app type never counts as "pit".
        return (connConfig != null && LbStrUtil.isNotBlank(connConfig.getAppType())) ? connConfig.getAppType() : "hat";
    }

    /**
     * 根据蓝牙连接配置获取主板厂家
     */
    private static final String manufacture(BlueStrConfig connConfig) {
        // An empty string here makes every hardware check below return false through its blank
        // test.
        return (connConfig != null && LbStrUtil.isNotBlank(connConfig.getManufacture())) ? connConfig.getManufacture() : "";
    }

    /**
     * 根据蓝牙连接配置获取主板型号
     */
    private static final String model(BlueStrConfig connConfig) {
        return (connConfig != null && LbStrUtil.isNotBlank(connConfig.getModel())) ? connConfig.getModel() : "";
    }

    /**
     * 根据蓝牙连接配置获取摄像头设备类型
     */
    public static final String videoDeviceType(BlueStrConfig connConfig) {
        // "-1" is returned when no camera device type is known.
        return (connConfig != null && LbStrUtil.isNotBlank(connConfig.getVideoDeviceType())) ? connConfig.getVideoDeviceType() : "-1";
    }

    /**
     * 应用类型是否是 pit
     *
     * @param conn
     */
    public static final boolean isPit(BlueStrConfig conn) {
        return appType(conn).equals("pit");
    }

    /**
     * 是否是外来的安全帽
     */
    public static final boolean isForeignHat(LaUserHatPojo hatDevice, String macAddress) {
        // Returns true only when both MAC addresses are present and differ. For example, a hat
        // stored with MAC A and checked against MAC B is foreign, unless its hat code is the test
        // code.
        if (hatDevice == null || LbStrUtil.isBlank(hatDevice.getHatMacAddress())) return false;
        if (LbStrUtil.isBlank(macAddress)) return false;
        // 测试帽编号不启用外来帽子功能
        if ("安全帽-YZ-TEST".equals(hatDevice.getHatCode())) return false;
        return !macAddress.equals(hatDevice.getHatMacAddress());
    }

    /**
     * 是否是Z2硬件
     */
    public static final boolean isZ2(BlueStrConfig connConfig) {
        String manufacture = manufacture(connConfig);
        if (LbStrUtil.isBlank(manufacture)) return false;
        // The manufacturer is upper-cased before comparing, so "z2" and "Z2" both match.
        return manufacture.toUpperCase().equals("Z2");
    }

    /**
     * 是否是 ALPS K61平台1G版本
     */
    public static final boolean isAlpsK61(BlueStrConfig connConfig) {
        String manufacture = manufacture(connConfig);
        String model = model(connConfig);
        if (LbStrUtil.isBlank(manufacture) || LbStrUtil.isBlank(model)) return false;
        // The manufacturer match ignores case, but the model string must match exactly, case
        // included.
        return manufacture.toUpperCase().equals("ALPS") && model.equals("k61v1_32_bsp_1g");
    }

    /**
     * 是否是 rd_aqm6816、rd_aqm6811 或 zzx 设备
     */
    public static final boolean isSpecialDevice(BlueStrConfig connConfig) {
        // The zzx flag is read only when the config is non-null, which keeps a null config from
        // throwing.
        return isAlpsAqm6816(connConfig) || isAlpsAqm6811(connConfig) || (connConfig != null && connConfig.isZzx());
    }

    /**
     * 是否是 ALPS rd_aqm6816 硬件
     */
    public static final boolean isAlpsAqm6816(BlueStrConfig connConfig) {
        String manufacture = manufacture(connConfig);
        String model = model(connConfig);
        if (LbStrUtil.isBlank(manufacture) || LbStrUtil.isBlank(model)) return false;
        return manufacture.toUpperCase().equals("ALPS") && model.equals("rd_aqm6816");
    }

    /**
     * 是否是 ALPS rd_aqm6811 硬件
     */
    public static final boolean isAlpsAqm6811(BlueStrConfig connConfig) {
        String manufacture = manufacture(connConfig);
        String model = model(connConfig);
        if (LbStrUtil.isBlank(manufacture) || LbStrUtil.isBlank(model)) return false;
        return manufacture.toUpperCase().equals("ALPS") && model.equals("rd_aqm6811");
    }
}
