/*
 * Builder for FuncParamsXacc29bba518f08f7. It holds a session id, a format, a send interval in
 * boxed form, a callback message and optional context. build demands all four non-context fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXacc29bba518f08f7;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SessionStartBuilder extends Message.Builder<FuncParamsXacc29bba518f08f7, SessionStartBuilder> {
  public ByteString context;

  public String sessionId;

  public String format;

  /**
   * A boxed Long lets an unset value (null) be told apart from zero, so an interval of 0 still
   * passes the required check.
   */
  public Long sendIntervalMs;

  public MoltenFfiInstanceMsg callback;

  @Override
  public FuncParamsXacc29bba518f08f7 build() {
    String str = this.sessionId;
    // Any null among the four fields throws, and missingRequiredFields names each missing one by
    // its wire name, such as send_interval_ms.
    if (str == null || this.format == null || this.sendIntervalMs == null || this.callback == null) {
      throw Internal.missingRequiredFields(str, "session_id", this.format, "format", this.sendIntervalMs, "send_interval_ms", this.callback, "callback");
    }
    return new FuncParamsXacc29bba518f08f7(this.sessionId, this.format, this.sendIntervalMs, this.callback, this.context, buildUnknownFields());
  }
}
