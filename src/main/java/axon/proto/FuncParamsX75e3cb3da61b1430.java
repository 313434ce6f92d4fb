/*
 * Immutable Wire message holding a github_url string and an opaque _molten_ctx payload. It is
 * encoded by the static ADAPTER and copied into a GithubUrlParamsBuilder by newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GithubUrlParamsBuilder;
import app.proto.codec.GithubUrlParamsAdapter;

import okio.ByteString;

public final class FuncParamsX75e3cb3da61b1430 extends Message<FuncParamsX75e3cb3da61b1430, GithubUrlParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX75e3cb3da61b1430> ADAPTER = new GithubUrlParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX75e3cb3da61b1430.class);

  /**
   * The constructors do not substitute the empty-string default, so github_url holds whatever is
   * passed, null included.
   */
  public static final String DEFAULT_GITHUB_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String github_url;

  public final ByteString _molten_ctx;

  public FuncParamsX75e3cb3da61b1430(String github_url, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY for unknown fields on instances built in code.
    this(github_url, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX75e3cb3da61b1430(String github_url, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.github_url = github_url;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GithubUrlParamsBuilder newBuilder() {
    GithubUrlParamsBuilder builder = new GithubUrlParamsBuilder();
    builder.githubUrl = github_url;
    builder.moltenCtx = _molten_ctx;
    // Carrying the unknown fields into the builder makes them available to the message it builds.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values, including github_url, are left out of this string.
    return FuncParamsX75e3cb3da61b1430.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
