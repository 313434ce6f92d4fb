/*
 * Assembles a result from a return value, an error, context and unknown fields. Any of them may be
 * null, because build() enforces nothing and simply forwards all four to the message constructor.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX812e5b60c8cfe1f3;
import axon.proto.InitSlackOAuthFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultThirdBuilder extends Message.Builder<FuncResultX812e5b60c8cfe1f3, FuncResultThirdBuilder> {
  public InitSlackOAuthFuncReturn returnValue;

  public FuncErrorX1ff2c8cebe4681d8 error;

  public ByteString context;

  public FuncResultThirdBuilder() {
  }

  @Override
  public FuncResultX812e5b60c8cfe1f3 build() {
    return new FuncResultX812e5b60c8cfe1f3(returnValue, error, context, buildUnknownFields());
  }
}
