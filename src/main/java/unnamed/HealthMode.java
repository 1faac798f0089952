/*
 * Three onboarding choices for how many Health Connect types to select.
 */
package unnamed;

/**
 * Which Health Connect types onboarding selects: every type, the essentials, or none for now.
 */
public enum HealthMode {
    ALL,
    ESSENTIALS,
    LATER
}
