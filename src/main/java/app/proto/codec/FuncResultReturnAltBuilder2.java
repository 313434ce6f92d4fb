/*
 * Builds a result message holding an optional TemplatePromptFuncReturn result, an optional error
 * and optional context bytes. build performs no checks, so all three may be null, or both ret and
 * err may be set.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX60e805498ffb2459;
import axon.proto.TemplatePromptFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final
class FuncResultReturnAltBuilder2 extends Message.Builder<FuncResultX60e805498ffb2459, FuncResultReturnAltBuilder2> {
  public TemplatePromptFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  public FuncResultReturnAltBuilder2() {
  }

  @Override
  public FuncResultX60e805498ffb2459 build() {
    return new FuncResultX60e805498ffb2459(ret, err, ctx, buildUnknownFields());
  }
}
