/*
 * Contract for printer back ends: print one text line at an alignment value.
 */
package com.project.zz_baselibrary.blue.print;

public interface BL_PrinterManager {


    public void printStrWithAlign(String info, int alignType);

}
