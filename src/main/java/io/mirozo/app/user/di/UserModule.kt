/*
 * Binds UserImpl as the IUser implementation in the singleton component. UserImpl's @Singleton
 * scope makes every injection share one instance.
 */
package io.mirozo.app.user.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.impl.UserImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class UserModule {

    @Binds
    abstract fun bindUser(impl: UserImpl): IUser
}
