// Stand-in for the APM upload sender's batch of JSON items (JsonArrayHolder keeps one): the items waiting to go out.
// Nothing is sent from this machine.
package com.bytedance.apm6.consumer.slardar.send;

import org.json.JSONArray;

public final class JsonBatch {
    public JSONArray items;
}
