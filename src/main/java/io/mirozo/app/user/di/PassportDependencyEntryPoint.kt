/*
 * Hilt entry point that lets non-injected code fetch the singleton IUserDependency binding, as
 * IUserDependency.get does.
 */
package io.mirozo.app.user.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.user.api.IUserDependency

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PassportDependencyEntryPoint {
    fun iPassportDependency(): IUserDependency
}
