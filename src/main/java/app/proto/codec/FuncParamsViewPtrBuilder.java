/*
 * Builds a FuncParamsViewPtr from a view pointer held as a string, plus optional ctx bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsViewPtr;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsViewPtrBuilder extends Message.Builder<FuncParamsViewPtr, FuncParamsViewPtrBuilder> {
  public String viewPtr;

  public ByteString ctx;

  /**
   * viewPtr is the only required field; ctx may be null.
   */
  @Override
  public final FuncParamsViewPtr build() {    if (viewPtr == null) {
      throw Internal.missingRequiredFields(viewPtr, "view_ptr");
    }
    return new FuncParamsViewPtr(viewPtr, ctx, buildUnknownFields());
  }
}
