package axon.core

import axon.proto.AxonCommonError
import axon.proto.AxonErrorKind
import axon.proto.PageStatus
import axon.proto.PlanType

// Part of the stand-in for libaxon (see AxonCore.kt): the plan's limit that the server keeps.
// The rule: an account on the Free plan (Home.plans: Free until a store purchase is verified) runs one task
// at a time. Starting a task, or sending in a task, while another of the user's tasks is still answering
// (its reply streams: Page.status UPDATING) fails with 100006030, the concurrent-task limit. A paid plan
// has no limit here, and credits (100006029) are not counted: the core knows no cost of a task.
internal object Limits {
    const val CONCURRENT_TASKS = 100006030
    const val MESSAGE = "Concurrent task limit reached"

    /** The code that refuses a new request of [u]'s in [page] (null: a new task), or null when it may run. */
    fun refusal(u: User, page: Page? = null): Int? {
        if (Home.plans().current_plan?.plan_type != PlanType.VAR_PLAN_TYPE_FREE) return null
        val running = synchronized(u) {
            if (page != null && u.pages[page.token] !== page) return null // an assistant chat is no task
            u.pages.values.any { it !== page && it.status == PageStatus.VAR_PAGE_STATUS_UPDATING }
        }
        return if (running) CONCURRENT_TASKS else null
    }

    /** An async call's refusal: FuncResult{err=2: FuncError{err=1: AxonCommonError}}. */
    fun error(code: Int): ByteArray =
        Msg().put(2, msg(AxonCommonError(AxonErrorKind.VAR_AXON_ERROR_KIND_API, code.toLong(), MESSAGE))).encode()
}
