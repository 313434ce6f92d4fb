/*
 * Looks up HomeService from Hilt's application component on every call. Unlike the chat
 * companions, it neither catches exceptions nor returns null.
 */
package io.mirozo.app.home.api

import io.mirozo.app.home.api.di.HomeServiceEntrypoint
import app.lifecycle.AppContext

object HomeServiceCompanion {
    fun instance(): HomeService {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(
            AppContext.getApplication(),
            HomeServiceEntrypoint.HomeServiceEntryPoint::class.java
        ).homeService()
    }
}
