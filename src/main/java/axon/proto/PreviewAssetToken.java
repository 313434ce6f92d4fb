/*
 * Immutable protobuf message pairing a kind string with a token string. PreviewAssetTokenAdapter
 * encodes it, and PreviewAssetTokenBuilder copies it for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PreviewAssetTokenBuilder;
import app.proto.codec.PreviewAssetTokenAdapter;

import okio.ByteString;

public final class PreviewAssetToken extends Message<PreviewAssetToken, PreviewAssetTokenBuilder> {
  public static final ProtoAdapter<PreviewAssetToken> ADAPTER = new PreviewAssetTokenAdapter(FieldEncoding.LENGTH_DELIMITED, 
      PreviewAssetToken.class);

  private static final long serialVersionUID = 0L;

  /**
   * Both defaults are empty strings, but the constructors store whatever is passed, including
   * null.
   */
  public static final String DEFAULT_KIND = "";

  public static final String DEFAULT_TOKEN = "";

  public final String kind;

  public final String token;

  public PreviewAssetToken(String kind, String token) {
    this(kind, token, ByteString.EMPTY);
  }

  public PreviewAssetToken(String kind, String token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.kind = kind;
    this.token = token;
  }

  @Override
  public PreviewAssetTokenBuilder newBuilder() {
    PreviewAssetTokenBuilder result = new PreviewAssetTokenBuilder();
    result.kind = kind;
    result.token = token;
    // Carries unknown fields over, so a rebuilt token keeps data this schema doesn't model.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return PreviewAssetToken.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
