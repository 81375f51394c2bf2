/*
 * Subclass of ExtraInputPojo that adds no fields of its own.
 */
package com.project.bmp_z_comm.adapter.extraInput;

public class ExtraInputCheckPojo extends ExtraInputPojo {
}
