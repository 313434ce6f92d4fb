/*
 * Wraps one optional ByteString into MoltenContextExtra along with any unknown fields; build()
 * checks nothing.
 */
package app.proto.codec;

import axon.proto.MoltenContextExtra;

import com.squareup.wire.Message;

import okio.ByteString;

public final class MoltenContextExtraBuilder
    extends Message.Builder<MoltenContextExtra, MoltenContextExtraBuilder> {
  public ByteString data;

  @Override
  public MoltenContextExtra build() {
    return new MoltenContextExtra(data, buildUnknownFields());
  }
}
