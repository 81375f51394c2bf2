/*
 * Holds one int constant per raw resource name: ten values that run consecutively and
 * alphabetically from 2131689472 to 2131689481 for liveness_mouth.
 */
package com.project.bmp_pipeIndustry;

public final class R$raw {
    public static final int detect_face_in = 2131689472;
    public static final int face_good = 2131689473;
    public static final int kuxuan = 2131689474;
    public static final int liveness_eye = 2131689475;
    public static final int liveness_head_down = 2131689476;
    public static final int liveness_head_left = 2131689477;
    public static final int liveness_head_left_right = 2131689478;
    public static final int liveness_head_right = 2131689479;
    public static final int liveness_head_up = 2131689480;
    public static final int liveness_mouth = 2131689481;

    /**
     * The private constructor blocks instantiation, so only the static constants are usable.
     */
    private R$raw() {
    }
}
