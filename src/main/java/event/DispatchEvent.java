package event;

/**
 * An event passed to a dispatch.EventDispatcher; it carries no fields of its own.
 */
public class DispatchEvent {
}
