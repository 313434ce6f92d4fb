/*
 * Declares one accessor through which implementers supply a MonitorInstance.
 */
package monitor.api

import io.mirozo.app.monitor.MonitorInstance

interface MonitorProvider {
    fun monitorInstance(): MonitorInstance
}
