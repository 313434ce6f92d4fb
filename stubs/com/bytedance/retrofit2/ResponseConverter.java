// Stand-in for the network SDK's per-request timing record that a RequestFactory may carry; the
// app's code only hands it on.
package com.bytedance.retrofit2;

public final class ResponseConverter {
}
