/*
 * Mutable holder that the adapter's decode fills with ret, err and the tag 255 bytes. build hands
 * them, with the unknown fields, to the message constructor.
 */
package codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultWithRetErrB;
import axon.proto.FuncReturnList;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncResultWithRetErrB}.
 */
public final class FuncResultWithRetErrBBuilder extends Message.Builder<FuncResultWithRetErrB, FuncResultWithRetErrBBuilder> {
  public FuncReturnList ret;

  public FuncErrorXeced0ab617acf7e1 err;

  /**
   * Holds the tag 255 context bytes, which this builder calls context.
   */
  public ByteString context;

  @Override
  public FuncResultWithRetErrB build() {
    // Fields left null stay null in the built message.
    return new FuncResultWithRetErrB(ret, err, context, buildUnknownFields());
  }
}
