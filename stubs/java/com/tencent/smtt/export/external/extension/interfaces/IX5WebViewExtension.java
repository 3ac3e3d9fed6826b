// Stand-in for Tencent TBS X5 (com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension): X5-core-only extras of a WebView.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
