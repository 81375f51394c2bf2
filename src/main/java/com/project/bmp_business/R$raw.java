/*
 * Holds one int ID per raw resource file, for use with Android resource calls, numbered upward
 * from 0x7f0f0000 in name order.
 */
package com.project.bmp_business;

public final class R$raw {
    public static final int detect_face_in = 2131689472; // 0x7f0f0000
    public static final int face_good = 2131689473; // 0x7f0f0001
    public static final int kuxuan = 2131689474; // 0x7f0f0002
    public static final int liveness_eye = 2131689475; // 0x7f0f0003
    public static final int liveness_head_down = 2131689476; // 0x7f0f0004
    public static final int liveness_head_left = 2131689477; // 0x7f0f0005
    /**
     * liveness_head_left_right sorts between the _left and _right entries, so the head IDs are not
     * in direction order.
     */
    public static final int liveness_head_left_right = 2131689478; // 0x7f0f0006
    public static final int liveness_head_right = 2131689479; // 0x7f0f0007
    public static final int liveness_head_up = 2131689480; // 0x7f0f0008
    public static final int liveness_mouth = 2131689481; // 0x7f0f0009

    private R$raw() {
    }
}
