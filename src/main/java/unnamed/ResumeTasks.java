/*
 * Holds only one Companion, made when the class loads; its private constructor prevents any other
 * instance.
 */
package unnamed;

/**
 * What MainActivity does on resume once onboarding is complete; the code reads only Companion.
 */
public final class ResumeTasks {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
