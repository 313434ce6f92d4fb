package io.mirozo.app.audio.interrupt

/**
 * 电话呼叫状态改变监听器
 *
 */
fun interface IPhoneCallStateListener{

    /**
     * 电话[isCalling]
     * true -> 来电或者电话已经接通时回调
     * false -> 电话空闲时回调
     */
    fun onPhoneCallStateChange(isCalling:Boolean)
}
