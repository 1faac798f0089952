/*
 * The three tabs. values() gives this declared order, which is the order LDNavigator.currentTab
 * checks them in; createSerializer carries a tab in route fields by name.
 */
package com.calvatec.lifedashboard.ui.ld;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The tabs of the main screen.
 */
public enum LDTab {
    Health,
    ScreenTime,
    Logs;

    /**
     * Serializer for route fields of this type; a value is encoded by its constant name.
     */
    public static KSerializer createSerializer() {
        return EnumsKt.createSimpleEnumSerializer("com.example.lifedashboard.ui.ld.LDTab", values());
    }
}
