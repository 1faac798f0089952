package unnamed;

/**
 * Source of data that is exposed as a flow.
 */
public interface ContentSource {

	Object create(Function2 successCallback, Continuation2 errorCallback);

	Flow getData();
}
