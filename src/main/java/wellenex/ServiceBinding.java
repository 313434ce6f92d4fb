/*
 * Binds to a service with auto-create and reports success as a boolean, unbinding the connection
 * when binding fails or throws.
 */
package wellenex;

import android.content.Context;
import android.content.Intent;
import android.content.ReceiverCallNotAllowedException;
import android.content.ServiceConnection;

public abstract class ServiceBinding {

    public static boolean bindServiceSafely(Context context, Intent intent, ServiceConnection connection) {
        try {
            boolean created = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // A false result still leaves the connection registered, so it is unbound here.
            if (!created) {
                context.unbindService(connection);
            }
            return created;
        } catch (ReceiverCallNotAllowedException ignored) {
            context.unbindService(connection);
            return false;
        }
    }

}
