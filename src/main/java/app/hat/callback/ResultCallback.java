/*
 * Single-method callback reporting a data type, an error code and a result flag.
 */
package app.hat.callback;

public interface ResultCallback {
    void onResult(String datatype, int error, int resFlag);
}
