// Stand-in for the Tencent X5 (TBS) SDK's load error; the stand-in web view wraps the system
// android.webkit.WebResourceError in it.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
