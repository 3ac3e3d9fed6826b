package com.brilator.benben.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The plain HTML pages the app's web views open on its own hosts (agreements, privacy, help), by
 * path: operation/page/view/id/N, operation/page/publicity (also under index.php/) and
 * customer/login/service.html. Texts: the seed's "site_pages".
 */
final class Web {

    private Web() {
    }

    static void register(StubServer s) {
        StubServer.Raw page = (ex, c) -> {
            String path = ex.getRequestURI().getPath().substring(1).replaceFirst("^index\\.php/", "");
            JsonObject pages = s.data.getAsJsonObject("site_pages");
            if (pages.has(path)) {
                s.send(ex, 200, "text/html; charset=utf-8", pages.get(path).getAsString().getBytes(StandardCharsets.UTF_8));
            } else {
                s.send(ex, 404, "text/html; charset=utf-8", "<html><body><p>页面不存在</p></body></html>".getBytes(StandardCharsets.UTF_8));
            }
        };
        s.raw("operation/page/", page);
        s.raw("index.php/operation/page/", page);
        s.raw("customer/login/", page);
    }
}
