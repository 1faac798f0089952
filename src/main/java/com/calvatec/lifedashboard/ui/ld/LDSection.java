/*
 * The Health and ScreenTime sections, carried in route fields by constant name through
 * createSerializer.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The two parts of the app a route can be scoped to. Health is the default section of the routes.
 */
public enum LDSection {
    Health,
    ScreenTime;

    /**
     * Serializer for route fields of this type; a value is encoded by its constant name.
     */
    public static KSerializer createSerializer() {
        // Renaming a constant makes stored values that hold the old name fail to decode.
        return EnumsKt.createSimpleEnumSerializer("com.example.lifedashboard.ui.ld.LDSection", values());
    }
}
