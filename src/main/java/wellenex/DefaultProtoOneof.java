/*
 * ProtoOneof subclass whose no-argument constructor always passes 0 to the superclass.
 */
package wellenex;

public final class DefaultProtoOneof extends ProtoOneof {
    public DefaultProtoOneof() {
        super(0);
    }
}
