package codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.TextParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for {@link TextParams}.
 */
public final class TextParamsBuilder extends Message.Builder<TextParams, TextParamsBuilder> {
  public String text;

  public List<String> objTokens = Internal.newMutableList();

  public Integer limit;

  public Boolean stream;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public TextParams build() {
    return new TextParams(text, objTokens, limit, stream, callback, moltenCtx, buildUnknownFields());
  }
}
