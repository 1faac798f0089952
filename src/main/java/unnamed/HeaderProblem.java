/*
 * Describes a rejected webhook header by its name and whether the fault lies in the value, and
 * turns that into a user-facing message. buildErrorMessage embeds sanitizedName, which swaps
 * control characters for '?', so the message never carries raw control characters. equals,
 * hashCode and toString give value semantics over both fields.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class HeaderProblem {

    public final String name;
    public final boolean inValue;

    public HeaderProblem(String name, boolean inValue) {
        this.name = name;
        this.inValue = inValue;
    }

    /**
     * Each ISO control character, such as a tab or newline, becomes '?', so "X\nY" yields "X?Y".
     * joinToString with limit -1 joins every character with no separator, prefix or postfix, so
     * the "..." truncation marker is never used.
     */
    public final String sanitizedName() {
        String value = this.name;
        ArrayList<Character> chars = new ArrayList<>(value.length());
        for (int i = 0; i < value.length(); ++i) {
            char singleChar = value.charAt(i);
            chars.add(
                    (Character.isISOControl(singleChar)) ? '?' : singleChar
            );
        }
        return CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    public final String buildErrorMessage() {

        // inValue picks the wording: true gives Invalid value in header "X", and false gives
        // Invalid header name "X".
        String message = ((this.inValue)
                ? "Invalid value in header \""
                : "Invalid header name \"") + this.sanitizedName()
                + "\"";

        return message +
                ", so nothing was sent. Remove the header in the webhook settings and add it again";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HeaderProblem)) {
            return false;
        } else {
            HeaderProblem problem = (HeaderProblem) obj;
            if (!this.name.equals(problem.name)) {
                return false;
            } else return this.inValue == problem.inValue;
        }
    }

    @Override
    public final int hashCode() {
        int nameHashCode = this.name.hashCode();
        int inValueHashCode = Boolean.hashCode(this.inValue);
        // Mixes both fields with the multiplier 31, so instances equal under equals always hash
        // alike.
        return (nameHashCode * 31) + inValueHashCode;
    }

    @Override
    public final String toString() {
        return "HeaderProblem(name=" + this.name + ", " +
                "inValue=" + this.inValue + ")";
    }
}
