/*
 * Holds one row of TB_DEVICE_BOI on top of LaDeviceBp, with six String fields each bound to a
 * column by @BL_Column and labelled by @LaFieldName and @LaSort. Every showId equals its Java
 * field name, and every sort value equals its //region label, rising by 10 from 1000 to 1050. The
 * two date fields also carry @LaDate. An instance initializer sets device species 3 on every new
 * object.
 */
package com.project.zz_applibrary.db.entity.device;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBp;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 锅炉: Boiler
 */

@BL_Table(name = "TB_DEVICE_BOI")
public class LaDeviceBoi extends LaDeviceBp {

    //region 1000

    @BL_Column(name = "DEVICE_NAME")
    @LaFieldName(name = "设备名称", showId = "deviceName")
    @LaSort(sort = 1000)
    private String deviceName;

    /**
     * 设备名称
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    //endregion


    //region 1010

    @BL_Column(name = "PRODUCT_NO")
    @LaFieldName(name = "产品编号", showId = "productNo")
    @LaSort(sort = 1010)
    private String productNo;

    /**
     * 产品编号
     */
    public String getProductNo() {
        return productNo;
    }

    /**
     * Stores the value without any check, so null and empty strings pass through. The blank line
     * inside the body has no effect.
     */
    public void setProductNo(String productNo) {

        this.productNo = productNo;
    }

    //endregion


    //region 1020

    @BL_Column(name = "USE_ADDR")
    @LaFieldName(name = "设备使用地点", showId = "useAddr")
    @LaSort(sort = 1020)
    private String useAddr;

    /**
     * 设备使用地点
     */
    public String getUseAddr() {
        return useAddr;
    }

    /**
     * useAddr appears in this class but has no counterpart among the columns of AL_DeviceYlrqPojo.
     */
    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    //endregion


    //region 1030

    @BL_Column(name = "PRODUCER")
    @LaFieldName(name = "制造单位", showId = "producer")
    @LaSort(sort = 1030)
    private String producer;

    /**
     * 制造单位
     */
    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    //endregion


    //region 1040

    @BL_Column(name = "PRODUCER_DATE")
    @LaFieldName(name = "制造日期", showId = "producerDate")
    @LaSort(sort = 1040)
    @LaDate
    private String producerDate;

    /**
     * 制造日期
     */
    public String getProducerDate() {
        // Returned exactly as stored. The @LaDate on the field causes no parsing or formatting in
        // this getter.
        return producerDate;
    }

    public void setProducerDate(String producerDate) {
        this.producerDate = producerDate;
    }

    //endregion


    //region 1050

    @BL_Column(name = "LAST_CHECK_DATE")
    @LaFieldName(name = "上次检验日期", showId = "lastCheckDate")
    @LaSort(sort = 1050)
    @LaDate
    private String lastCheckDate;

    /**
     * 上次检验日期
     */
    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    //endregion


    {
        // Runs on each construction after the LaDeviceBp constructor, so every new object carries
        // species 3 rather than the 6 that AL_DeviceYlrqPojo sets.
        setDeviceSpecies(3);
    }

    /**
     * 获取新实例
     *
     * @return LaDeviceBoi
     */
    public static LaDeviceBoi getNewInstance() {
        // Only calls the no-argument constructor, so the result already has species 3 and all six
        // of its own fields null.
        return new LaDeviceBoi();
    }


}
