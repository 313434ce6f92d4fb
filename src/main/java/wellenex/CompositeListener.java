/*
 * Marker interface that adds no members to ContextElement.
 */
package wellenex;

public interface CompositeListener extends ContextElement {}
