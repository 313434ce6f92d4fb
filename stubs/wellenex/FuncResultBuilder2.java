package wellenex;

/**
 * Stand-in for the bundled engine's mojo Struct under its other name (the engine's mojo bindings
 * are not shipped here); see Encodable.
 */
public abstract class FuncResultBuilder2 extends Encodable {
    protected FuncResultBuilder2(int size) {
        super(size);
    }
}
