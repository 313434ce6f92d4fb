/*
 * Hilt entry point used by IUser.get to fetch the singleton IUser binding.
 */
package io.mirozo.app.user.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.user.api.IUser

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserEntryPoint {
    fun iUser(): IUser
}
