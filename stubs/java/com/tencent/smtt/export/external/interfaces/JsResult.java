// Stand-in for the Tencent X5 (TBS) SDK's JavaScript dialog result; the stand-in web view hands
// it the system android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
