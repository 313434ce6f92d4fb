/*
 * Collects a prompt template's text, metadata, variables and examples and builds a TemplatePrompt.
 */
package app.proto.codec;

import axon.proto.TemplatePrompt;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TemplatePromptBuilder extends Message.Builder<TemplatePrompt, TemplatePromptBuilder> {
    public List variables = Internal.newMutableList();
    public List examples = Internal.newMutableList();
    public String title;
    public String prompt;
    public Integer isPublic;
    public String description;

    @Override
    public TemplatePrompt build() {
        // Only title, prompt and isPublic are required; description may stay null and both lists
        // default to empty.
        if (title == null || prompt == null || isPublic == null) {
            throw Internal.missingRequiredFields(title, "title", prompt, "prompt", isPublic, "is_public");
        }
        // The lists are passed in constructor order: variables after prompt, examples after
        // description.
        return new TemplatePrompt(title, prompt, variables, isPublic, description, examples, buildUnknownFields());
    }
}
