// Stand-in for the crash SDK's (npth) record of one report held back while its upload host was
// failing: the report's name, its content and when it may be tried again.
package com.bytedance.crash.upload;

public final class UploadEntry {
    public final String name;
    public final String content;
    public final long retryAt;

    public UploadEntry(String name, String content, long retryAt) {
        this.name = name;
        this.content = content;
        this.retryAt = retryAt;
    }
}
