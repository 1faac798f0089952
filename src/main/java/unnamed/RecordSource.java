/*
 * Declares no members beyond those it inherits from ObjectQueue.
 */
package unnamed;

public interface RecordSource extends ObjectQueue {
}
