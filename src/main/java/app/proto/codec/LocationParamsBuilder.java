package app.proto.codec;

import axon.proto.FuncParamsX651f0ae22b3fa563;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LocationParamsBuilder extends Message.Builder<FuncParamsX651f0ae22b3fa563, LocationParamsBuilder> {

    public String location;

    public ByteString moltenCtx;

    public LocationParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX651f0ae22b3fa563 build() {
        if (this.location == null) {
            // location is required and only null is rejected. moltenCtx may stay null and is
            // passed through unchanged.
            throw Internal.missingRequiredFields(this.location, "location");
        }
        return new FuncParamsX651f0ae22b3fa563(
            this.location,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
