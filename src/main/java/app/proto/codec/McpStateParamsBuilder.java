/*
 * Wraps an McpServersState and an optional context into a FuncParamsX20922dad07347b4e, with the
 * state required.
 */
package app.proto.codec;

import axon.proto.FuncParamsX20922dad07347b4e;
import axon.proto.McpServersState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class McpStateParamsBuilder extends Message.Builder<FuncParamsX20922dad07347b4e, McpStateParamsBuilder> {
  public McpServersState state;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX20922dad07347b4e build() {
    McpServersState state = this.state;
    // The state object is passed on as given; its contents are not checked here.
    if (state == null) {
      throw Internal.missingRequiredFields(state, "state");
    }
    return new FuncParamsX20922dad07347b4e(state, moltenCtx, buildUnknownFields());
  }
}
