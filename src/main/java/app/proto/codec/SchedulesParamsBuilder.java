package app.proto.codec;

import axon.proto.FuncParamsXb78f51a8bb7fa8d8;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SchedulesParamsBuilder extends Message.Builder<FuncParamsXb78f51a8bb7fa8d8, SchedulesParamsBuilder> {
    public ByteString moltenCtx;
    public ListSchedulesResponse schedules;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXb78f51a8bb7fa8d8 build() {
        ListSchedulesResponse listSchedulesResponse = this.schedules;
        // schedules is required. Only null is rejected, so an empty ListSchedulesResponse still
        // counts as set.
        if (listSchedulesResponse != null) {
            return new FuncParamsXb78f51a8bb7fa8d8(this.schedules, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(listSchedulesResponse, "schedules");
    }
}
