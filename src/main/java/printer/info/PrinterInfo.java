/*
 * Holds one printer's version strings, print-head and accuracy numbers, and feature flags as
 * mutable fields with plain getters and setters. New objects and reset() use the same defaults: -1
 * for most numbers and versions, -3 for supportGetPrinterInfo, and false for flags. The static
 * INSTANCE is set to -3 values instead. copyFrom overwrites every field from another object, and
 * the two numeric version getters parse the stored strings on each call, so they can throw on text
 * that is not a number.
 */
package printer.info;

public class PrinterInfo {
    /**
     * One mutable object shared by all code in the process; a setter or copyFrom call on it
     * changes what every other reader sees.
     */
    public static final PrinterInfo INSTANCE;

    // Shared default instance; its fields carry the "-3" placeholder values
    static {
        // Construction runs the field initializers first, so these setters overwrite the -1
        // defaults; densityAdjustable is not touched and stays false.
        PrinterInfo printerInfo = new PrinterInfo();
        INSTANCE = printerInfo;
        printerInfo.setPrinterSoftwareVersion("-3");
        printerInfo.setPrinterHardwareVersion("-3");
        printerInfo.setPrintHeadAlignment(-3);
        printerInfo.setPrintingAccuracy(-3);
        printerInfo.setPrinterHeadWidth(-3);
        printerInfo.setPrinterSupportWriteRfid(false);
        printerInfo.setSupportRfid(false);
        printerInfo.setSupportGetPrinterInfo(-3);
    }

    /**
     * These initial values must match the ones in reset(), which writes the same nine fields.
     */
    private String printerSoftwareVersion = "-1";
    private String printerHardwareVersion = "-1";
    private int printerHeadWidth = -1;
    private int printingAccuracy = -1;
    private int printHeadAlignment = -1;
    private boolean supportRfid = false;
    /**
     * Starts at -3 rather than -1, so a fresh object, a reset one and INSTANCE all hold -3 here.
     */
    private int supportGetPrinterInfo = -3;
    private boolean printerSupportWriteRfid = false;
    private boolean densityAdjustable = false;

    public int getSupportGetPrinterInfo() {
        return supportGetPrinterInfo;
    }

    public int getPrintHeadAlignment() {
        return printHeadAlignment;
    }

    public String getPrinterHardwareVersion() {
        return printerHardwareVersion;
    }

    /**
     * Parses on every call: the default "-1" yields -1.0 and INSTANCE's "-3" yields -3.0, while
     * non-numeric text throws NumberFormatException and null throws NullPointerException.
     */
    public double getPrinterHardwareVersionValue() {
        return Double.parseDouble(printerHardwareVersion);
    }

    public int getPrinterHeadWidth() {
        return printerHeadWidth;
    }

    public String getPrinterSoftwareVersion() {
        return printerSoftwareVersion;
    }

    /**
     * Uses the same parsing, with the same exceptions, as getPrinterHardwareVersionValue, applied
     * to the software version string.
     */
    public double getPrinterSoftwareVersionValue() {
        return Double.parseDouble(printerSoftwareVersion);
    }

    public int getPrintingAccuracy() {
        return printingAccuracy;
    }

    public boolean isPrinterSupportWriteRfid() {
        return printerSupportWriteRfid;
    }

    public boolean isSupportRfid() {
        return supportRfid;
    }

    public boolean isDensityAdjustable() {
        return densityAdjustable;
    }

    public void setDensityAdjustable(boolean densityAdjustable) {
        this.densityAdjustable = densityAdjustable;
    }

    /**
     * Restores the initializer defaults, not INSTANCE's -3 values, so calling it on INSTANCE turns
     * its versions into "-1" and its width, accuracy and alignment into -1.
     */
    public void reset() {
        printerSoftwareVersion = "-1";
        printerHardwareVersion = "-1";
        printerHeadWidth = -1;
        printingAccuracy = -1;
        printHeadAlignment = -1;
        supportRfid = false;
        supportGetPrinterInfo = -3;
        printerSupportWriteRfid = false;
        densityAdjustable = false;
    }


    /**
     * Copies all nine fields. A null argument throws NullPointerException. The version strings
     * are shared with the source, not duplicated.
     */
    public void copyFrom(PrinterInfo printerInfo) {
        this.printerSoftwareVersion = printerInfo.getPrinterSoftwareVersion();
        this.printerHardwareVersion = printerInfo.getPrinterHardwareVersion();
        this.printerHeadWidth = printerInfo.getPrinterHeadWidth();
        this.printingAccuracy = printerInfo.getPrintingAccuracy();
        this.printHeadAlignment = printerInfo.getPrintHeadAlignment();
        this.supportRfid = printerInfo.supportRfid;
        this.supportGetPrinterInfo = printerInfo.supportGetPrinterInfo;
        this.printerSupportWriteRfid = printerInfo.printerSupportWriteRfid;
        this.densityAdjustable = printerInfo.densityAdjustable;
    }

    public void setSupportGetPrinterInfo(int supportGetPrinterInfo) {
        this.supportGetPrinterInfo = supportGetPrinterInfo;
    }

    public void setPrintHeadAlignment(int printHeadAlignment) {
        this.printHeadAlignment = printHeadAlignment;
    }

    public void setPrinterHardwareVersion(String printerHardwareVersion) {
        this.printerHardwareVersion = printerHardwareVersion;
    }

    public void setPrinterHeadWidth(int printerHeadWidth) {
        this.printerHeadWidth = printerHeadWidth;
    }

    public void setPrinterSoftwareVersion(String printerSoftwareVersion) {
        this.printerSoftwareVersion = printerSoftwareVersion;
    }

    public void setPrinterSupportWriteRfid(boolean printerSupportWriteRfid) {
        this.printerSupportWriteRfid = printerSupportWriteRfid;
    }

    public void setPrintingAccuracy(int printingAccuracy) {
        this.printingAccuracy = printingAccuracy;
    }

    public void setSupportRfid(boolean supportRfid) {
        this.supportRfid = supportRfid;
    }

    /**
     * Prints eight fields; densityAdjustable is left out, and the labels for the flags differ from
     * the field names.
     */
    @Override
    public String toString() {
        return "PrinterInfo{" +
                "printerSoftwareVersion='" + printerSoftwareVersion + '\'' +
                ", printerHardwareVersion='" + printerHardwareVersion + '\'' +
                ", printerHeadWidth=" + printerHeadWidth +
                ", printingAccuracy=" + printingAccuracy +
                ", printHeadAlignment=" + printHeadAlignment +
                ", isSupportRfid=" + supportRfid +
                ", isSupportGetPrinterInfo=" + supportGetPrinterInfo +
                ", isPrinterSupportrWriteRfid=" + printerSupportWriteRfid +
                '}';
    }
}
