/*
 * Wraps a Java Class as a ClassProvider whose equality, hash code and text all come from the
 * wrapped class.
 */
package unnamed;

public final class ClassReference implements ClassProvider {
    public final Class<?> javaClass;

    public ClassReference(Class<?> cls) {
        // Dereferences the argument so that a null class fails here with a NullPointerException.
        cls.getClass();
        this.javaClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassReference)) {
            return false;
        }
        Class cls = ((ClassReference) obj).javaClass;
        // Two references are equal exactly when they wrap the same class, which matches hashCode
        // below.
        return ConditionUtils.areEqual(this.javaClass, cls);
    }

    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
