/*
 * Runs the native login call as a function object. It encodes the stored params together with hook
 * extra bytes, calls the native runtime synchronously, and returns the Long decoded from the
 * reply.
 */
package com.bytedance.axon.axon_android


internal class UserVmInvokeAction(private val params: UserLoginParams) : () -> Long {
    override fun invoke(): Long {
        val hookInfo = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "new")
        val bytesExtra = MoltenFfiLibAxon.buildExtra(hookInfo)
        val rawMsg = axon.proto.LoginParams(params.into(), bytesExtra).encode()
        val realReturn = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0, 1806905869934779718, rawMsg)
        } catch (e: RuntimeException) {
            // a native failure without a message is treated as a Rust panic
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            // Any other RuntimeException is reported with its message, and the value returned by
            // report is what gets thrown.
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
        return axon.proto.FuncReturnX43c04a6aff5aaf3a.ADAPTER.decode(realReturn).ret
    }
}
