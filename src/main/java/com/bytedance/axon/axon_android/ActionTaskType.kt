/*
 * Lists the action kinds a task can take, with conversions to proto values, to integer codes and
 * back.
 */
package com.bytedance.axon.axon_android

public enum class ActionTaskType{
    SandboxReadFile,
    SandboxWriteFile,
    SandboxEditFile,
    SandboxExecCommand,
    BrowserUse,
    SearchWeb,
    AcpExec;
    /**
     * Each constant maps one-to-one onto its proto value; a new constant needs a branch here, in
     * intoInt and in fromInt, since fromInt would otherwise throw for its code.
     */
    public fun into(): axon.proto.ActionTaskType = when (this) {
        SandboxReadFile -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_READ_FILE
        SandboxWriteFile -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_WRITE_FILE
        SandboxEditFile -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_EDIT_FILE
        SandboxExecCommand -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_EXEC_COMMAND
        BrowserUse -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_BROWSER_USE
        SearchWeb -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SEARCH_WEB
        AcpExec -> axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_ACP_EXEC
    }
    /**
     * Codes follow declaration order from 0 to 6, so SandboxExecCommand is 3 and AcpExec is 6.
     */
    public fun intoInt(): Int = when (this) {
        SandboxReadFile -> 0
        SandboxWriteFile -> 1
        SandboxEditFile -> 2
        SandboxExecCommand -> 3
        BrowserUse -> 4
        SearchWeb -> 5
        AcpExec -> 6
    }
    public companion object {
        /**
         * fromInt reverses intoInt, so fromInt(4) gives BrowserUse; codes outside 0 to 6 throw.
         */
        @JvmStatic
        public fun fromInt(primitive: Int): ActionTaskType = when (primitive) {
            0 -> SandboxReadFile
            1 -> SandboxWriteFile
            2 -> SandboxEditFile
            3 -> SandboxExecCommand
            4 -> BrowserUse
            5 -> SearchWeb
            6 -> AcpExec
            else -> throw RuntimeException("Unmatched primitive enum value: ActionTaskType with ")
            }
        }
    }
