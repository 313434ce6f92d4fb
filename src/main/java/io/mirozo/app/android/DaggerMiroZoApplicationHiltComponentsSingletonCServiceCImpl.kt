package io.mirozo.app.android

import android.app.Service
import io.mirozo.app.audio.RecordingForegroundService
import io.mirozo.app.audio.RecordingForegroundService_MembersInjector

/**
 * serviceParam is not kept; the only member injected is taken from the singleton component.
 */
internal class DaggerMiroZoApplicationHiltComponentsSingletonCServiceCImpl(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
    serviceParam: Service,
) : MiroZoApplication_HiltComponents.ServiceC() {
  private val serviceCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCServiceCImpl = this

  override fun injectRecordingForegroundService(recordingForegroundService:
      RecordingForegroundService) {
    injectRecordingForegroundService2(recordingForegroundService)
  }

  private fun injectRecordingForegroundService2(instance: RecordingForegroundService):
      RecordingForegroundService {
    // The recording manager comes from the singleton component's provider; nothing is created per
    // service instance here.
    RecordingForegroundService_MembersInjector.injectGlobalRecordingManager(instance,
        singletonCImpl.globalRecordingManagerProvider.get())
    return instance
  }
}
