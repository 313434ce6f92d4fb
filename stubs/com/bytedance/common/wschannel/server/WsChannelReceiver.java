// Stand-in for the web-socket channel SDK's connectivity receiver: it holds the service that the
// network state is handed to and whether the channel (frontier) is enabled.
package com.bytedance.common.wschannel.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WsChannelReceiver extends BroadcastReceiver {
    public static volatile boolean frontierEnabled = true;
    public final WsChannelService service;

    public WsChannelReceiver(WsChannelService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
