package wellenex;

/**
 * Stand-in for the bundled WebView engine's value encoder of its serializers
 * (kotlinx.serialization's Encoder, renamed; the engine is not shipped here).
 */
public interface EncoderScope {
}
