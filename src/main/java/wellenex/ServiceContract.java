/*
 * Declares an interface that only extends BaseContract.
 */
package wellenex;

public interface ServiceContract extends BaseContract
{
}
