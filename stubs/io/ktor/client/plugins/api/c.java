// Stand-in for the crash SDK's (npth) custom event, which R8 moved to io.ktor.client.plugins.api:
// an event name and its data (b); e() sends it. Nothing leaves this machine: sent events are kept
// in sent.
package io.ktor.client.plugins.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class c {
    public static final List<c> sent = new CopyOnWriteArrayList<>();

    public final String a;
    public JSONObject b = new JSONObject();

    public c() {
        this("");
    }

    public c(String name) {
        this.a = name;
    }

    public void e() {
        sent.add(this);
    }
}
