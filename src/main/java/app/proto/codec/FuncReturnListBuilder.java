/*
 * Builds a return message from a list of items, empty by default, and optional context bytes.
 * build checks nothing, so an empty list and a null ctx are both accepted.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1bfe9d074c00a3d4;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final
class FuncReturnListBuilder extends Message.Builder<FuncReturnX1bfe9d074c00a3d4, FuncReturnListBuilder> {
  public List items = Internal.newMutableList();

  public ByteString ctx;

  public FuncReturnListBuilder() {
  }

  @Override
  public FuncReturnX1bfe9d074c00a3d4 build() {
    return new FuncReturnX1bfe9d074c00a3d4(items, ctx, buildUnknownFields());
  }
}
