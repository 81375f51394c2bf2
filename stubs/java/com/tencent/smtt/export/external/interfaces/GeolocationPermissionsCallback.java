// Stand-in for the Tencent X5 (TBS) SDK's geolocation permission callback; the stand-in web view
// hands it the system WebView's GeolocationPermissions.Callback.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
