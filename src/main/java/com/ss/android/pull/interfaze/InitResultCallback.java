package com.ss.android.pull.interfaze;

/**
 * Told once whether the pull service's start succeeded; requests made before the start wait in
 * the service as these callbacks.
 */
public interface InitResultCallback {
    void onResult(boolean isSuccess);
}
