package app.proto.codec;

import axon.proto.FuncReturnX011dd45b533eb24e;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for the return message. items starts as an empty mutable list, so entries can be
 * appended without a null check.
 */
public final class FuncReturnBuilder extends Message.Builder<FuncReturnX011dd45b533eb24e, FuncReturnBuilder> {
  public List items;

  public ByteString context;

  public FuncReturnBuilder() {
    items = Internal.newMutableList();
  }

  @Override
  public FuncReturnX011dd45b533eb24e build() {
    return new FuncReturnX011dd45b533eb24e(items, context, buildUnknownFields());
  }
}
