/*
 * The two stages of the backfill route, carried in route fields through a serializer based on
 * constant names.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Stage the backfill route opens at: choosing the length, or the running backfill.
 */
public enum LDBackfillStage {
    Choose,
    Running;

    /**
     * Serializer for route fields of this type; a value is encoded by its constant name.
     */
    public static KSerializer createSerializer() {
        // A stored name that is no longer declared here fails to decode, so renaming a constant
        // breaks values saved under the old name.
        return EnumsKt.createSimpleEnumSerializer("com.example.lifedashboard.ui.ld.LDBackfillStage", values());
    }
}
