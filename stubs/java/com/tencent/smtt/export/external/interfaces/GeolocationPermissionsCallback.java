// Stand-in for Tencent TBS X5 (com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback): answers a page's geolocation prompt.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
