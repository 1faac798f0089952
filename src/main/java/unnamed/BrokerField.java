/*
 * Identifies one broker setting of a backup: either its host or its port.
 */
package unnamed;

/**
 * A broker setting of a backup that this device cannot use as it is.
 */
public enum BrokerField {
    HOST,
    PORT
}
