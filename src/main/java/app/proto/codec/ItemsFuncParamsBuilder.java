package app.proto.codec;

import axon.proto.FuncParamsX5b76af6e235bb9ac;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ItemsFuncParamsBuilder extends Message.Builder<FuncParamsX5b76af6e235bb9ac, ItemsFuncParamsBuilder> {
  public List items;

  public ByteString moltenCtx;

  public ItemsFuncParamsBuilder() {
    // items starts empty, never null.
    items = Internal.newMutableList();
  }

  @Override
  public FuncParamsX5b76af6e235bb9ac build() {
    // Nothing is checked: an empty items list and a null moltenCtx both build.
    return new FuncParamsX5b76af6e235bb9ac(items, moltenCtx, super.buildUnknownFields());
  }
}
