// Stand-in for the network SDK's request hook of a dispatch mode (R8 name): b may replace a request
// before it is sent, d sees it afterwards.
package com.bytedance.retrofit2;

import client.Request;

public interface p0_2 {
    Request b(Request request);

    void d(Request request);
}
