/*
 * Interface for clearing, adding and removing RegisteredObserver instances.
 */
package wellenex;

public interface ObserverRegistry {

    public void clear();
    public void add(RegisteredObserver observer);
    public void remove(RegisteredObserver observer);
}
