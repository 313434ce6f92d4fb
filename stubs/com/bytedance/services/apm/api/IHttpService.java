// Stand-in for the APM SDK's HTTP service interface: the host app supplies the implementation
// (registered in the service registry or set on AppHolder); none is built in.
package com.bytedance.services.apm.api;

import java.io.File;
import java.util.Map;

public interface IHttpService {
    HttpResponse doGet(String url, Map<String, String> headers) throws Exception;

    /** Starts a multipart POST to url; its parts are added to the returned request before execute. */
    MultipartUpload buildMultipartUpload(String url, String charset, boolean gzip) throws Exception;

    interface MultipartUpload {
        void addFile(File file, String name, Map<String, String> headers);

        void addField(String name, String value);

        HttpResponse execute() throws Exception;
    }
}
