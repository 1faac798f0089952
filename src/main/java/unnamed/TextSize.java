/*
 * A single-constant enum, so a nullable TextSize carries exactly two choices: null or Small.
 */
package unnamed;

/**
 * The smaller text size a body text can ask for (its code is not in the source; written from its
 * callers, LdText.body and ExportPanel): a null size is the regular body size; LazyFactory.sectionText
 * draws Small in the label style.
 */
public enum TextSize {
    Small
}
