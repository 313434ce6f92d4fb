/*
 * Serializes FuncParamsXa705cff6b0203ed2 with Wire: a nested MoltenFfiInstanceMsg under tag 1, an
 * optional byte context under tag 255, and any unrecognised fields. decode reads into a
 * DelegateParamsBuilder and then calls the message constructor directly rather than build(), so
 * the required-field check is done in decode itself. The nested message is read, written and sized
 * by MoltenFfiInstanceMsg.ADAPTER, so its layout is defined there. encode and encodedSize must
 * agree byte for byte.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa705cff6b0203ed2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsXa705cff6b0203ed2. Tag 1 delegate is required and tag 255 is the optional context. The
 * builder calls the context moltenCtx, and the message calls it _molten_ctx.
 */
public final class DelegateParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    DelegateParamsBuilder delegateParamsBuilder = new DelegateParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      // Leaving the loop here instead of returning lets endMessage close the message before the
      // delegate is checked.
      if (tag == -1)
        break;
      if (tag != 1) {
        if (tag != 255) {
          // Unrecognised tags are kept with their encoding and are written again by encode after
          // the known fields.
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          delegateParamsBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        }
        delegateParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      // Tag 1 is a length-delimited nested message. If it appears more than once, only the last
      // decoded value is kept, because each decode replaces the builder field.
      delegateParamsBuilder.delegate = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
    }
    protoReader.endMessage(token);
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = delegateParamsBuilder.delegate;
    // A message without tag 1 throws instead of producing a FuncParamsXa705cff6b0203ed2 with a null delegate.
    if (moltenFfiInstanceMsg != null)
      return new FuncParamsXa705cff6b0203ed2(delegateParamsBuilder.delegate, delegateParamsBuilder.moltenCtx, delegateParamsBuilder.buildUnknownFields());
    // Internal.missingRequiredFields takes value and field-name pairs and returns the exception to
    // throw, which names the absent field.
    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "delegate");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncParamsXa705cff6b0203ed2 delegateParams = (FuncParamsXa705cff6b0203ed2)object;
    // Tag 1 is written with no null test because the field is required. It goes out before the
    // context.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, delegateParams.delegate);
    ByteString byteString = delegateParams._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    protoWriter.writeBytes(delegateParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncParamsXa705cff6b0203ed2 delegateParams = (FuncParamsXa705cff6b0203ed2)object;
    // Worked size: a delegate whose own encoding is 10 bytes costs 1 key byte + 1 length byte + 10
    // = 12. A 4-byte context adds 2 + 1 + 4 = 7, for 19 in total.
    int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, delegateParams.delegate);
    ByteString byteString = delegateParams._molten_ctx;
    if (byteString != null)
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    return size + delegateParams.unknownFields().size();
  }

  public DelegateParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are removed; the delegate is kept as is and is not passed through
    // its own adapter's redact.
    DelegateParamsBuilder builder = ((FuncParamsXa705cff6b0203ed2) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
