/*
 * Presents an existing serial descriptor as its nullable form. The serial name gains a trailing
 * '?', and isNullable always answers true. Element queries, kind, annotations and the inline check
 * are passed straight to the wrapped descriptor. The set of serial names is taken once from the
 * delegate at construction and returned as is.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

public final class SerialDescriptorWrapper implements SerialDescriptor, CachedNames {
    public final SerialDescriptor delegate;
    public final String serialName;
    public final Set elementNames;

    public SerialDescriptorWrapper(SerialDescriptor serialDescriptor) {
        // A null descriptor throws NullPointerException at once.
        serialDescriptor.getClass();
        this.delegate = serialDescriptor;
        // Example: a delegate named Item becomes Item?.
        this.serialName = serialDescriptor.getSerialName() + '?';
        this.elementNames = Platform_commonKt.cachedSerialNames(serialDescriptor);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getSerialNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(String str) {
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    @Override
    public final SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerialDescriptorWrapper)) {
            return false;
        }
        SerialDescriptor serialDescriptor = ((SerialDescriptorWrapper) obj).delegate;
        // Two wrappers are equal when their delegates are equal. A wrapper never equals its bare
        // delegate, because the type check fails first.
        return Intrinsics.areEqual(this.delegate, serialDescriptor);
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    @Override
    public final int hashCode() {
        // Scaled by 31 so the result usually differs from the delegate's own hash, while staying
        // consistent with equals.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override
    public final String toString() {
        // Mirrors the serial name's suffix, so a delegate printing as X prints here as X?.
        return this.delegate + "?";
    }
}
