/*
 * A Wire protobuf message that holds a page_token string, a TemplateSubType sub_type and a
 * _molten_ctx byte string. ADAPTER encodes and decodes it, and newBuilder copies the three fields
 * into a PageSubTypeParamsBuilder, where the context is named context.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageSubTypeParamsAdapter;
import app.proto.codec.PageSubTypeParamsBuilder;

import okio.ByteString;

public final class PageSubTypeParams extends Message<PageSubTypeParams, PageSubTypeParamsBuilder> {
	  public static final ProtoAdapter<PageSubTypeParams> ADAPTER = new PageSubTypeParamsAdapter(FieldEncoding.LENGTH_DELIMITED,PageSubTypeParams.class);

	  public static final String DEFAULT_PAGE_TOKEN = "";
	  /**
	   * The default sub type is the constant VAR_TEMPLATE_SUB_TYPE_DOCX.
	   */
	  public static final TemplateSubType DEFAULT_SUB_TYPE = TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX;
	  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
	  private static final long serialVersionUID = 0L;

	  public final String page_token;

	  public final TemplateSubType sub_type;
	  
	  public final ByteString _molten_ctx;

	  public PageSubTypeParams(String pageToken, TemplateSubType subType, ByteString moltenCtx) {
	    // Passes ByteString.EMPTY as the unknown fields.
	    this(pageToken, subType, moltenCtx, ByteString.EMPTY);
	  }

	  public PageSubTypeParams(String pageToken, TemplateSubType subType, ByteString moltenCtx, ByteString unknownFields) {
	    // super keeps ADAPTER and the unknown fields. pageToken, subType and context are stored
	    // unchanged, and the constructor does not put DEFAULT_PAGE_TOKEN or DEFAULT_SUB_TYPE in
	    // place of a null.
	    super(ADAPTER, unknownFields);
	    this.page_token= pageToken;
	    this.sub_type = subType;
	    this._molten_ctx = moltenCtx;
	  }

	  @Override
	  public PageSubTypeParamsBuilder newBuilder() {
		  PageSubTypeParamsBuilder builder = new PageSubTypeParamsBuilder();
	    builder.pageToken = page_token;
	    builder.subType = sub_type;
	    // On this builder the field for _molten_ctx is named context.
	    builder.context = _molten_ctx;
	    // Keeps the unknown fields so a rebuild does not drop them.
	    builder.addUnknownFields(unknownFields());
	    return builder;
	  }

	  @Override
	  public String toString() {
	    // Only the class name and hash code are printed, not the token.
	    return PageSubTypeParams.class.getName() + '@' + Integer.toHexString(hashCode());
	  }

	}
