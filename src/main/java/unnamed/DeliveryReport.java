/*
 * Implemented by sync outcomes. EmptyOutcome, for example, always returns an empty list.
 */
package unnamed;

import java.util.List;

/**
 * What a sync that got through reports about its delivery: the data types that the destinations
 * did not take this time (empty when everything was delivered).
 */
public interface DeliveryReport {
    List getFailedTypes();
}
