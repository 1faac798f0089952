/*
 * Item that measures within given Constraints, taking an extra long argument.
 */
package unnamed;

public interface Measurer extends Item {
    MeasureResult measure(MeasureScope measureScope, Constraints constraints, long j);
}
