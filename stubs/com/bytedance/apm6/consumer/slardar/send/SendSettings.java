// Stand-in for the APM upload sender's settings (SendSettingsHolder keeps one): its entries, the interval between
// sends, the time of the last one and the step. Nothing is sent from this machine.
package com.bytedance.apm6.consumer.slardar.send;

import java.util.Map;

public final class SendSettings {
    public Map entries;
    public long intervalMs;
    public long lastTime;
    public int step;
}
