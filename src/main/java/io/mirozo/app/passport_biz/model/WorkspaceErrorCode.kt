/*
 * Pairs two workspace error cases with their numeric codes, held in value.
 */
package io.mirozo.app.passport_biz.model

enum class WorkspaceErrorCode(val value: Int) {
    /**
     * 多个工作空间
     */
    ERROR_MORE_THAN_ONE_WORKSPACE(1015000),

    /**
     * 非Axon用户
     */
    ERROR_NOT_AXON_USER(1011005)
}
