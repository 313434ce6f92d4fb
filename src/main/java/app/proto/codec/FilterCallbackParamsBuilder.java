package app.proto.codec;

import axon.proto.FilterType;
import axon.proto.FuncParamsX572cc6db5e38d5b0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsX572cc6db5e38d5b0. filterType and callback are required; moltenCtx is
 * optional.
 */
public final class FilterCallbackParamsBuilder extends Message.Builder {
  public MoltenFfiInstanceMsg callback;

  public FilterType filterType;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX572cc6db5e38d5b0 build() {
    FilterType filterType = this.filterType;
    MoltenFfiInstanceMsg callback = this.callback;
    if (filterType == null || callback == null) {
      throw Internal.missingRequiredFields(filterType, "filter_type", callback, "callback");
    }
    // The constructor takes filterType before callback, the reverse of the field order above. Keep
    // that argument order.
    return new FuncParamsX572cc6db5e38d5b0(filterType, callback, moltenCtx, buildUnknownFields());
  }
}
