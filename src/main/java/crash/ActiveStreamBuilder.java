package crash;

/**
 * A finder of the .hot alog files written around a crash; HotFileScanner is the one that scans a
 * folder for them.
 */
public interface ActiveStreamBuilder {
}
