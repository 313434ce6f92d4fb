/*
 * Collects the parts of a FuncReturnList: items starts as an empty mutable list, context starts
 * null, and build passes both on with the gathered unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnList;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FuncReturnBuilder extends Message.Builder<FuncReturnList, FuncReturnBuilder> {
  public List items;

  public ByteString context;

  public FuncReturnBuilder() {
    items = Internal.newMutableList();
  }

  @Override
  public FuncReturnList build() {
    return new FuncReturnList(items, context, buildUnknownFields());
  }
}
