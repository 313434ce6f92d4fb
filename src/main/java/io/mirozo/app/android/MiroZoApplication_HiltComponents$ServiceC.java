package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import io.mirozo.app.audio.RecordingForegroundService;
import io.mirozo.app.audio.RecordingServiceComponent;

/**
 * Declares no modules, so a service sees only bindings from SingletonC, its parent. No activity or
 * fragment binding is reachable from here.
 */
@Subcomponent
public abstract class MiroZoApplication_HiltComponents$ServiceC
    implements ServiceComponent, GeneratedComponent, RecordingServiceComponent {
  @Override
  public abstract void injectRecordingForegroundService(RecordingForegroundService service);

  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {}
}
