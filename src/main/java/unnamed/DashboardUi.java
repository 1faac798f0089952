/*
 * Builds a drawable node tree from a vector image description and keeps one painter per image and
 * screen density across composition passes. Text helpers find the bounds of a line and pack a
 * selection handle's x and y into one long. Smaller helpers match key events, test UTF-8 lead
 * bytes, and read system properties with a default and inclusive bounds. Subclasses supply
 * typeface creation from resource XML, font files and font requests, and the list-based fallback
 * variant always throws unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.KeyEvent;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LdActions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The static helpers need no instance; only the typeface methods depend on which subclass is in
 * use.
 */
public abstract class DashboardUi {
    public static VectorImage cachedImage;

    /**
     * Copies the source group's children depth-first into target: each VectorPath becomes a
     * TrimPathNode, and each VectorGroup becomes a GroupNode filled by a recursive call. Each node
     * goes in at the source child's index i, so the target keeps the source order.
     */
    public static final void addChildNodes(final GroupNode target, final VectorGroup group) {
        final ArrayList children = group.children;
        final int size = children.size();
        for (int i = 0; i < size; ++i) {
            final VectorNode node = (VectorNode) children.get(i);
            if (node instanceof VectorPath) {
                final TrimPathNode trimPathNode = new TrimPathNode();
                final VectorPath path = (VectorPath) node;
                // Each property is written and then invalidate() is called. The flag set beside it
                // differs by kind: path data and groups set dirty, stroke settings set cacheValid,
                // and trim settings set hasChanged, so keep these pairings when adding properties.
                trimPathNode.dashes = path.pathData;
                trimPathNode.dirty = true;
                trimPathNode.invalidate();
                final int fillType = path.fillType;
                trimPathNode.dstPath.setFillType(fillType);
                trimPathNode.invalidate();
                trimPathNode.invalidate();
                trimPathNode.fillBrush = path.fill;
                trimPathNode.invalidate();
                trimPathNode.fillAlpha = path.fillAlpha;
                trimPathNode.invalidate();
                trimPathNode.strokeBrush = path.stroke;
                trimPathNode.invalidate();
                trimPathNode.strokeAlpha = path.strokeAlpha;
                trimPathNode.invalidate();
                trimPathNode.strokeWidth = path.strokeLineWidth;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.strokeCap = path.strokeLineCap;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.strokeJoin = path.strokeLineJoin;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.strokeMiter = path.strokeLineMiter;
                trimPathNode.cacheValid = true;
                trimPathNode.invalidate();
                trimPathNode.trimStart = path.trimPathStart;
                trimPathNode.hasChanged = true;
                trimPathNode.invalidate();
                trimPathNode.trimEnd = path.trimPathEnd;
                trimPathNode.hasChanged = true;
                trimPathNode.invalidate();
                trimPathNode.trimOffset = path.trimPathOffset;
                trimPathNode.hasChanged = true;
                trimPathNode.invalidate();
                target.insertChild(i, trimPathNode);
            }
            else if (node instanceof VectorGroup) {
                final GroupNode childGroup = new GroupNode();
                final VectorGroup nested = (VectorGroup) node;
                childGroup.name = nested.name;
                childGroup.invalidate();
                childGroup.rotation = nested.rotation;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.pivotX = nested.pivotX;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.pivotY = nested.pivotY;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.scaleX = nested.scaleX;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.scaleY = nested.scaleY;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.translateX = nested.translationX;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.translateY = nested.translationY;
                childGroup.dirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = nested.clipPathData;
                childGroup.clipPathDirty = true;
                childGroup.invalidate();
                // The nested group is filled completely before it is attached, so target never
                // holds a half-built child.
                addChildNodes(childGroup, nested);
                target.insertChild(i, childGroup);
            }
        }
    }

    /**
     * Returns the index of the first '\n' at or after i, or the length if there is none. For
     * "ab\ncd", i=0 gives 2 and i=3 gives 5, and an i at or past the end also gives 5.
     */
    public static final int indexOfLineEnd(final CharSequence charSequence, int i) {
        for (int length = charSequence.length(); i < length; ++i) {
            if (charSequence.charAt(i) == '\n') {
                return i;
            }
        }
        return charSequence.length();
    }

