// Stand-in for the crash SDK's handler of one crash file; its callers only hand it on with the file.
package crash;

public interface FileHandler {
}
