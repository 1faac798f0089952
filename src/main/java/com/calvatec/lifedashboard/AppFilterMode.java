/*
 * Three modes for the filter; AppFilterConfig assumes ALL when the stored mode is missing.
 */
package com.calvatec.lifedashboard;

/**
 * Which apps the screen time sync covers: all apps, all but the listed ones, or only the listed
 * ones.
 */
public enum AppFilterMode {
    ALL,
    BLOCKLIST,
    ALLOWLIST
}
