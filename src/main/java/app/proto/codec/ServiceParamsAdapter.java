/*
 * Serializes ServiceParams with Wire: a required nested MoltenFfiInstanceMsg under tag 1, an
 * optional byte context under tag 255, and any unrecognised fields. decode reads into a
 * ServiceParamsBuilder, then checks the service itself and calls the ServiceParams constructor
 * directly. The nested message is read, written and sized by MoltenFfiInstanceMsg.ADAPTER. encode
 * and encodedSize cover the same parts in the same order and must agree byte for byte.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ServiceParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ServiceParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ServiceParamsBuilder serviceParamsBuilder = new ServiceParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      // Breaking out of the loop lets endMessage close the message before the service check, which
      // may throw.
      if (tag == -1)
        break;
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Other tags are preserved with their encoding so that encode can write them back after
          // the known fields.
          serviceParamsBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        }
        serviceParamsBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      // If tag 1 repeats, the last decoded service replaces any earlier one.
      serviceParamsBuilder.service = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
    }
    protoReader.endMessage(token);
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = serviceParamsBuilder.service;
    // A null service means tag 1 never appeared. In that case no ServiceParams is built, and the
    // exception below is thrown.
    if (moltenFfiInstanceMsg != null)
      return new ServiceParams(serviceParamsBuilder.service, serviceParamsBuilder.context, serviceParamsBuilder.buildUnknownFields());
    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "service");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    ServiceParams serviceParams = (ServiceParams)object;
    // The service is written with no null test because it is required. It goes out before the
    // context.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, serviceParams.service);
    ByteString byteString = serviceParams._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    protoWriter.writeBytes(serviceParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    ServiceParams serviceParams = (ServiceParams)object;
    // Worked size: a service whose own encoding is 20 bytes costs 1 + 1 + 20 = 22. A 4-byte
    // context adds 2 + 1 + 4 = 7, because tag 255's key needs two varint bytes.
    int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, serviceParams.service);
    ByteString byteString = serviceParams._molten_ctx;
    if (byteString != null)
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    return size + serviceParams.unknownFields().size();
  }

  public ServiceParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are removed; the service is kept as is and is not redacted through
    // its own adapter.
    ServiceParamsBuilder builder = ((ServiceParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
