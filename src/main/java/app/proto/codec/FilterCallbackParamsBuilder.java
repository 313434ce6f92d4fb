/*
 * Assembles a FilterCallbackParams from a filter type, a callback and an optional context,
 * rejecting the build when either of the first two is unset.
 */
package app.proto.codec;

import axon.proto.FilterType;
import axon.proto.FilterCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FilterCallbackParams. filterType and callback are required; moltenCtx is
 * optional.
 */
public final class FilterCallbackParamsBuilder extends Message.Builder<FilterCallbackParams, FilterCallbackParamsBuilder> {
  /**
   * The fields are declared as callback then filterType, but build() passes filterType first, so
   * the constructor order does not follow the declaration order.
   */
  public MoltenFfiInstanceMsg callback;

  public FilterType filterType;

  public ByteString moltenCtx;

  @Override
  public FilterCallbackParams build() {
    FilterType filterType = this.filterType;
    MoltenFfiInstanceMsg callback = this.callback;
    // Either null value makes build() throw, naming each null field, so a filter with no callback
    // is never constructed.
    if (filterType == null || callback == null) {
      throw Internal.missingRequiredFields(filterType, "filter_type", callback, "callback");
    }
    return new FilterCallbackParams(filterType, callback, moltenCtx, buildUnknownFields());
  }
}
