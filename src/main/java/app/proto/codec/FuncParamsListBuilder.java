/*
 * Builds FuncParamsX0e555f82ca1443fa from a list of items and optional bytes, and build() performs
 * no required-field check.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0e555f82ca1443fa;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FuncParamsListBuilder
    extends Message.Builder<FuncParamsX0e555f82ca1443fa, FuncParamsListBuilder> {
  /**
   * Begins empty, so building without adding items yields a message with an empty list.
   */
  public List items = Internal.newMutableList();

  public ByteString extraBytes;

  @Override
  public FuncParamsX0e555f82ca1443fa build() {
    return new FuncParamsX0e555f82ca1443fa(items, extraBytes, buildUnknownFields());
  }
}
