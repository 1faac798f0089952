package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures): turns the value of
 * one future into the next future of a chain.
 */
public interface ResultMapper {
    ListenableFuture apply(Object input) throws Exception;
}
