// Stand-in for the APM SDK's HTTP service interface: the host app supplies the implementation
// (registered in the service registry or set on AppHolder); none is built in.
package com.bytedance.services.apm.api;

import java.util.Map;

public interface IHttpService {
    HttpResponse doGet(String url, Map<String, String> headers) throws Exception;
}
