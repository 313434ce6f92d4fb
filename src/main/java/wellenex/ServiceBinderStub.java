/*
 * Abstract Binder base that implements DirectWritingService and declares transaction id 0.
 */
package wellenex;

import android.os.Binder;

public abstract class ServiceBinderStub extends Binder implements DirectWritingService {
    public static final int TRANSACTION_ID = 0;

    public ServiceBinderStub() {
        super();
    }
}
