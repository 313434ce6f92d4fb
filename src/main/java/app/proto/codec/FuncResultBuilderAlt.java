/*
 * Holds ret, err and context bytes for FuncResultX5e09f1c168303523; build validates nothing, so
 * any of the three may be null, including all of them together.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX5e09f1c168303523;
import axon.proto.CompleteSlackOAuthFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderAlt extends Message.Builder<FuncResultX5e09f1c168303523, FuncResultBuilderAlt> {
  public CompleteSlackOAuthFuncReturn ret;
  public FuncErrorX1ff2c8cebe4681d8 err;
  public ByteString moltenCtx;

  @Override
  public final FuncResultX5e09f1c168303523 build() {
    return new FuncResultX5e09f1c168303523(this.ret, this.err, this.moltenCtx, buildUnknownFields());
  }
}
