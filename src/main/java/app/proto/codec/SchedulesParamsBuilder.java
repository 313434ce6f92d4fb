/*
 * Holds a ListSchedulesResponse and an optional molten ctx, and build() creates a SchedulesParams
 * only once schedules is set.
 */
package app.proto.codec;

import axon.proto.SchedulesParams;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SchedulesParamsBuilder extends Message.Builder<SchedulesParams, SchedulesParamsBuilder> {
    public ByteString moltenCtx;
    public ListSchedulesResponse schedules;

    @Override // com.squareup.wire.Message.Builder
    public final SchedulesParams build() {
        ListSchedulesResponse listSchedulesResponse = this.schedules;
        // A null schedules field makes missingRequiredFields return an exception naming
        // "schedules". A null moltenCtx is allowed.
        if (listSchedulesResponse != null) {
            return new SchedulesParams(this.schedules, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(listSchedulesResponse, "schedules");
    }
}
