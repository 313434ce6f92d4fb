package wellenex;

/**
 * Stand-in for the bundled engine's mojo DataHeader under its other name (the engine's mojo
 * bindings are not shipped here); see FieldDescriptor.
 */
public class DataHeader extends FieldDescriptor {
    public DataHeader(int size, int elementsOrVersion) {
        super(size, elementsOrVersion);
    }
}
