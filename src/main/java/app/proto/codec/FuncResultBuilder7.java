/*
 * Collects the optional ret, err and context bytes of FuncResultX1f60aa348a507dd8 and builds it
 * without checks, so ret and err may both be null or both be set.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX1f60aa348a507dd8;
import axon.proto.TemplateCategoryTextsFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder7 extends Message.Builder<FuncResultX1f60aa348a507dd8, FuncResultBuilder7> {
  public TemplateCategoryTextsFuncReturn ret;
  public FuncErrorXeced0ab617acf7e1 err;
  public ByteString moltenCtx;

  @Override
  public final FuncResultX1f60aa348a507dd8 build() {
    return new FuncResultX1f60aa348a507dd8(this.ret, this.err, this.moltenCtx, buildUnknownFields());
  }
}
