package unnamed;

/**
 * The smaller text size a body text can ask for (its code is not in the source; written from its
 * caller in ExportPanel); LazyFactory.sectionText draws it in the label style.
 */
public enum TextSize {
    Small
}
