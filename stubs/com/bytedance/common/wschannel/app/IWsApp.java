// Stand-in for the web-socket channel SDK's app description: the channel it uses.
package com.bytedance.common.wschannel.app;

import android.os.Parcelable;

public interface IWsApp extends Parcelable {
    int getChannelId();
}
