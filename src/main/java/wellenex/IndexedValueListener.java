/*
 * Callback that receives an int index together with a boxed Integer value.
 */
package wellenex;

public interface IndexedValueListener
{
    void onValue(int index, Integer value);
}
