package androidx.compose.runtime;

/**
 * Stand-in for androidx.compose.runtime.State: a value that composables read. The served Compose
 * runtime can't work with the stand-in composer (unnamed.Composer), so this name is defined here
 * for both the compiled Java code and the source-form Kotlin code.
 */
public interface State<T> {
    T getValue();
}
