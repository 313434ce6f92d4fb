/*
 * Dagger module that supplies LogoutService wherever ILogoutService is injected.
 */
package io.mirozo.app.passport_biz.service.logout.di

import dagger.Binds
import dagger.Module
import io.mirozo.app.passport_biz.service.logout.LogoutService
import io.mirozo.app.passport_infra.service.ILogoutService

@Module
abstract class LogoutModule {
    
    @Binds
    abstract fun bindLogoutService(impl: LogoutService): ILogoutService
}
