// Stand-in for NoHttp (com.yanzhenjie.nohttp.RequestMethod): the HTTP method of a request.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
