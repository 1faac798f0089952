package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Source of data that is exposed as a flow.
 */
public interface ContentSource {

	Object create(Function2 successCallback, Continuation errorCallback);

	Flow getData();
}
