/*
 * Three edit modes for a field; LaFieldName.edit defaults to TRUE.
 */
package com.project.zz_applibrary.pi.fieldSet.enumBase;

public enum LaEdit {
    TRUE,
    FALSE,
    DEFINE
}
