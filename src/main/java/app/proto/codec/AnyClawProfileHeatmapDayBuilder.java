/*
 * Gathers one AnyClawProfileHeatmapDay record and builds it only when all five of its fields are
 * set.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileHeatmapDay;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AnyClawProfileHeatmapDayBuilder extends Message.Builder<AnyClawProfileHeatmapDay, AnyClawProfileHeatmapDayBuilder> {
  public String date;
  
  public Double cost;
  
  public Double credit;
  
  public Long tokens;
  
  public Integer messages;
  
  @Override
  public final AnyClawProfileHeatmapDay build() {
    // All five fields are boxed and required, so a zero cost or a zero messages count passes. Any
    // field left null makes build() throw, and Wire names only the null fields.
    if (this.date == null || this.cost == null || this.credit == null || this.tokens == null || this.messages == null)
      throw Internal.missingRequiredFields(this.date, "date", this.cost, "cost", this.credit, "credit", this.tokens, "tokens", this.messages, "messages"); 
    return new AnyClawProfileHeatmapDay(this.date, this.cost, this.credit, this.tokens, this.messages, buildUnknownFields());
  }
}
