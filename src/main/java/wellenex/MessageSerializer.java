package wellenex;

/** Serializes message objects into an EncoderScope. */
public interface MessageSerializer {
    /**
     * Describes the layout that serialize writes into the scope.
     */
    TextNode getDescriptor();

    void serialize(EncoderScope scope, Object message);
}
