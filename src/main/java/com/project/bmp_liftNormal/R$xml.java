/*
 * Identifiers for two xml resources, 2131951616 and 2131951617.
 */
package com.project.bmp_liftNormal;

public final class R$xml {
    public static final int bl_nextwork_security_config = 2131951616;
    public static final int bl_provider_paths = 2131951617;

    private R$xml() {
    }
}
