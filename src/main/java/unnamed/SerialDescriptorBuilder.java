/*
 * Supplies the two builder bodies for the descriptor of a sealed class. With id 0 it adds a string
 * element named "type" and an element named "value". The "value" descriptor is contextual, is
 * built by an id-1 instance, and is named, for example, "kotlinx.serialization.Sealed<Shape>" for
 * base class Shape. With id 1 it adds one element per subclass serializer.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialDescriptorBuilder implements ValueFunction {

    public final byte id;

    public final SealedSerializer serializer;

    @Override
    public final Object invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        final SealedSerializer serializer = this.serializer;
        switch (this.id) {
            case 0:
                final DescriptorElementBuilder builder = (DescriptorElementBuilder) o;
                // Throws NullPointerException if the builder is null.
                builder.getClass();
                DescriptorElementBuilder.element(builder, "type", PrimitiveDescriptors.string);
                final String serialName = "kotlinx.serialization.Sealed<" + serializer.baseClass.getSimpleName() + ">";
                // The contextual "value" descriptor has no type parameters.
                final SerialDescriptor[] descriptors = new SerialDescriptor[0];
                final SerialDescriptorBuilder valueBuilder = new SerialDescriptorBuilder(serializer, (byte) 1);
                DescriptorElementBuilder.element(builder, "value", DescriptorBuilders.buildSerialDescriptor(serialName, SerialKindTypes.contextual, descriptors, valueBuilder));
                final List annotations = serializer.annotations;
                annotations.getClass();
                // Replaces the builder's annotations with the serializer's own list.
                builder.annotations = annotations;
                return instance;
            default:
                final DescriptorElementBuilder builder2 = (DescriptorElementBuilder) o;

                builder2.getClass();

                // Elements are added in the order of the map's entry set, each named by its key
                // and described by that serializer's descriptor.
                for (final Map.Entry entry : (Set<Map.Entry>) serializer.subclassSerializers.entrySet()) {
                    DescriptorElementBuilder.element(builder2, (String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return instance;
        }
    }

    public SerialDescriptorBuilder(final SealedSerializer serializer, final byte id) {
        this.id = id;
        this.serializer = serializer;
    }
}
