/*
 * Client builder for the Google Play services API framework. It keeps an endpoint, token and retry
 * count and passes them to each new GmsClient, along with the context, looper, settings and
 * connection callbacks that the framework supplies.
 */
package wellenex;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class GmsClientBuilder extends Api.AbstractClientBuilder<GmsClient, Api.ApiOptions.NoOptions> {
    public final String endpoint;
    public final String token;
    public final int retryCount;

    public GmsClientBuilder(String endpoint, String token, int retryCount) {
        this.endpoint = endpoint;
        this.token = token;
        this.retryCount = retryCount;
    }

    /**
     * The NoOptions argument is not passed on; GmsClient receives only the stored values and the
     * framework-supplied objects.
     */
    @Override
    public final GmsClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions noOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new GmsClient(this.endpoint, this.token, this.retryCount, context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
