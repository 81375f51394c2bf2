/*
 * Wraps the attachment DAO with checked lookups, saves and deletes of local attachment records.
 * Each DAO query takes five positional filters: upload id, local uuid, business id, business type
 * and submit flag. Each method fills the filters it uses and passes empty strings or nulls for the
 * rest. A record can be saved or deleted on its own only if its upload id or its local uuid is
 * valid. A record with neither is refused with a logged error instead of an exception. The
 * file-object overload converts to an attachment and then runs the same checks.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaAttachmentDao;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.impl.LaAttachmentImpl;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.util.ArrayList;
import java.util.List;

public class AL_AttachmentUtil {
    /**
     * Created lazily by getInstance; the DAO is built from the application context.
     */
    private static AL_AttachmentUtil instance;

    private LaAttachmentDao attachmentDao;

    public static synchronized AL_AttachmentUtil getInstance() {
        if (instance == null) {
            instance = new AL_AttachmentUtil();
        }
        return instance;
    }

    public AL_AttachmentUtil() {
        attachmentDao = new LaAttachmentImpl(BL_Application.getApplication().getApplicationContext());
    }

    public void deleteAttachment(LaAttachmentPojo attachment) {
        if (attachment == null) {
            AppRoot.logError("移除本地附件失败...", new Throwable("attachment对象为null"));
            return;
        }
        // With both ids invalid no row can be targeted, so nothing is deleted.
        if (!attachment.isAppNetIdValid() && !attachment.isAppLocalIdValid()) {
            AppRoot.logError("移除本地附件失败...", new Throwable("attachment对应唯一标识(fileUploadId与appUuid)均为null"));
            return;
        }
        // Deletes by the record's upload id and uuid, leaving the business filters null.
        attachmentDao.deleteAttachment(attachment.getFileUploadIdStr(), attachment.getAppUuid(), null, null, null);
    }

    /**
     * 通过fileUploadId获取本地附件
     *
     * @param appNetId
     */
    public LaAttachmentPojo getAttachmentById(String appNetId) {
        if (!BL_StringUtil.isValidString(appNetId)) {
            AppRoot.logError("获取本地附件失败...", new Throwable("fileUploadId为null"));
            return null;
        }
        // Only the first filter is set and the others are empty strings; the first match is
        // returned, or null when there is none.
        List<LaAttachmentPojo> daoList = attachmentDao.getAttachmentList(appNetId, "", "", "", "");
        return daoList == null || daoList.size() <= 0 ? null : daoList.get(0);
    }

    /**
     * 通过uuid获取本地附件
     *
     * @param appUuid
     * @return
     */
    public LaAttachmentPojo getAttachmentByUuid(String appUuid) {
        if (!BL_StringUtil.isValidString(appUuid)) {
            AppRoot.logError("获取本地附件失败...", new Throwable("appUuid为null"));
            return null;
        }
        List<LaAttachmentPojo> daoList = attachmentDao.getAttachmentList("", appUuid, "", "", "");
        return daoList == null || daoList.size() <= 0 ? null : daoList.get(0);
    }

    /**
     * 通过业务id和业务类型获取本地附件
     *
     * @param busId
     * @param busType
     * @return
     */
    public List<LaAttachmentPojo> getAttachmentList(String busId, String busType) {
        if (LbStrUtil.isBlank(busId) || LbStrUtil.isBlank(busType)) {
            AppRoot.logError("获取本地附件失败...", new Throwable("busId为null 或 busType为null"));
            return new ArrayList<>();
        }
        // Queries by business id and type; a null DAO result becomes an empty list so callers can
        // iterate without a null check.
        List<LaAttachmentPojo> daoList = attachmentDao.getAttachmentList("", "", busId, busType, "");
        daoList = daoList == null ? new ArrayList<LaAttachmentPojo>() : daoList;
        return daoList;
    }

    /**
     * 通过业务id和业务类型获取未上交的本地附件
     *
     * @param busId
     * @param busType
     * @return
     */
    public List<LaAttachmentPojo> getAttachmentListWaitSubmit(String busId, String busType) {
        if (LbStrUtil.isBlank(busId) || LbStrUtil.isBlank(busType)) {
            AppRoot.logError("获取本地附件失败...", new Throwable("busId为null 或 busType为null"));
            return new ArrayList<>();
        }
        // The "0" submit filter is the only difference from getAttachmentList.
        List<LaAttachmentPojo> daoList = attachmentDao.getAttachmentList("", "", busId, busType, "0");
        daoList = daoList == null ? new ArrayList<LaAttachmentPojo>() : daoList;
        return daoList;
    }

    /**
     * Null or empty lists return at once; null elements are skipped and every other element goes
     * through the single-record save with its id checks.
     */
    public void saveAttachment(List<LaAttachmentPojo> attachments) {
        if (attachments == null) {
            return;
        }
        if (attachments.size() <= 0) {
            return;
        }
        for (LaAttachmentPojo attachment : attachments) {
            if (attachment == null) {
                continue;
            }
            saveAttachment(attachment);
        }
    }

    /**
     * 本地附件交互接口
     *
     * @param attachment
     */
    public void saveAttachment(LaFilePojo attachment) {
        // A null file, or one whose edit tag is FILE_TAG_ADD, is not stored. Any other file is
        // converted to an attachment first.
        if (attachment != null && attachment.getFileEditTag() != LaFilePojo.FILE_TAG_ADD) {
            saveAttachment(attachment.toAttachment());
        }
    }

    /**
     * 通过业务id和业务类型删除本地附件
     *
     * @param busId
     * @param busType
     */
    public void deleteAttachment(String busId, String busType) {
        deleteAttachment(busId, busType, null);
    }

    /**
     * 通过业务id和业务类型删除本地附件
     *
     * @param busId
     * @param busType
     */
    public void deleteAttachment(String busId, String busType, String isSubmit) {
        // Uses isValidString here, while the getters use LbStrUtil.isBlank, so the two may reject
        // different inputs.
        if (!BL_StringUtil.isValidString(busId) || !BL_StringUtil.isValidString(busType)) {
            AppRoot.logError("移除本地附件失败...", new Throwable("busId为null 或 busType为null"));
            return;
        }
        // Only the business filters and the optional submit flag are set.
        attachmentDao.deleteAttachment(null, null, busId, busType, isSubmit);
    }

    /**
     * 保存本地附件
     *
     * @param attachment
     */
    public void saveAttachment(LaAttachmentPojo attachment) {
        if (attachment == null) {
            AppRoot.logError("保存本地附件失败...", new Throwable("attachment对象为null"));
            return;
        }
        if (!attachment.isAppNetIdValid() && !attachment.isAppLocalIdValid()) {
            AppRoot.logError("保存本地附件失败...", new Throwable("attachment对应唯一标识(fileUploadId与appUuid)均为null"));
            return;
        }
        // Reached only after the null and identity checks above.
        attachmentDao.saveAttachment(attachment);
    }
}
