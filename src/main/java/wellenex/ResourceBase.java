/*
 * Abstract base that adds nothing to AbstractResource.
 */
package wellenex;

public abstract class ResourceBase extends AbstractResource {
}
