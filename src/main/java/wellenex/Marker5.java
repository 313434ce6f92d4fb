package wellenex;

/**
 * Interface that declares no methods, so it serves purely as a type tag.
 */
public interface Marker5 {
}
