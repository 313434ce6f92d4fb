// Stand-in for the APM SDK's main-looper message observer: a(status) when a dispatch starts,
// b(status, msg) when it ends.
package com.bytedance.apm.block;

import android.os.Message;

public interface f {
    void a(String status);

    void b(String status, Message msg);
}
