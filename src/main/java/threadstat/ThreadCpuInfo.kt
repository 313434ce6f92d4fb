package threadstat

/**
 * One thread's CPU use: its id, its name and the CPU time it used.
 */
class ThreadCpuInfo {
    @JvmField
    var tid = 0

    @JvmField
    var name: String? = null

    @JvmField
    var cpuTime = 0L
}
