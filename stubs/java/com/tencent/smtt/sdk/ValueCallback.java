// Stand-in for the Tencent X5 (TBS) SDK's value callback; the stand-in web view hands it the
// system android.webkit.ValueCallback (e.g. the file chooser's).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
