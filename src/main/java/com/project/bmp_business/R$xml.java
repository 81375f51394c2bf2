/*
 * Gives two xml resource IDs, 0x7f130000 and 0x7f130001, numbered in name order.
 */
package com.project.bmp_business;

public final class R$xml {
    public static final int bl_nextwork_security_config = 2131951616; // 0x7f130000
    public static final int bl_provider_paths = 2131951617; // 0x7f130001

    private R$xml() {
    }
}
