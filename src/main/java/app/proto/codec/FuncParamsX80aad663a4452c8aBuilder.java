/*
 * Collects a settings key, a Boolean value, a callback instance and context bytes. build hands all
 * four, plus any unknown fields gathered so far, to the FuncParamsX80aad663a4452c8a constructor.
 */
package app.proto.codec;

import axon.proto.FuncParamsX80aad663a4452c8a;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.PersonalizationSettingKey;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX80aad663a4452c8a}.
 */
public final class FuncParamsX80aad663a4452c8aBuilder extends Message.Builder<FuncParamsX80aad663a4452c8a, FuncParamsX80aad663a4452c8aBuilder> {
  public PersonalizationSettingKey key;

  public Boolean value;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX80aad663a4452c8a build() {
    // build checks no field, so any of the four may still be null in the built message.
    return new FuncParamsX80aad663a4452c8a(key, value, callback, moltenCtx, buildUnknownFields());
  }
}
