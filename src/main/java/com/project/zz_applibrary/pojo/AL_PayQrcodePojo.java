/*
 * Pairs an order id with the QR code content for that order; both fields start as null and are set
 * and read only through their plain accessors.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 支付二维码  pojo类
 */
public class AL_PayQrcodePojo implements Serializable {


    private String orderId;
    private String qrCode;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
