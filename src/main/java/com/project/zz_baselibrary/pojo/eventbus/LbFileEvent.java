/*
 * Serializable payload pairing a message id with a list position and a file path, read and written
 * through plain accessors that do no validation.
 */
package com.project.zz_baselibrary.pojo.eventbus;

import java.io.Serializable;

/**
 * 文件传递
 */

public class LbFileEvent implements Serializable {
	/**
	 * The empty-string default only lasts until construction, because both constructors overwrite
	 * it with their argument, which may be null.
	 */
	private String messageId = "";
	private int indexInList;

	private String filePath;

	public LbFileEvent(String messageId){
		this.messageId = messageId;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getIndexInList() {
		return indexInList;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setIndexInList(int indexInList) {
		this.indexInList = indexInList;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public LbFileEvent(String messageId, int indexInList, String filePath) {
		this.messageId = messageId;
		this.indexInList = indexInList;
		this.filePath = filePath;
	}
}
