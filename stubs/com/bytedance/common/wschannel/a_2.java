// Stand-in for a callback type of the WebSocket channel SDK (R8 name a); the app only implements it.
package com.bytedance.common.wschannel;

public interface a_2 {
}
