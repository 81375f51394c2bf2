/*
 * Holds one constant resource id, app_name, and blocks instantiation.
 */
package cc.belnetra.lib.androidlua;

public final class R$string {
    public static final int app_name = 2131755048;

    private R$string() {
    }
}
