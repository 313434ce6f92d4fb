/*
 * Configures a style so its text goes through a SpanTextFormatter with fallback key "c", and sets
 * fixed color and flags on the style parameters.
 */
package app.text;

import app.grammar.GrammarBuilder;
import app.style.StyleBuilder;
import app.style.StyleConfigurator;
import app.style.params.StyleParams;

public final class TextStyleConfig extends StyleConfigurator {
    public final GrammarBuilder resources;
    public final AssistantTabBarKt handler;

    public TextStyleConfig(GrammarBuilder resources, AssistantTabBarKt handler) {
        this.resources = resources;
        this.handler = handler;
    }

    @Override
    public final void configure(StyleBuilder styleBuilder) {
        // Each configure call installs a new formatter that shares this config's resources and
        // handler.
        styleBuilder.textFormatter = new SpanTextFormatter(resources, handler, "c");
    }

    @Override
    public final void configureParams(StyleParams styleParams) {
        // Color is set to a fixed packed int and flags are cleared, overwriting whatever was set
        // before.
        styleParams.color = -587202560;
        styleParams.flags = 0;
    }
}
