/*
 * Wraps a required TemplateListState with optional context bytes into FuncParamsX4c6e087401503474.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4c6e087401503474;
import axon.proto.TemplateListState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateListStateBuilder extends Message.Builder<FuncParamsX4c6e087401503474, TemplateListStateBuilder> {
  public TemplateListState state;

  public ByteString moltenContext;

  @Override
  public FuncParamsX4c6e087401503474 build() {
    TemplateListState state = this.state;
    // A null state throws, naming state; a null moltenContext is passed through.
    if (state == null) {
      throw Internal.missingRequiredFields(state, "state");
    }
    return new FuncParamsX4c6e087401503474(state, moltenContext, super.buildUnknownFields());
  }
}
