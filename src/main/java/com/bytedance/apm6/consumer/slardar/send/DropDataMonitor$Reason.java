/*
 * Two reasons for dropping data, each printing its message through toString, e.g. FULL_DISK prints
 * disk is full.
 */
package com.bytedance.apm6.consumer.slardar.send;

enum DropDataMonitor$Reason {
    SERVER_DROP("server drop message"), FULL_DISK("disk is full");
    private String reason;

    private DropDataMonitor$Reason(String reason) {
        this.reason = reason;
    }

    public String toString() {
        return this.reason;
    }
}
