package wellenex;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface Emitter {
    Object emit(Object value, U9 continuation);
}
