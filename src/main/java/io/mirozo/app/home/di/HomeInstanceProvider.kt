/*
 * Declares one method that returns a HomeInstance.
 */
package io.mirozo.app.home.di

import io.mirozo.app.home.HomeInstance

/** Provides the [HomeInstance]. */
interface HomeInstanceProvider {
    fun homeInstance(): HomeInstance
}
