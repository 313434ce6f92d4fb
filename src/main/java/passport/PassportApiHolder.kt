/*
 * Gives callers access to the IPassportGlobalApi through any implementation.
 */
package passport

import io.mirozo.app.passport_api.IPassportGlobalApi

interface PassportApiHolder {
    fun iPassportGlobalApi(): IPassportGlobalApi
}
