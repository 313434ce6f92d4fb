/*
 * Builds a result message holding an optional FuncReturnShareInfo result, an optional error and
 * optional context bytes. build checks nothing, so all three may be null, or both ret and err may
 * be set.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX26603f7a9d638555;
import axon.proto.FuncReturnShareInfo;

import com.squareup.wire.Message;

import okio.ByteString;

public final
class FuncResultReturnAltBuilder extends Message.Builder<FuncResultX26603f7a9d638555, FuncResultReturnAltBuilder> {
  public FuncReturnShareInfo ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  public FuncResultReturnAltBuilder() {
  }

  @Override
  public FuncResultX26603f7a9d638555 build() {
    return new FuncResultX26603f7a9d638555(ret, err, ctx, buildUnknownFields());
  }
}
