// Stand-in for the Tencent X5 (TBS) SDK's kernel download/install listener. The stand-in uses the
// system WebView and downloads no kernel, so nothing reports to it.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
