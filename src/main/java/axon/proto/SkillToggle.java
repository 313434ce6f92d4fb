/*
 * A Wire protobuf message that carries a skill_id, an enabled flag, a MoltenFfiInstanceMsg
 * callback and a _molten_ctx byte string. ADAPTER encodes and decodes it. newBuilder copies all
 * four fields and the unknown fields into a SkillToggleBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillToggleAdapter;
import app.proto.codec.SkillToggleBuilder;

import okio.ByteString;

public final class SkillToggle extends Message<SkillToggle, SkillToggleBuilder> {
 public static final ProtoAdapter<SkillToggle> ADAPTER = new SkillToggleAdapter(FieldEncoding.LENGTH_DELIMITED,SkillToggle.class);

 public static final String DEFAULT_SKILL_ID = "";

 /**
  * A boxed Boolean, false by default.
  */
 public static final Boolean DEFAULT_ENABLED = false;

 public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
 
 private static final long serialVersionUID = 0L;

 public final String skill_id;

 /**
  * A boxed Boolean, so it can be null; the constructor does not substitute DEFAULT_ENABLED.
  */
 public final Boolean enabled;
 
 public final MoltenFfiInstanceMsg callback;

 public final ByteString _molten_ctx;

 public SkillToggle(String skill_id, Boolean enabled, MoltenFfiInstanceMsg callback, ByteString context ) {
   // The arguments go in the order skill_id, enabled, callback, context; ByteString.EMPTY is used
   // for the unknown fields.
   this(skill_id,enabled,callback, context, ByteString.EMPTY);
 }

 public SkillToggle(String skill_id, Boolean enabled, MoltenFfiInstanceMsg callback, ByteString context, ByteString unknownFields) {
   // super keeps ADAPTER and the unknown fields; each argument is stored as passed.
   super(ADAPTER, unknownFields);
   this.skill_id= skill_id;
   this.enabled = enabled;
   this.callback = callback;
   this._molten_ctx = context;
 }

 @Override
 public SkillToggleBuilder newBuilder() {
	 SkillToggleBuilder builder = new SkillToggleBuilder();
   builder.skillId= skill_id;
   builder.enabled = enabled;
   builder.callback = callback;
   // The builder stores the context under the name context.
   builder.context = _molten_ctx;
   // Keeps the unknown fields on rebuild.
   builder.addUnknownFields(unknownFields());
   return builder;
 }

 @Override
 public String toString() {
   // Prints the class name and hash code, not skill_id or enabled.
   return SkillToggle.class.getName() + '@' + Integer.toHexString(hashCode());
 }

}
