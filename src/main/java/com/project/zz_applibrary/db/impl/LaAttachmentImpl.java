/*
 * Manages attachment rows through the shared base DAO. An attachment is identified by its file
 * upload id or its app UUID. Lookup, delete and update all match rows where either id equals the
 * given value, then optionally narrow them by business id, file type and submit flag.
 * saveAttachment upserts by first listing rows that match either id, then updating them or
 * inserting the pojo.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.LaAttachmentDao;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

//附件
public class LaAttachmentImpl extends BL_BaseDaoImpl<LaAttachmentPojo> implements LaAttachmentDao {

    public LaAttachmentImpl(Context context) {
        super(new AL_DBHelper(context), LaAttachmentPojo.class);
    }

    @Override
    public void deleteAttachment(String fileUploadId, String appUuid, String busId, String fileType, String isSubmit) {
        // Each condition and its bind value are appended in step, so placeholders and values stay
        // aligned. Arguments rejected by BL_StringUtil.isValidString add nothing; if all are
        // rejected, delete gets a null selection and no condition.
        StringBuilder selectionSb = new StringBuilder();
        List<String> selectionArgsList = new ArrayList();
        if (BL_StringUtil.isValidString(fileUploadId) || BL_StringUtil.isValidString(appUuid)) {
            // The always-false 1 = 2 opens the id group, so each following id can be added as OR X
            // = ? without a special first case. The group then matches a row by either id.
            selectionSb.append(" ( 1 = 2 ");
            if (BL_StringUtil.isValidString(fileUploadId)) {
                selectionSb.append(" OR FILE_UPLOAD_ID = ? ");
                selectionArgsList.add(fileUploadId);
            }
            if (BL_StringUtil.isValidString(appUuid)) {
                selectionSb.append(" OR APP_UUID = ? ");
                selectionArgsList.add(appUuid);
            }
            selectionSb.append(" ) AND ");
        }
        if (BL_StringUtil.isValidString(busId)) {
            selectionSb.append(" BUS_ID = ? AND ");
            selectionArgsList.add(busId);
        }
        if (BL_StringUtil.isValidString(fileType)) {
            selectionSb.append(" FILE_TYPE = ? AND ");
            selectionArgsList.add(fileType);
        }
        if (BL_StringUtil.isValidString(isSubmit)) {
            selectionSb.append(" IS_SUBMIT = ? AND ");
            selectionArgsList.add(isSubmit);
        }
        String selection = null;
        if (BL_StringUtil.isValidString(selectionSb.toString())) {
            if (selectionSb.toString().endsWith("AND ")) {
                selection = selectionSb.substring(0, selectionSb.lastIndexOf("AND "));
            }
        }
        String selectionArgs[] = null;
        if (selectionArgsList.size() > 0) {
            selectionArgs = new String[selectionArgsList.size()];
            for (int index = 0; index < selectionArgsList.size(); index++) {
                selectionArgs[index] = selectionArgsList.get(index);
            }
        }
        delete(selection, selectionArgs);
    }

    @Override
    public List<LaAttachmentPojo> getAttachmentList(String fileUploadId, String appUuid, String busId, String fileType, String isSubmit) {
        // For fileUploadId "10", appUuid "u1" and fileType "img", the result is " ( 1 = 2  OR
        // FILE_UPLOAD_ID = ?  OR APP_UUID = ?  ) AND  FILE_TYPE = ? " with args 10, u1, img once
        // the trailing AND is cut.
        StringBuilder selectionSb = new StringBuilder("");
        List<String> selectionArgsList = new ArrayList();
        if (BL_StringUtil.isValidString(fileUploadId) || BL_StringUtil.isValidString(appUuid)) {
            selectionSb.append(" ( 1 = 2 ");
            if (BL_StringUtil.isValidString(fileUploadId)) {
                selectionSb.append(" OR FILE_UPLOAD_ID = ? ");
                selectionArgsList.add(fileUploadId);
            }
            if (BL_StringUtil.isValidString(appUuid)) {
                selectionSb.append(" OR APP_UUID = ? ");
                selectionArgsList.add(appUuid);
            }
            selectionSb.append(" ) AND ");
        }
        if (BL_StringUtil.isValidString(busId)) {
            selectionSb.append(" BUS_ID = ? AND ");
            selectionArgsList.add(busId);
        }
        if (BL_StringUtil.isValidString(fileType)) {
            selectionSb.append(" FILE_TYPE = ? AND ");
            selectionArgsList.add(fileType);
        }
        if (BL_StringUtil.isValidString(isSubmit)) {
            selectionSb.append(" IS_SUBMIT = ? AND ");
            selectionArgsList.add(isSubmit);
        }
        String selection = null;
        if (BL_StringUtil.isValidString(selectionSb.toString())) {
            if (selectionSb.toString().endsWith("AND ")) {
                selection = selectionSb.substring(0, selectionSb.lastIndexOf("AND "));
            }
        }
        String selectionArgs[] = null;
        if (selectionArgsList.size() > 0) {
            selectionArgs = new String[selectionArgsList.size()];
            for (int index = 0; index < selectionArgsList.size(); index++) {
                selectionArgs[index] = selectionArgsList.get(index);
            }
        }
        return query(null, selection, selectionArgs, null, null, null, null);
    }

    @Override
    public void saveAttachment(LaAttachmentPojo laAttachmentPojo) {
        if (laAttachmentPojo == null) {
            return;
        }
        // Attachments for which both isAppNetIdValid and isAppLocalIdValid report false are never
        // written.
        if (!laAttachmentPojo.isAppNetIdValid() && !laAttachmentPojo.isAppLocalIdValid()) {
            return;
        }
        // Only the two ids take part in the lookup. Business id, file type and submit flag are
        // passed as null, so they do not narrow it.
        List<LaAttachmentPojo> attachmentList = getAttachmentList(laAttachmentPojo.getFileUploadIdStr(), laAttachmentPojo.getAppUuid(), null, null, null);
        if (attachmentList != null && attachmentList.size() > 0) {
            // The update uses the same either-id match as the lookup, so every row sharing the
            // upload id or the UUID is overwritten with this pojo.
            updateAttachmentById(laAttachmentPojo, laAttachmentPojo.getFileUploadIdStr(), laAttachmentPojo.getAppUuid());
        } else {
            add(laAttachmentPojo);
        }
    }

    /**
     * Writes the pojo over the rows matching fileUploadId or appUuid. It returns without writing
     * when neither id is accepted by BL_StringUtil.isValidString.
     */
    private void updateAttachmentById(LaAttachmentPojo laAttachmentPojo, String fileUploadId, String appUuid) {
        if (laAttachmentPojo == null) {
            return;
        }
        if (!BL_StringUtil.isValidString(fileUploadId) && !BL_StringUtil.isValidString(appUuid)) {
            return;
        }
        StringBuilder selectionSb = new StringBuilder();
        List<String> selectionArgsList = new ArrayList();
        // The guard above ensures at least one id is usable, so this group is always added and
        // selection is never null.
        if (BL_StringUtil.isValidString(fileUploadId) || BL_StringUtil.isValidString(appUuid)) {
            selectionSb.append(" ( 1 = 2 ");
            if (BL_StringUtil.isValidString(fileUploadId)) {
                selectionSb.append(" OR FILE_UPLOAD_ID = ? ");
                selectionArgsList.add(fileUploadId);
            }
            if (BL_StringUtil.isValidString(appUuid)) {
                selectionSb.append(" OR APP_UUID = ? ");
                selectionArgsList.add(appUuid);
            }
            selectionSb.append(" ) AND ");
        }
        String selection = null;
        if (BL_StringUtil.isValidString(selectionSb.toString())) {
            if (selectionSb.toString().endsWith("AND ")) {
                selection = selectionSb.substring(0, selectionSb.lastIndexOf("AND "));
            }
        }
        String selectionArgs[] = null;
        if (selectionArgsList.size() > 0) {
            selectionArgs = new String[selectionArgsList.size()];
            for (int index = 0; index < selectionArgsList.size(); index++) {
                selectionArgs[index] = selectionArgsList.get(index);
            }
        }
        update(laAttachmentPojo, selection, selectionArgs);
    }

}
