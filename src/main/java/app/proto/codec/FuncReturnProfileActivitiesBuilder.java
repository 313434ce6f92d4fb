/*
 * Builds a FuncReturnProfileActivities from a GetAnyClawProfileActivitiesResponse and a ctx, with
 * neither required.
 */
package app.proto.codec;

import axon.proto.FuncReturnProfileActivities;
import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnProfileActivitiesBuilder extends Message.Builder<FuncReturnProfileActivities, FuncReturnProfileActivitiesBuilder> {
  public GetAnyClawProfileActivitiesResponse activities;

  public ByteString ctx;

  @Override
  public FuncReturnProfileActivities build() {
    // Unset activities reach the message as null rather than causing an exception.
    return new FuncReturnProfileActivities(activities,
        ctx,
        super.buildUnknownFields());
  }
}
