/*
 * Builds FuncParamsXf4665bfe656e3d05 from a value list and optional context, with no required
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf4665bfe656e3d05;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ValueListBuilder extends Message.Builder<FuncParamsXf4665bfe656e3d05, ValueListBuilder> {
  public ByteString context;

  /**
   * Starts as an empty mutable list, so callers can add values directly, and an untouched builder
   * yields a message with no values.
   */
  public List values = Internal.newMutableList();

  @Override
  public final FuncParamsXf4665bfe656e3d05 build() {
    return new FuncParamsXf4665bfe656e3d05(values, context, buildUnknownFields());
  }
}
