// Stand-in for the classic label printer SDK's session (model 52993, printer names like B3_1234):
// it opens a printer by Bluetooth address, reports the link state (3 when connected) and prints
// bitmaps. No classic printer exists in this build, so hasDevice finds none, the state stays 0 and
// drawBitmap prints nothing.
package lib.session;

import android.content.Context;
import android.graphics.Bitmap;

public class DefaultSession {

    private static final int STATE_CONNECTED = 3;

    private int state = 0;
    private int copies = 1;

    public DefaultSession(Context context) {
    }

    /**
     * 按地址打开打印机
     */
    public boolean hasDevice(String address) {
        state = 0;
        return state == STATE_CONNECTED;
    }

    /**
     * 连接状态，3 为已连接
     */
    public int getDeviceCount() {
        return state;
    }

    public void reset() {
        state = 0;
    }

    /**
     * 打印浓度（1–5）
     */
    public void setCopies(int copies) {
        this.copies = copies;
    }

    public boolean drawBitmap(Bitmap bitmap, int x, int y, int width, int height, int rotation, int density) {
        return state == STATE_CONNECTED;
    }
}
