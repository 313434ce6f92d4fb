/*
 * Declares the single hook that injects dependencies into a FileListActivity.
 */
package io.mirozo.app.home.filelist;

public interface FileListActivityInjector {
    void injectFileListActivity(FileListActivity injectFileListActivity);
}
