/*
 * Builds FuncParamsX50ccc779abfcc461 from a code string, a state string and an optional moltenCtx
 * byte string.
 */
package app.proto.codec;

import axon.proto.FuncParamsX50ccc779abfcc461;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class OAuthCallbackParamsBuilder extends Message.Builder<FuncParamsX50ccc779abfcc461, OAuthCallbackParamsBuilder> {

    public String code;

    public String state;

    public ByteString moltenCtx;

    public OAuthCallbackParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX50ccc779abfcc461 build() {
        // code and state are both required. They share the String type, so passing them in swapped
        // order compiles; only a null in either is caught, and the exception names each missing
        // one.
        if (this.code == null || this.state == null) {
            throw Internal.missingRequiredFields(this.code, "code", this.state, "state");
        }
        return new FuncParamsX50ccc779abfcc461(
            this.code,
            this.state,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
