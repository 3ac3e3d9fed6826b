// Stand-in for Tencent TBS X5 (com.tencent.smtt.export.external.interfaces.WebResourceRequest): the request a page navigation makes.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
