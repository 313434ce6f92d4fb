/*
 * Collects the fields of a BytesReturn before it is created. build() throws Wire's missing-field
 * exception when ret is null, while moltenCtx may stay null.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.BytesReturn;

import okio.ByteString;

public final class BytesReturnBuilder extends Message.Builder<BytesReturn, BytesReturnBuilder> {
  public ByteString moltenCtx;
  public ByteString ret;

  @Override
  public final BytesReturn build() {
    ByteString ret = this.ret;
    if(ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new BytesReturn(this.ret, this.moltenCtx, this.buildUnknownFields());
  }
}
