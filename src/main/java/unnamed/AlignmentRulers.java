/*
 * Holds four alignment rulers (start, end, top, bottom) built in one of two ways, and kind records
 * which way. From a description string, each side gets an AlignmentRuler with no selector. From an
 * array of other AlignmentRulers, each side wraps a selector over the matching ruler of every
 * element. invoke keeps the string or the array, and toString reads kind to choose the cast.
 */
package unnamed;

import java.io.Serializable;

public final class AlignmentRulers {
    public final byte kind;
    public final AlignmentRuler startRuler, endRuler, topRuler, bottomRuler;
    /**
     * Holds the String when kind is 1 and the AlignmentRulers array when kind is 0; toString
     * depends on that pairing when it casts.
     */
    public final Serializable invoke;

    public AlignmentRulers(String desc) {
        this.kind = 1;
        this.invoke = desc;
        // Start and top rulers get flag 1 and end and bottom get flag 0; the composite constructor
        // keeps the same split.
        this.startRuler = new AlignmentRuler(null, (byte) 1);
        this.endRuler = new AlignmentRuler(null, (byte) 0);
        this.topRuler = new AlignmentRuler(null, (byte) 1);
        this.bottomRuler = new AlignmentRuler(null, (byte) 0);
    }

    public AlignmentRulers(AlignmentRulers[] rules) {
        RulerSelector selector;
        RulerSelectorAll selectorAll;
        this.kind = 0;
        this.invoke = rules;
        AlignmentRuler[] arr = new AlignmentRuler[((AlignmentRulers[]) invoke).length];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = ((AlignmentRulers[]) invoke)[i].startRuler();
        }
        // Start and top use RulerSelector while end and bottom use RulerSelectorAll; the selector
        // byte is 1 for the start/end pair and 0 for the top/bottom pair.
        selector = new RulerSelector(arr, (byte) 1);
        this.startRuler = new AlignmentRuler(selector, (byte) 1);
        AlignmentRuler[] arr1 = new AlignmentRuler[((AlignmentRulers[]) invoke).length];
        for (int i = 0; i < arr1.length; i++) {
            arr1[i] = ((AlignmentRulers[]) invoke)[i].endRuler();
        }
        selectorAll = new RulerSelectorAll(arr1, (byte) 1);
        this.endRuler = new AlignmentRuler(selectorAll, (byte) 0);
        AlignmentRuler[] arr2 = new AlignmentRuler[((AlignmentRulers[]) invoke).length];
        for (int i = 0; i < arr2.length; i++) {
            arr2[i] = ((AlignmentRulers[]) invoke)[i].topRuler();
        }
        selector = new RulerSelector(arr2, (byte) 0);
        this.topRuler = new AlignmentRuler(selector, (byte) 1);
        AlignmentRuler[] arr4 = new AlignmentRuler[((AlignmentRulers[]) invoke).length];
        for (int i = 0; i < arr4.length; i++) {
            arr4[i] = ((AlignmentRulers[]) invoke)[i].bottomRuler();
        }
        selectorAll = new RulerSelectorAll(arr4, (byte) 0);
        this.bottomRuler = new AlignmentRuler(selectorAll, (byte) 0);
    }

    public final AlignmentRuler bottomRuler() {
        return this.bottomRuler;
    }

    public final AlignmentRuler startRuler() {
        return this.startRuler;
    }

    public final AlignmentRuler topRuler() {
        return this.topRuler;
    }

    public final AlignmentRuler endRuler() {
        return this.endRuler;
    }

    public final String toString() {
        switch (kind) {
            case 0:
                // Kind 0 lists the combined elements between innermostOf( and ); any other kind is
                // printed as the description string.
                return ArrayUtils.joinToString((AlignmentRulers[]) invoke, "innermostOf(", ")", null, 57);
            default:
                return "RectRulers(" + ((String) invoke) + ")";
        }
    }
}
