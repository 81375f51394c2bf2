/*
 * Holds the app's two XML resource identifiers, which are consecutive in name order.
 */
package com.project.bmp_liftSite;

public final class R$xml {
    public static final int bl_nextwork_security_config = 2131951616;
    public static final int bl_provider_paths = 2131951617;

    private R$xml() {
    }
}
