/*
 * Accumulates the optional context bytes and unknown fields for a MoltenContextExtra; build() does
 * no checks and accepts a null context.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;

import nortavan.proto.MoltenContextExtra;

import okio.ByteString;

public final class MoltenContextExtraBuilder extends Message.Builder<MoltenContextExtra, MoltenContextExtraBuilder> {
  public ByteString moltenCtx;

  @Override
  public final MoltenContextExtra build() {
    return new MoltenContextExtra(this.moltenCtx, this.buildUnknownFields());
  }
}
