package unnamed;

/**
 * A minimal queue of objects.
 */
public interface ObjectQueue {

	void clear();

	boolean isEmpty();

	boolean offer(Object obj);

	Object poll();
}
