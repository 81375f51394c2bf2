// Stand-in for the Tencent X5 (TBS) SDK's web settings: every setting is handed on to the
// android.webkit.WebSettings of the system WebView inside the stand-in web view.
package com.tencent.smtt.sdk;

/**
 * Forwards every setter unchanged to the wrapped system WebSettings, which only WebView creates.
 * The enum setters map by constant name through valueOf, so each constant here needs a system
 * constant of the same name. Unlike the X5 class, it offers no getters and no user-agent methods.
 */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum ZoomDensity {
        FAR, MEDIUM, CLOSE
    }

    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    public enum RenderPriority {
        NORMAL, HIGH, LOW
    }

    private final android.webkit.WebSettings system;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public void setJavaScriptEnabled(boolean flag) {
        system.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        system.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setSupportZoom(boolean support) {
        system.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        system.setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        system.setDisplayZoomControls(enabled);
    }

    public void setDefaultZoom(ZoomDensity zoom) {
        system.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.valueOf(zoom.name()));
    }

    public void setAllowFileAccess(boolean allow) {
        system.setAllowFileAccess(allow);
    }

    public void setAllowContentAccess(boolean allow) {
        system.setAllowContentAccess(allow);
    }

    public void setAllowFileAccessFromFileURLs(boolean flag) {
        system.setAllowFileAccessFromFileURLs(flag);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        system.setAllowUniversalAccessFromFileURLs(flag);
    }

    public void setCacheMode(int mode) {
        system.setCacheMode(mode);
    }

    public void setAppCacheEnabled(boolean flag) {
        system.setAppCacheEnabled(flag);
    }

    public void setAppCachePath(String path) {
        system.setAppCachePath(path);
    }

    public void setAppCacheMaxSize(long size) {
        system.setAppCacheMaxSize(size);
    }

    public void setBlockNetworkLoads(boolean flag) {
        system.setBlockNetworkLoads(flag);
    }

    public void setBlockNetworkImage(boolean flag) {
        system.setBlockNetworkImage(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        system.setDatabaseEnabled(flag);
    }

    public void setDatabasePath(String path) {
        system.setDatabasePath(path);
    }

    public void setGeolocationEnabled(boolean flag) {
        system.setGeolocationEnabled(flag);
    }

    public void setGeolocationDatabasePath(String path) {
        system.setGeolocationDatabasePath(path);
    }

    public void setStandardFontFamily(String font) {
        system.setStandardFontFamily(font);
    }

    public void setFixedFontFamily(String font) {
        system.setFixedFontFamily(font);
    }

    public void setSerifFontFamily(String font) {
        system.setSerifFontFamily(font);
    }

    public void setSansSerifFontFamily(String font) {
        system.setSansSerifFontFamily(font);
    }

    public void setCursiveFontFamily(String font) {
        system.setCursiveFontFamily(font);
    }

    public void setFantasyFontFamily(String font) {
        system.setFantasyFontFamily(font);
    }

    public void setTextZoom(int textZoom) {
        system.setTextZoom(textZoom);
    }

    public void setMinimumFontSize(int size) {
        system.setMinimumFontSize(size);
    }

    public void setMinimumLogicalFontSize(int size) {
        system.setMinimumLogicalFontSize(size);
    }

    public void setDefaultFontSize(int size) {
        system.setDefaultFontSize(size);
    }

    public void setDefaultFixedFontSize(int size) {
        system.setDefaultFixedFontSize(size);
    }

    public void setDefaultTextEncodingName(String encoding) {
        system.setDefaultTextEncodingName(encoding);
    }

    public void setUseWideViewPort(boolean use) {
        system.setUseWideViewPort(use);
    }

    public void setSaveFormData(boolean save) {
        system.setSaveFormData(save);
    }

    public void setDomStorageEnabled(boolean flag) {
        system.setDomStorageEnabled(flag);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        system.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setLoadWithOverviewMode(boolean overview) {
        system.setLoadWithOverviewMode(overview);
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        system.setMediaPlaybackRequiresUserGesture(require);
    }

    public void setRenderPriority(RenderPriority priority) {
        system.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }

    public void setSupportMultipleWindows(boolean support) {
        system.setSupportMultipleWindows(support);
    }
}
