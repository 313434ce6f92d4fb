// Stand-in for the push SDK's registration result callback.
package com.bytedance.push.interfaze;

public interface IRegisterResultCallback {
    void onResult(boolean success, int type);
}
