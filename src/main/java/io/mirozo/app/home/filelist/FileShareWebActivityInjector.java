/*
 * Declares the single hook that injects dependencies into a FileShareWebActivity.
 */
package io.mirozo.app.home.filelist;

public interface FileShareWebActivityInjector {
    void injectFileShareWebActivity(FileShareWebActivity fileShareWebActivity);
}
