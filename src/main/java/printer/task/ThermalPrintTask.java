/*
 * Thermal print task with a right-aligned crop within a maximum width of 576 and a margin chosen
 * by label type; getInstance provides one shared instance.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.ProtocolPrinterTask;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

public class ThermalPrintTask extends ProtocolPrinterTask {
    /**
     * volatile lets the double-checked getInstance see a fully constructed object.
     */
    public static volatile ThermalPrintTask instance;

    /**
     * 获取实例(双重检查锁定)
     */
    public static ThermalPrintTask getInstance() {
        if (instance == null) {
            synchronized (ThermalPrintTask.class) {
                if (instance == null) {
                    instance = new ThermalPrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public int[] computeCrop(int index, int orientation, double width, double height) {
        // With orientation 90 or 270 the width must be at least the margin, otherwise exception
        // 6148; other orientations check the height, otherwise 6145. Example: type 2, orientation
        // 0 and height 4 give 4 < 6, so 6145 is thrown. Other types have margin 0, so only
        // negative sizes fail.
        int crop = PrintImageUtils.computeCropOffset(orientation,
                (int) width, (int) height,
                PrintImageUtils.ALIGN_RIGHT, getMaxWidth());
        double widthMm = getMargin(index);
        if (orientation == 90 || orientation == 270) {
            if (width < widthMm) {
                throw new JCPrinter.PrinterException(6148);
            }
        } else {
            if (height < widthMm) {
                throw new JCPrinter.PrinterException(6145);
            }
        }

        return new int[]{toDots(widthMm), 0, 0, crop};
    }

    /**
     * 标签类型对应边距
     */
    public double getMargin(int index) {
        // Label type 2 gets 6; every other type gets 0.
        return index == 2 ? 6 : 0;
    }

    @Override
    public int getMaxWidth() {
        return 576;
    }

    @Override
    public float getScale() {
        return 8f;
    }
}
