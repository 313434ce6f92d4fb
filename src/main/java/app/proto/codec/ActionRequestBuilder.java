package app.proto.codec;

import axon.proto.FuncParamsX7019a31ff9c39e4f;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX7019a31ff9c39e4f}.
 */
public final class ActionRequestBuilder extends Message.Builder<FuncParamsX7019a31ff9c39e4f, ActionRequestBuilder> {
  public String requestId;

  public String actionJson;

  public ByteString context;

  @Override
  public FuncParamsX7019a31ff9c39e4f build() {
    return new FuncParamsX7019a31ff9c39e4f(requestId, actionJson, context, buildUnknownFields());
  }
}
