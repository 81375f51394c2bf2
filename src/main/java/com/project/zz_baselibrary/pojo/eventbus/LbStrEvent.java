/*
 * Serializable payload pairing a message id with one string entity; the one-argument constructor
 * leaves the entity null until setEntity is called.
 */
package com.project.zz_baselibrary.pojo.eventbus;

import java.io.Serializable;

/**
 * 普通字符串传递
 */

public class LbStrEvent implements Serializable {
	/**
	 * Both constructors replace this empty-string default with whatever they receive.
	 */
	private String messageId = "";
	private String entity;

	public LbStrEvent(String messageId) {
		this.messageId = messageId;
	}

	public String getEntity() {
		return entity;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public LbStrEvent(String messageId, String entity) {
		this.messageId = messageId;
		this.entity = entity;
	}
}
