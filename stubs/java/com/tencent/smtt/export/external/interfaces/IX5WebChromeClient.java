// Stand-in for the Tencent X5 (TBS) SDK's chrome-client interface: only its custom-view callback
// is used; the stand-in web view hands it the system WebChromeClient.CustomViewCallback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
