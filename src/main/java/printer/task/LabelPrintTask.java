/*
 * Label task on the V3 protocol that supplies only page geometry: one shared instance, a centred
 * crop within a maximum width of 96, and scale 8.
 */
package printer.task;

import com.melbebex.www.jcprintersdk.printer.ProtocolV3PrinterTask;
import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

public class LabelPrintTask extends ProtocolV3PrinterTask {
    /**
     * volatile lets the double-checked getInstance see a fully constructed object.
     */
    public static volatile LabelPrintTask instance;

    /**
     * 获取实例(双重检查锁定)
     * */
    public static LabelPrintTask getInstance() {
        if (instance == null) {
            synchronized (LabelPrintTask.class) {
                if (instance == null) {
                    instance = new LabelPrintTask();
                }
            }
        }
        return instance;
    }


    @Override
    public int[] computeCrop(int mPrintLabelType, int orientation, double width, double height) {
        // Centred crop: a positive offset goes in the second and fourth slots, and zero or
        // negative gives all zeros. The label type argument is not used.
        int cropX = PrintImageUtils.computeCropOffset(orientation, (int) width, (int) height, PrintImageUtils.ALIGN_CENTER, getMaxWidth());
        if (cropX > 0) {
            return new int[]{0, cropX, 0, cropX};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public int getMaxWidth() {
        return 96;
    }

    @Override
    public float getScale() {
        return 8f;
    }


}
