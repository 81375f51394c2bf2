/*
 * Holds two xml resource ids, 0x7f130000 and 0x7f130001, as static constants in a class that
 * cannot be instantiated.
 */
package com.project.bmp_maintain;

public final class R$xml {
  public static final int bl_nextwork_security_config = 0x7f130000;

  public static final int bl_provider_paths = 0x7f130001;

  private R$xml() {}
}
