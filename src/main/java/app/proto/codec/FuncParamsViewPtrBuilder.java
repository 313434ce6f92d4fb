package app.proto.codec;

import axon.proto.FuncParamsX1e9ccf0b53b3fde2;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsViewPtrBuilder extends Message.Builder {
  public String viewPtr;

  public ByteString ctx;

  @Override
  public final Message build() {    if (viewPtr == null) {
      // viewPtr is required and only null-checked here; ctx may be null.
      throw Internal.missingRequiredFields(viewPtr, "view_ptr");
    }
    return new FuncParamsX1e9ccf0b53b3fde2(viewPtr, ctx, buildUnknownFields());
  }
}
