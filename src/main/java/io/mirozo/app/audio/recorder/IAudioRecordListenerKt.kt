@file:JvmName("IAudioRecordListenerKt")

package io.mirozo.app.audio.recorder

//录音任务无效
const val ERROR_CODE_INVALID_RECORD_TASK = 10000
//初始化录音设备失败
const val ERROR_CODE_INIT_AUDIO_RECORD = 10001
//初始化编码器失败
const val ERROR_CODE_INIT_AUDIO_ENCODE = 10002
//psda check failed
const val ERROR_CODE_PSDA_CHECK_FAILED = 10003
//no permission
const val ERROR_CODE_NO_PERMISSION = 10004

//录音过程中发生未处理异常
const val ERROR_CODE_OCCUR_EXCEPTION = 11000

//电话打断录音
const val ERROR_CODE_INTERRUPT_BY_PHONE = 10005

//VC会议打断录音
const val ERROR_CODE_INTERRUPT_BY_VC_MEETING = 10006

//数据长度为0
const val ERROR_CODE_PCM_SIZE_ZERO = -8848
