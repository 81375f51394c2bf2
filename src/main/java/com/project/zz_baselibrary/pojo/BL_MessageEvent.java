/*
 * Event object sent through EventBus. A string messageId lets receivers tell messages apart, and
 * an optional entity of type T carries the payload. The one-argument constructor leaves entity
 * null, so getEntity returns null for events that carry only an id.
 */
package com.project.zz_baselibrary.pojo;

/**
 * EventBus 对象
 */
public class BL_MessageEvent<T> {

    //信息标识id
    private String messageId = "";

    //业务对象
    private T entity;

    //方法
    public BL_MessageEvent(String messageId) {
        this.messageId = messageId;
    }

    public BL_MessageEvent(String messageId, T entity) {
        this.messageId = messageId;
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /*************************************************************
     *                      get   set  结束
     *************************************************************/

}
