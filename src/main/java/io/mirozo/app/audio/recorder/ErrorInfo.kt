/*
 * Enumerates the recorder's failure reasons, each pairing a numeric code from the shared constants
 * with a message and a compatCode, which defaults to 2 and is 4 for the PSDA check and 3 for
 * missing permission.
 */
package io.mirozo.app.audio.recorder

enum class ErrorInfo(val errorCode: Int, var errorMessage: String, val compatCode: Int = 2) {
    //录音任务无效
    ERR_INVALID_RECORD_TASK(ERROR_CODE_INVALID_RECORD_TASK, ""),

    //初始化录音设备失败
    ERR_INIT_AUDIO_RECORD(ERROR_CODE_INIT_AUDIO_RECORD, "init audio record device failed."),

    //初始化编码器失败
    ERR_INIT_AUDIO_ENCODE(ERROR_CODE_INIT_AUDIO_ENCODE, "init audio encoder failed."),

    //psda 校验失败
    ERR_PSDA_CHECK(ERROR_CODE_PSDA_CHECK_FAILED, "psda check failed.", 4),

    ERR_NO_PERMISSION(ERROR_CODE_NO_PERMISSION, "no permission on flyme ", 3),

    //录音过程中发生未处理异常
    ERR_OCCUR_EXCEPTION(ERROR_CODE_OCCUR_EXCEPTION, "occur exception", 2),

    //电话打断录音
    ERR_INTERRUPT_BY_PHONE(ERROR_CODE_INTERRUPT_BY_PHONE, "interrupt by phone"),

    //VC会议打断录音
    ERR_INTERRUPT_BY_VC_MEETING(ERROR_CODE_INTERRUPT_BY_VC_MEETING, "interrupt by vc meeting"),

    //数据长度为0
    ERR_PCM_SIZE_ZERO(ERROR_CODE_PCM_SIZE_ZERO, "pcm size is zero"),;

    /**
     * Replaces the message with the exception's toString. Enum constants are single shared
     * instances, so the new message stays on that constant for every later use. A null exception
     * leaves the message as it was, and the same constant is returned.
     */
    infix fun exception(exception: Exception?): ErrorInfo {
        exception?.let {
            errorMessage = it.toString()
        }
        return this
    }

}
