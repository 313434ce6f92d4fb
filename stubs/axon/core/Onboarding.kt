package axon.core

import axon.proto.OnboardingTaskResult

// Part of the stand-in for libaxon (see AxonCore.kt): a new account's welcome reward. Once the app
// registers for the onboarding task's result after sign-in, the core tells it whether the account's
// welcome credits were granted now (its first time) or before (a repeat). The grant stays with the
// account and counts in its bonus credits (Home.plans).
internal object Onboarding {
    const val REGISTER = -8444723885339801658L // registerOnboardingTaskCallback
    private const val ON_SUCCESS = -3869089049917307217L
    /** The welcome task, what it grants, and the status of a task that is done. */
    private const val WELCOME_TASK = 1
    private const val WELCOME_CREDITS = 500
    private const val DONE = 1
    private const val GRANTED = "onboarding.welcome_credits"

    /** The bonus credits the account was granted for its welcome; 0 before that. */
    fun granted(u: User): Int = u.store("settings").get(GRANTED, 'i')?.toIntOrNull() ?: 0

    /** Follows the registration that Methods keeps until it is unregistered (call after Methods' own). */
    fun init(sync: HashMap<Long, (Call) -> ByteArray>) {
        val keep = sync.getValue(REGISTER)
        sync[REGISTER] = { c ->
            val reply = keep(c)
            val u = c.on<UserHandle>().user
            val repeat = synchronized(u) {
                (granted(u) > 0).also { if (!it) u.store("settings").put(GRANTED, 'i', "$WELCOME_CREDITS") }
            }
            c.args.callback(1)?.send(ON_SUCCESS, make<OnboardingTaskResult>(
                "task_code" to WELCOME_TASK, "reward_amount" to granted(u), "status" to DONE, "is_repeat" to repeat,
            ))
            reply
        }
    }
}
