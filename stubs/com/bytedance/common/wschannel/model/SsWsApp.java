// Stand-in for the web-socket channel SDK's parcelable app description: its channel id.
package com.bytedance.common.wschannel.model;

import android.os.Parcel;

import com.bytedance.common.wschannel.app.IWsApp;

public class SsWsApp implements IWsApp {
    public static final Creator<SsWsApp> CREATOR = new Creator<SsWsApp>() {
        @Override
        public SsWsApp createFromParcel(Parcel in) {
            return new SsWsApp(in.readInt());
        }

        @Override
        public SsWsApp[] newArray(int size) {
            return new SsWsApp[size];
        }
    };

    private final int channelId;

    public SsWsApp(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public int getChannelId() {
        return channelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelId);
    }
}
