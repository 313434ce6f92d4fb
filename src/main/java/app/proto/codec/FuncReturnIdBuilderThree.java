package app.proto.codec;

import axon.proto.FuncReturnXab9536fedcbe2f6a;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnIdBuilderThree extends Message.Builder {
  public Long ret;

  public ByteString ctx;

  @Override
  public final Message build() {    if (ret == null) {
      // A null ret makes build throw, while ctx may be left unset as null.
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnXab9536fedcbe2f6a(ret, ctx, buildUnknownFields());
  }
}
