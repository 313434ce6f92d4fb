// Stand-in for the APM SDK's holder of the process's ensure API (an SDK class R8 moved to the
// package "holder"): EnsureApiRegistrar puts its implementation here.
package holder;

import com.bytedance.services.apm.api.IEnsure;

public final class EnsureHolder {
    public static volatile IEnsure ensure;

    private EnsureHolder() {
    }
}
