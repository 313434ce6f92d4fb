/*
 * Builds GetFallbackDidParams from a field list, name, type, description, template and an extras
 * map, none of them required, so build checks nothing before constructing the message.
 */
package app.proto.codec;

import axon.proto.GetFallbackDidParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

public final class FallbackDidParamsBuilder extends Message.Builder<GetFallbackDidParams, FallbackDidParamsBuilder> {
   public List fields;
   public String name;
   public String type;
   public String description;
   public String template;
   public Map extras;

   @Override
   public GetFallbackDidParams build() {
      return new GetFallbackDidParams(
         this.fields, this.name, this.type, this.description,
         this.template, this.extras, this.buildUnknownFields()
      );
   }

   public FallbackDidParamsBuilder() {
      // The list and the map start empty and mutable, so entries can be added straight after
      // construction.
      this.fields = Internal.newMutableList();
      this.extras = Internal.newMutableMap();
   }
}
