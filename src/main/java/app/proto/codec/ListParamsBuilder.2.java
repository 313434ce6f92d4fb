package app.proto.codec;

import axon.proto.FuncParamsX83089a069c60c331;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for FuncParamsX83089a069c60c331. build checks no required fields; items starts empty.
 */
public final class ListParamsBuilder extends Message.Builder {
  public List items;

  public ByteString moltenCtx;

  public ListParamsBuilder() {
    this.items = Internal.newMutableList();
  }

  @Override
  public final Message build() {
    return new FuncParamsX83089a069c60c331(this.items, this.moltenCtx, this.buildUnknownFields());
  }
}
