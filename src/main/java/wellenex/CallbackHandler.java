/*
 * Runs web-content client callbacks on the Looper it is built with. Each Message's what code picks
 * one method on the owner's client, and the arguments are carried in obj, arg1 or arg2. The
 * owner's canceller is checked before any dispatch. The picture code also updates lastPictureTime
 * and picturePending, which are state shared with the owner. Codes 15 and 100 also forward to the
 * ResourceLoadObserver held in field r of the client, cast to D1.
 */
package wellenex;

import android.graphics.Picture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.Callable;

import org.chromium.android_webview.AwWebResourceRequest;


public final class CallbackHandler extends Handler {
    public final ClientCallbackHelper owner;

    public CallbackHandler(ClientCallbackHelper outer, Looper looper) {
        super(looper);
        this.owner = outer;
    }

    @Override
    public final void handleMessage(Message message) {
        // The cancellation check runs before dispatch, so no callback reaches the client once the
        // canceller reports cancelled. removeCallbacksAndMessages(null) then clears every pending
        // message on this handler, not only the current one.
        CancellationCheck canceller = this.owner.canceller;
        if (canceller != null && canceller.isCancelled()) {
            removeCallbacksAndMessages(null);
            return;
        }
        int what = message.what;
        // Code 100 is handled outside the switch. Codes 1 to 15 each map to client methods. Any
        // other code throws IllegalStateException, and the message names the unknown code.
        if (what != 100) {
            switch (what) {
                case 1:
                    {
                        String url = (String) message.obj;
                        this.owner.client.onLoadResource(url);
                        return;
                    }
                case 2:
                    {
                        String url = (String) message.obj;
                        this.owner.client.onPageStarted(url);
                        return;
                    }
                case 3:
                    {
                        DownloadInfo info = (DownloadInfo) message.obj;
                        this.owner.client.onDownloadStart(info.url, info.userAgent, info.contentDisposition, info.mimeType, info.contentLength);
                        return;
                    }
                case 4:
                    {
                        LoginRequestInfo info = (LoginRequestInfo) message.obj;
                        this.owner.client.onReceivedLoginRequest(info.realm, info.account, info.args);
                        return;
                    }
                case 5:
                    {
                        ReceivedErrorInfo info = (ReceivedErrorInfo) message.obj;
                        this.owner.client.onReceivedError(info.request, info.error);
                        return;
                    }
                case 6:
                    {
                        Picture picture;
                        // The payload is a Callable, so the picture is produced on this handler's
                        // thread when the message is delivered. Any exception from call() is
                        // rethrown unchecked before onNewPicture runs, which leaves
                        // lastPictureTime and picturePending unchanged.
                        try {
                            Object obj = message.obj;
                            // A null payload reports the picture as unavailable.
                            picture = obj != null ? (Picture) ((Callable) obj).call() : null;
                        } catch (Exception e) {
                            throw new RuntimeException("Error getting picture", e);
                        }
                        this.owner.client.onNewPicture(picture);
                        // The owner's timestamp and pending flag are updated only after
                        // onNewPicture returns, and only when the picture was obtained without an
                        // exception.
                        this.owner.lastPictureTime = SystemClock.uptimeMillis();
                        this.owner.picturePending = false;
                        return;
                    }
                case 7:
                    {
                        // Both scales arrive bit-packed into the int arguments. For example, 1.5f
                        // travels as Float.floatToIntBits(1.5f) and is restored exactly here.
                        float oldScale = Float.intBitsToFloat(message.arg1);
                        float newScale = Float.intBitsToFloat(message.arg2);
                        this.owner.client.onScaleChanged(oldScale, newScale);
                        return;
                    }
                case 8:
                    {
                        ReceivedHttpErrorInfo info = (ReceivedHttpErrorInfo) message.obj;
                        this.owner.client.onReceivedHttpError(info.request, info.response);
                        return;
                    }
                case 9:
                    {
                        String url = (String) message.obj;
                        this.owner.client.onPageFinished(url);
                        return;
                    }
                case 10:
                    {
                        String url = (String) message.obj;
                        this.owner.client.onPageCommitVisible(url);
                        return;
                    }
                case 11:
                    this.owner.client.onProgressChanged(message.arg1);
                    return;
                case 12:
                    {
                        // Reports a complete page load in one go.
                        String url = (String) message.obj;
                        // Clients get these four callbacks in this fixed order, and progress is
                        // forced to 100 just before onPageFinished.
                        this.owner.client.onPageStarted(url);
                        this.owner.client.onLoadResource(url);
                        this.owner.client.onProgressChanged(100);
                        this.owner.client.onPageFinished(url);
                        return;
                    }
                case 13:
                    {
                        SafeBrowsingHitInfo info = (SafeBrowsingHitInfo) message.obj;
                        this.owner.client.onSafeBrowsingHit(info.request, info.threatType);
                        return;
                    }
                case 14:
                    {
                        TouchIconInfo info = (TouchIconInfo) message.obj;
                        this.owner.client.onReceivedTouchIconUrl(info.url, info.precomposed);
                        return;
                    }
                case 15:
                    {
                        LoadCompletionInfo info = (LoadCompletionInfo) message.obj;
                        // After the client's own completion callback, the same load goes to the
                        // observer in field r. The request's fields a and b are used as url and
                        // flag, along with the status code, error code and description. With no
                        // observer, the switch breaks and nothing more happens.
                        this.owner.client.onResourceLoadCompleted(info.request, info.statusCode, info.extra);
                        ContentsClientCallbacks client = this.owner.client;
                        AwWebResourceRequest request = info.request;
                        String url = request.a;
                        boolean requestFlag = request.b;
                        int statusCode = info.statusCode;
                        int errorCode = info.errorCode;
                        String description = info.description;
                        ResourceLoadObserver observer = ((com.android.webview.chromium.D1) client).r;
                        if (observer != null) {
                            observer.onResourceLoad(url, requestFlag, statusCode, errorCode, description);
                            return;
                        }
                        break;
                    }
                default:
                    throw new IllegalStateException("AwContentsClientCallbackHelper: unhandled message " + message.what);
            }
        } else {
            // Code 100 carries a name and value pair that only reaches the observer. No client
            // method is called, and when r is null the message has no effect.
            CustomEventInfo info = (CustomEventInfo) message.obj;
            ContentsClientCallbacks client = this.owner.client;
            String name = info.name;
            String value = info.value;
            ResourceLoadObserver observer = ((com.android.webview.chromium.D1) client).r;
            if (observer != null) {
                observer.onEvent(name, value);
            }
        }
    }
}
