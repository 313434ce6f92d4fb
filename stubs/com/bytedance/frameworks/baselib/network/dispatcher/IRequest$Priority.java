// Stand-in for the network SDK's request priorities, lowest to highest.
package com.bytedance.frameworks.baselib.network.dispatcher;

public enum IRequest$Priority {
    LOWEST, LOW, NORMAL, HIGH, IMMEDIATE
}
