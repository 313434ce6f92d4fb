/*
 * Builds FuncResultX92c2e79abf7e65b0 from a FuncReturnGatewayChat return value, a
 * FuncErrorX0bf8b5c665c57f35 error and a ctx, checking none of them.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX92c2e79abf7e65b0;
import axon.proto.FuncReturnGatewayChat;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderD extends Message.Builder<FuncResultX92c2e79abf7e65b0, FuncResultBuilderD> {
  public FuncReturnGatewayChat ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString ctx;

  @Override
  public FuncResultX92c2e79abf7e65b0 build() {
    // Any field left unset is passed to the message as null.
    return new FuncResultX92c2e79abf7e65b0(ret, err, ctx, buildUnknownFields());
  }
}
