// Stand-in for the web-socket channel SDK's parcelable service registration: channel and service id.
package com.bytedance.common.wschannel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceParcelable implements Parcelable {
    public static final Creator<ServiceParcelable> CREATOR = new Creator<ServiceParcelable>() {
        @Override
        public ServiceParcelable createFromParcel(Parcel in) {
            return new ServiceParcelable(in.readInt(), in.readInt());
        }

        @Override
        public ServiceParcelable[] newArray(int size) {
            return new ServiceParcelable[size];
        }
    };

    private final int channelId;
    private final int serviceId;

    public ServiceParcelable(int channelId, int serviceId) {
        this.channelId = channelId;
        this.serviceId = serviceId;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getServiceId() {
        return serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelId);
        dest.writeInt(serviceId);
    }
}
