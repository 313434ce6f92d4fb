package unnamed

/**
 * The debug touch detector the base activities create on their first touch event. The activities
 * only create it; they pass it no events.
 */
class DebugTouchDetector
