/*
 * A Fingerprint that can also hand out its Descriptor.
 */
package unnamed;

public interface DescriptorProvider extends Fingerprint {
    Descriptor getDescriptor();
}
