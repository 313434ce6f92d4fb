// Stand-in for the network SDK's callback of a suspend service method that returns the whole
// Response: it resumes the waiting coroutine with the response, or with the call's failure.
// (app.holder.ComponentHolder holds the same two methods among others; point the caller there once
// that file compiles.)
package callback

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback2
import com.bytedance.retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AwaitResponseCallback(private val continuation: CancellableContinuation<Response>) : Callback2 {
    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

    override fun onFailure(call: Call, th: Throwable) = continuation.resumeWithException(th)
}
