/*
 * Immutable Wire protobuf message with the text parts of a template: title, prompt, a plan of
 * strings, an integer public flag, a cover token and attachment records. Its fields share names
 * and types with those of Template, minus ids, counters and timestamps. The constructors freeze
 * both lists. newBuilder maps each field into a TemplatePromptBuilder, where several land under
 * different names.
 */
package axon.proto;

import app.proto.codec.TemplatePromptAdapter;
import app.proto.codec.TemplatePromptBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class TemplatePrompt extends Message<TemplatePrompt, TemplatePromptBuilder> {
    public static final ProtoAdapter<TemplatePrompt> ADAPTER = new TemplatePromptAdapter(FieldEncoding.LENGTH_DELIMITED, TemplatePrompt.class);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_PROMPT = "";

    public static final String DEFAULT_COVER_TOKEN = "";

    /**
     * is_public is an Integer defaulting to 0, as in Template; no value is checked or converted
     * here.
     */
    public static final Integer DEFAULT_IS_PUBLIC = 0;

    public final String title;

    public final String prompt;

    public final List<String> plan;

    public final Integer is_public;

    public final String cover_token;

    public final List<TemplateAttachmentFileInfo> attachment_tokens;

    public TemplatePrompt(String title, String prompt, List<String> plan,
                          Integer is_public, String cover_token,
                          List<TemplateAttachmentFileInfo> attachment_tokens) {
        this(title, prompt, plan, is_public, cover_token, attachment_tokens, ByteString.EMPTY);
    }

    public TemplatePrompt(String title, String prompt, List<String> plan,
                          Integer is_public, String cover_token,
                          List<TemplateAttachmentFileInfo> attachment_tokens,
                          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.prompt = prompt;
        // Both list fields become unmodifiable copies here, so the caller's lists stay its own.
        this.plan = Internal.immutableCopyOf("plan", plan);
        this.is_public = is_public;
        this.cover_token = cover_token;
        this.attachment_tokens = Internal.immutableCopyOf("attachment_tokens", attachment_tokens);
    }

    @Override
    public TemplatePromptBuilder newBuilder() {
        TemplatePromptBuilder builder = new TemplatePromptBuilder();
        builder.title = title;
        builder.prompt = prompt;
        // plan is copied into the builder's variables field.
        builder.variables = Internal.copyOf("plan", plan);
        builder.isPublic = is_public;
        // cover_token goes into the builder's description field, and on the next line
        // attachment_tokens goes into examples. A change on either side must keep these pairs
        // aligned.
        builder.description = cover_token;
        builder.examples = Internal.copyOf("attachment_tokens", attachment_tokens);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prompt text never appears in this string, only the class name and hash.
        return TemplatePrompt.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
