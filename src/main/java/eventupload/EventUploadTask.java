package eventupload;

import android.content.Context;

/**
 * The upload task whose context locates the event store (app.exitinfo.DispatchTask type 24).
 */
public class EventUploadTask {
    public final Context context;

    public EventUploadTask(Context context) {
        this.context = context;
    }
}
