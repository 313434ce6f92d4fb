/*
 * Dagger-style factory that builds a new Backend on every get call. It draws a Context from the
 * first provider, a d_2 from the second, and a SchedulerConfig from storeFactory.
 */
package transport2;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.d_2;
import com.google.android.datatransport.runtime.scheduling.persistence.g_2;

import javax.inject.Provider;

import scheduling.Backend;
import scheduling.SchedulerConfig;

public final class RuntimeFactory implements com.google.android.datatransport.runtime.dagger.internal.b {
    public final Provider contextProvider;
    public final Provider schedulerProvider;
    public final g_2 storeFactory;

    public RuntimeFactory(Provider contextProvider, Provider schedulerProvider, g_2 storeFactory) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeFactory = storeFactory;
    }

    @Override
    public final Object get() {
        // Each source is queried afresh per call. The casts throw ClassCastException if a source
        // yields another type.
        return new Backend((Context) this.contextProvider.get(), (d_2) this.schedulerProvider.get(), (SchedulerConfig) this.storeFactory.get());
    }
}
