/*
 * Keeps one native object for proxy-script work and feeds it a network, a script and URLs.
 * `setProxyScript` hands the script to native code, and `makeProxyRequest` returns native's string
 * answer for a URL. `setNetwork` stores the chosen network and registers a `ConnectivityManager`
 * callback while a network is set. It then pushes that network's handle and addresses to native
 * through `notifyLinkProperties`. `destroy` unregisters any callback before its final native call
 * with the pointer.
 */
package org.chromium.android_webview;

import TT_J.TT_N;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ContextUtils;

public class AwPacProcessor {
    /**
     * Obtained from a native call when the object is built and never changed, so it still holds
     * the old value after `destroy`; every native call asserts it is nonzero.
     */
    public final long nativePtr = TT_N.J(1);
    public Network network;
    public NetworkCallback networkCallback;
    /**
     * The callback is unregistered and nulled first, so a later `setNetwork` with a network
     * registers a new one.
     */
    public void destroy() {
        if (this.networkCallback != null) {
            ((ConnectivityManager)ContextUtils.getApplicationContext().getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
            this.networkCallback = null;
        }
        assert this.nativePtr != 0L;
        TT_N.VJ(21, this.nativePtr);
    }

    public Network getNetwork() {
        return this.network;
    }

    public String makeProxyRequest(String url) {
        assert this.nativePtr != 0L;
        return (String)TT_N.OJO(4, this.nativePtr, url);
    }

    /**
     * When either argument is null, native gets handle 0 and an empty list. Otherwise it gets
     * `getNetworkHandle()` and each link address as a host-address string, one entry per
     * `LinkAddress`.
     */
    public final void notifyLinkProperties(Network network, LinkProperties lp) {
        ArrayList<String> addresses = new ArrayList();
        long networkHandle = 0L;
        if (network != null && lp != null) {
            networkHandle = network.getNetworkHandle();
            Iterator addressIterator = lp.getLinkAddresses().iterator();

            while(addressIterator.hasNext()) {
                LinkAddress linkAddress = (LinkAddress)addressIterator.next();
                addresses.add(linkAddress.getAddress().getHostAddress());
            }
        }

        assert this.nativePtr != 0L;
        TT_N.VJJO(2, this.nativePtr, networkHandle, addresses);
    }

    public boolean setProxyScript(String script) {
        assert this.nativePtr != 0L;
        return TT_N.ZJO(2, this.nativePtr, script);
    }

    /**
     * Switching from one non-null network to another keeps the callback already registered, so at
     * most one is registered at a time.
     */
    public void setNetwork(Network network) {
        this.network = network;
        if (network != null) {
            if (this.networkCallback == null) {
                this.networkCallback = new NetworkCallback(this);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                ((ConnectivityManager)ContextUtils.getApplicationContext().getSystemService("connectivity")).registerNetworkCallback(builder.build(), this.networkCallback);
            }
        } else if (this.networkCallback != null) {
            ((ConnectivityManager)ContextUtils.getApplicationContext().getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
            this.networkCallback = null;
        }

        // Runs for null too, so clearing the network still sends handle 0 and no addresses to
        // native.
        LinkProperties lp = ((ConnectivityManager)ContextUtils.getApplicationContext().getSystemService("connectivity")).getLinkProperties(network);
        this.notifyLinkProperties(network, lp);
    }
}
