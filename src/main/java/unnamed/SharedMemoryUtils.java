/*
 * Thin wrappers over Android SharedMemory: create a named region of a given size, or change a
 * region's protection either to read-only or to any given flags.
 */
package unnamed;

import android.os.SharedMemory;
import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class SharedMemoryUtils {
    /**
     * Throws ErrnoException when the region cannot be created.
     */
    public static SharedMemory createProtoMemory(int i) throws ErrnoException {
        return SharedMemory.create("ProtoParcelable", i);
    }

    public static void setReadOnly(SharedMemory sharedMemory) {
        sharedMemory.setProtect(OsConstants.PROT_READ);
    }

    public static void setProtection(SharedMemory sharedMemory, int i) {
        sharedMemory.setProtect(i);
    }
}
