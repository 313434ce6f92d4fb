/*
 * Declares the single hook that injects dependencies into a FileShareImagePreviewActivity.
 */
package io.mirozo.app.home.filelist;

public interface FileShareImagePreviewActivityInjector {
    void injectFileShareImagePreviewActivity(FileShareImagePreviewActivity fileShareImagePreviewActivity);
}
