/*
 * Two int constants, 2131951616 and 2131951617, in a final, non-instantiable class.
 */
package com.project.bmp_pipePublic;

public final class R$xml {
    public static final int bl_nextwork_security_config = 2131951616;
    public static final int bl_provider_paths = 2131951617;

    private R$xml() {
    }
}
