/*
 * Identifies an instance by a type id and an instance id, both Longs, in an immutable protobuf
 * message with unknown fields. ADAPTER encodes and decodes it. newBuilder copies both ids and the
 * unknown bytes into a MoltenFfiInstanceBuilder, which is named without the Msg suffix that the
 * class and its adapter carry.
 */
package axon.proto;

import app.proto.codec.MoltenFfiInstanceBuilder;
import app.proto.codec.MoltenFfiInstanceMsgAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MoltenFfiInstanceMsg extends Message<MoltenFfiInstanceMsg, MoltenFfiInstanceBuilder> {
  public static final ProtoAdapter<MoltenFfiInstanceMsg> ADAPTER = new MoltenFfiInstanceMsgAdapter(FieldEncoding.LENGTH_DELIMITED, MoltenFfiInstanceMsg.class);

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_TYPE_ID = 0L;

  public static final Long DEFAULT_INSTANCE_ID = 0L;

  public final Long type_id;

  public final Long instance_id;

  /**
   * Takes the type id first and the instance id second. Both are Longs, so swapped arguments
   * compile, and a null is stored as given rather than replaced by 0.
   */
  public MoltenFfiInstanceMsg(Long type_id, Long instance_id) {
    this(type_id, instance_id, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MoltenFfiInstanceMsg.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MoltenFfiInstanceMsg(Long type_id, Long instance_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type_id = type_id;
    this.instance_id = instance_id;
  }

  @Override
  public MoltenFfiInstanceBuilder newBuilder() {
    MoltenFfiInstanceBuilder builder = new MoltenFfiInstanceBuilder();
    builder.typeId = type_id;
    builder.instanceId = instance_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
