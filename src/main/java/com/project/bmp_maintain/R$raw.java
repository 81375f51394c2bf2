/*
 * Gives the ten raw resource names fixed int ids, 0x7f0f0000 through 0x7f0f0009, one per field in
 * the listed order. The private constructor prevents instances.
 */
package com.project.bmp_maintain;

public final class R$raw {
  public static final int detect_face_in = 0x7f0f0000;

  public static final int face_good = 0x7f0f0001;

  public static final int kuxuan = 0x7f0f0002;

  public static final int liveness_eye = 0x7f0f0003;

  public static final int liveness_head_down = 0x7f0f0004;

  public static final int liveness_head_left = 0x7f0f0005;

  public static final int liveness_head_left_right = 0x7f0f0006;

  public static final int liveness_head_right = 0x7f0f0007;

  public static final int liveness_head_up = 0x7f0f0008;

  public static final int liveness_mouth = 0x7f0f0009;

  private R$raw() {}
}
