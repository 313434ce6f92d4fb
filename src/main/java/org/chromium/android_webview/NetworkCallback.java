package org.chromium.android_webview;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

/**
 * AwPacProcessor's network callback: when the link properties of the processor's network change,
 * it hands them to the processor.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final AwPacProcessor processor;

    public NetworkCallback(AwPacProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        if (network.equals(processor.getNetwork())) {
            processor.notifyLinkProperties(network, linkProperties);
        }
    }
}
