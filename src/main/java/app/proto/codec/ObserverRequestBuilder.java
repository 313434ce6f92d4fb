/*
 * Collects an observer id, an optional template sub-type and category, a global flag, a callback
 * instance and an optional molten context into ObserverSubscribeParams.
 */
package app.proto.codec;

import axon.proto.ObserverSubscribeParams;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builds a ObserverSubscribeParams. observerId, isGlobal and callback are required; subType
 * and category may be null and are passed on as null.
 */
public final class ObserverRequestBuilder extends Message.Builder<ObserverSubscribeParams, ObserverRequestBuilder> {
  public String observerId;

  public TemplateSubType subType;

  public Integer category;

  public Boolean isGlobal;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final ObserverSubscribeParams build() {
    String observerId = this.observerId;
    // isGlobal set to false is accepted, and moltenCtx is never checked. The error names unset
    // fields as observer_id, is_global and callback.
    if (observerId == null || isGlobal == null || callback == null) {
      throw Internal.missingRequiredFields(observerId, "observer_id",isGlobal, "is_global",callback, "callback");
    }
    // The argument order matches the constructor's positions, so fields of the same type must not
    // be swapped.
    return new ObserverSubscribeParams(this.observerId, this.subType, this.category, this.isGlobal, this.callback, this.moltenCtx, super.buildUnknownFields());
  }
}
