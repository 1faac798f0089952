/*
 * An annotation kept at runtime that carries a discriminator string for reflection to read.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PolymorphicType {

    String discriminator();

}
