// Stand-in for the Tencent X5 (TBS) SDK's resource request; the stand-in web view wraps the
// system android.webkit.WebResourceRequest in it.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