    /**
     * Walks backward to the character just after the nearest '\n' before index. For "ab\ncd",
     * index 4 checks 'c' and then '\n' at 2, so it returns 3. An index of 0, or text with no
     * newline, returns 0.
     */
    public static final int lineStartIndex(final CharSequence charSequence, int index) {
        while (index > 0) {
            if (charSequence.charAt(index - 1) == '\n') {
                return index;
            }
            --index;
        }
        return 0;
    }

    /**
     * Returns a handle's x and y packed as float bits, with x in the high 32 bits. textLayout.size
     * holds the width in its high half and the height in its low half, and both coordinates are
     * clamped into that box.
     */
    public static final long getCursorPosition(final TextLayout textLayout, final int offset, final boolean isStart, final boolean handlesCrossed) {
        final MultiParagraphLayout paragraphs = textLayout.multiParagraph;
        final long size = textLayout.size;
        final int line = paragraphs.lineForOffset(offset);
        if (line >= paragraphs.lineCount) {
            // Both coordinates NaN: position unspecified.
            return 9205357640488583168L;
        }
        int usePrimary;
        // The character that sets the direction is the one at offset when a start handle is not
        // crossed or an end handle is crossed. Otherwise it is the one before it, so an uncrossed
        // end handle at offset 5 uses 4, and at offset 0 it stays 0. The primary horizontal is
        // used only when that run's direction matches the paragraph's.
        if (textLayout.bidiRunDirection((isStart ? !handlesCrossed : handlesCrossed) ? offset : Math.max(offset - 1, 0)) == textLayout.paragraphDirection(offset)) {
            usePrimary = 1;
        }
        else {
            usePrimary = 0;
        }
        // The offset must be in range before the paragraph list is indexed.
        paragraphs.requireInRange(offset);
        final int length = ((Item) paragraphs.intrinsics.annotatedString).text.length();
        final ArrayList infos = paragraphs.paragraphInfos;
        // An offset equal to the text length goes to the last paragraph instead of being searched
        // for, because the cursor may sit after the final character.
        final ParagraphInfo info = (ParagraphInfo) infos.get(offset == length ? infos.size() - 1 : JsonWriterUtils.findParagraphIndex(infos, offset));
        final EventSink paragraph = info.paragraph;
        // The paragraph's own layout works in paragraph-local offsets, so the global offset is
        // converted first.
        final int localOffset = info.localIndex(offset);
        final TextLayoutState layoutState = paragraph.layout;
        final float x = MathUtils.clamp(usePrimary != 0 ? layoutState.primaryHorizontal(localOffset, false) : layoutState.secondaryHorizontal(localOffset, false), 0.0f, (int) (size >> 32));
        final float y = MathUtils.clamp(paragraphs.lineTop(line), 0.0f, (int) (size & 0xFFFFFFFFL));
        // Pack x and y as two float bit patterns in one long.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Only the high 32 bits of the packed key are compared, so the low half does not affect the
     * match.
     */
    public static final boolean isKeyCode(final int keyCode, final KeyEvent keyEvent) {
        final long key = DelayUtil.keyOf(keyEvent);
        return (int) (key >> 32) == keyCode;
    }

    /**
     * A signed byte from -128 to -65 is 0x80 to 0xBF, which is a UTF-8 continuation byte. For
     * example 0x41 (65) and 0xC3 (-61) give true, and 0x80 (-128) gives false.
     */
    public static boolean isCharStartByte(final byte b) {
        return b > -65;
    }

    /**
     * The density is read from the composition locals, and a new painter is built only when the
     * packed key changes or nothing has been remembered yet. Otherwise the stored painter is
     * returned as it is.
     */
    public static final VectorImagePainter rememberLayout(final VectorImage image, final Composer composer) {
        final ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.localDensity);
        final float generationId = image.generationId;
        final float densityValue = density.density();
        // The remembered painter is keyed on the image generation and the density.
        final boolean keyChanged = composer.changedLong((long) Float.floatToRawIntBits(generationId) << 32 | Float.floatToRawIntBits(densityValue) & 0xFFFFFFFFL);
        Object painter = composer.rememberedValue();
        if (keyChanged || painter == ComposerEmpty.empty) {
            final GroupNode root = new GroupNode();
            addChildNodes(root, image.root);
            final float defaultWidth = image.defaultWidth;
            final float defaultHeight = image.defaultHeight;
            // The default size is turned into pixels, so 24 at density 2 becomes 48.
            final float widthPx = density.toPx(defaultWidth);
            final float heightPx = density.toPx(defaultHeight);
            final long defaultSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xFFFFFFFFL;
            final float viewportWidth = image.viewportWidth;
            final float viewportHeight = image.viewportHeight;
            // A missing viewport falls back to the default size.
            final float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;
            final float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xFFFFFFFFL)) : viewportHeight;
            final long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | Float.floatToRawIntBits(resolvedHeight) & 0xFFFFFFFFL;
            final VectorImagePainter created = new VectorImagePainter(root);
            final String name = image.name;
            final long tintColor = image.tintColor;
            final int tintBlendMode = image.tintBlendMode;
            // 16 is the unspecified color: no tint.
            final TintFilter tintFilter = tintColor != 16L ? new TintFilter(tintBlendMode, tintColor) : null;
            final boolean autoMirror = image.autoMirror;
            // The painter's size, mirroring, tint and viewport are set before it is stored, so
            // later passes get a painter that is fully set up.
            final PackedSize size = new PackedSize(defaultSize);
            created.size.setValue(size);
            created.autoMirror.setValue(autoMirror);
            final VectorRenderer renderer = created.vector;
            renderer.tintFilter.setValue(tintFilter);
            renderer.viewportSize.setValue(new PackedSize(viewportSize));
            renderer.name = name;
            composer.updateRememberedValue(created);
            painter = created;
        }
        return (VectorImagePainter) painter;
    }

    /**
     * Reads a long system property and checks it against an inclusive range. A missing property,
     * or one blocked by a SecurityException, returns defaultValue without any range check.
     */
    public static final long systemLongProperty(final long defaultValue, final long minValue, final long maxValue, final String name) {
        final int cpuCount = CpuInfo.CPU_COUNT;
        String property = null;
        try {
            property = System.getProperty(name);
        }
        catch (final SecurityException ex) {}
        if (property == null) {
            return defaultValue;
        }
        final Long parsed = NumberParser.toLongOrNull(property);
        if (parsed == null) {
            // A value that does not parse as a long is an error, not a reason to fall back to the
            // default.
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + "'")
                    .toString());
        }
        final long longValue = parsed;
        // Both bounds are inclusive. With the range 1..2097150, "0" throws, "5" returns 5 and
        // "2097150" passes.
        if (minValue > longValue || longValue > maxValue) {
            throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue
                    + ", but is '" + longValue + "'").toString());
        }
        return longValue;
    }

    /**
     * The minimum is always 1, so a property set to 0 or below throws. The cast back to int loses
     * nothing, because the maximum is at most 2147483647 and defaultValue is already an int.
     */
    public static int systemIntProperty(final int defaultValue, final int defaultsMask, final String name) {
        // Bit 8 of the defaults mask selects the unbounded maximum.
        return (int) systemLongProperty(defaultValue, 1L, (((defaultsMask & 0x8) != 0x0) ? 2147483647 : 2097150), name);
    }

    /**
     * Reads the four fields of source once and passes them to a new Config in the same order.
     */
    public static final Config copyConfig(final MutableConfig source) {
        return new Config(source.first, source.second, source.third, source.fourth);
    }

    public abstract Typeface createFromResourcesFamilyXml(final Context context, final FontFamilyResource entry, final Resources resources);

    public abstract Typeface createFromFontInfo(final Context context, final FontRequest[] fonts);

    /**
     * Subclasses that support list-based fallback must override this method, because the base
     * version always throws IllegalStateException.
     */
    public Typeface createFromFontInfoWithFallback(final Context context, final List fonts) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromResourcesFontFile(final Context context, final Resources resources, final int id, final String path);
}
