/*
 * Builds LocationParams from a required location string and an optional moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.LocationParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LocationParamsBuilder extends Message.Builder<LocationParams, LocationParamsBuilder> {

    public String location;

    public ByteString moltenCtx;

    public LocationParamsBuilder() {
        super();
    }

    @Override
    public LocationParams build() {
        // Only location is checked, so moltenCtx may stay null; a null location throws an
        // exception that names the location field.
        if (this.location == null) {
            throw Internal.missingRequiredFields(this.location, "location");
        }
        return new LocationParams(
            this.location,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
