/*
 * Builds a RegionCheckResult from a required available flag and two optional strings, message and
 * regionCode.
 */
package app.proto.codec;

import axon.proto.RegionCheckResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RegionCheckResultBuilder extends Message.Builder<RegionCheckResult, RegionCheckResultBuilder> {

    public Boolean available;

    public String message;

    public String regionCode;

    public RegionCheckResultBuilder() {
        super();
    }

    @Override
    public RegionCheckResult build() {
        // available is a boxed Boolean, so false builds. message and regionCode may both stay null
        // whether available is true or false.
        if (this.available == null) {
            throw Internal.missingRequiredFields(this.available, "available");
        }
        return new RegionCheckResult(
            this.available,
            this.message,
            this.regionCode,
            this.buildUnknownFields()
        );
    }
}
