/*
 * Builds FuncParamsBrowserService from a required browser service instance message and an optional
 * molten context. build throws an error naming browser_service when the instance is null;
 * otherwise it passes both fields and any unknown fields to the message constructor.
 */
package app.proto.codec;

import axon.proto.FuncParamsBrowserService;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsBrowserServiceBuilder extends Message.Builder<FuncParamsBrowserService, FuncParamsBrowserServiceBuilder> {
   public MoltenFfiInstanceMsg browserService;
   public ByteString moltenCtx;

    @Override
    public final FuncParamsBrowserService build() {
        if (this.browserService != null) {
            return new FuncParamsBrowserService(this.browserService, this.moltenCtx, this.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(this.browserService, "browser_service");
        }
    }
}
