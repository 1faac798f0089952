/*
 * Packs many unrelated one-argument functions into one Function1: the constructor's byte picks a
 * case in invoke, and each case casts its argument to the type it needs, so a wrong argument type
 * fails with ClassCastException. The cases cover scope configuration, time and weekday text,
 * boxing, conversion between packed Offset longs and FloatPoint, restoring a ResultBuilder from a
 * saved list, loading or creating an AES key in the Android keystore and classifying key failures,
 * a uiMode check, and building DeleteSurroundingTextCommand values around the cursor. Any
 * throwable raised inside invoke leaves it unchanged through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonBuilder;

public final class DispatchFunction implements Function1 {
    // selects which behaviour invoke performs
    public final byte field;

    /**
     * Any byte other than 0 to 28, negatives included, selects the default case, which expects a
     * PreparedSelection.
     */
    public DispatchFunction(byte field) {
        this.field = field;
    }

    @Override
    public Object invoke(Object arg0) {
        try {
            Object result;
            LocalTime localTime;
            byte b = this.field;
            // z2 stays true and is the result of cases 10 and 24; their false result comes from
            // the shared return after a break.
            boolean z2 = true;
            switch (b) {
                case 0:
                    ScopeBuilder propertyTarget = (ScopeBuilder) arg0;
                    // Cases 0 and 17 both apply the same Descriptors configuration to the builder.
                    Descriptors.configure(propertyTarget);
                    return Unit.INSTANCE;
                case 1:
                    // Cases 1, 3, 4, 18, 19 and 21 only cast the argument, which enforces its
                    // type, and return Unit.
                    ScopeBuilder propertyTarget2 = (ScopeBuilder) arg0;
                    return Unit.INSTANCE;
                case 2:
                    localTime = (LocalTime) arg0;
                    // Formatting is delegated to TimeFormat; case 22 instead uses
                    // LocalTime.toString.
                    result = TimeFormat.format(localTime);
                    return result;
                case 3:
                    ScopeBuilder propertyTarget3 = (ScopeBuilder) arg0;
                    return Unit.INSTANCE;
                case 4:
                    ScopeBuilder propertyTarget4 = (ScopeBuilder) arg0;
                    return Unit.INSTANCE;
                // Mutates the JsonBuilder in place to turn on pretty printing and returns Unit,
                // not the builder.
                case 5:
                    ((JsonBuilder) arg0).setPrettyPrint(true);
                    return Unit.INSTANCE;
                case 6:
                    return ((Wrapper) arg0).value;
                case 7:
                    // The source's current value is read at call time, not captured.
                    return ((Wrapper) arg0).source.current();
                case 8:
                    // Unboxing a null Integer here throws NullPointerException; case 15 does the
                    // same for Long.
                    return new IntBox(((Integer) arg0).intValue());
                case 9:
                    // loads the stored secret key, creating it when allowed
                    boolean booleanValue2 = (Boolean) arg0;
                    var keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before getKey; the Android keystore takes no input
                    // stream, hence null.
                    keyStore.load(null);
                    // Lookup uses no password; an absent entry or one that is not a SecretKey
                    // leaves secretKey null.
                    Key key = keyStore.getKey("life_dashboard_secrets_v1", null);
                    SecretKey secretKey = null;
                    if (key instanceof SecretKey) {
                        secretKey = (SecretKey) key;
                    }
                    if (secretKey != null) {
                        return new KeyBlobDecryptor(secretKey);
                    }
                    // With a false argument nothing is created; the KeyMissingException thrown
                    // here is exactly what case 10 answers true for.
                    if (!booleanValue2) {
                        throw new KeyMissingException("no key under life_dashboard_secrets_v1");
                    }
                    // Creates a 256-bit AES key for GCM without padding under the same alias, so
                    // later lookups find it.
                    KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder("life_dashboard_secrets_v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                    KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGen.init(keySpec);
                    return new KeyBlobDecryptor(Objects.requireNonNull(keyGen.generateKey()));
                case 10:
                    // Returns true for KeyMissingException, false for
                    // UserNotAuthenticatedException and for anything that is neither
                    // InvalidKeyException nor UnrecoverableKeyException; for the remaining key
                    // exceptions the cause chain decides.
                    Throwable throwable = (Throwable) arg0;
                    if (!(throwable instanceof KeyMissingException)) {
                        // UserNotAuthenticatedException extends InvalidKeyException, so it must be
                        // tested first to be excluded.
                        if (throwable instanceof UserNotAuthenticatedException
                                || !(throwable instanceof InvalidKeyException) && !(throwable instanceof UnrecoverableKeyException)) {
                            break;
                        }
                        // walks the cause chain looking for a keystore failure
                        Throwable throwable2 = throwable.getCause();
                        CauseStep causeStep = new CauseStep((byte) 8);
                        Sequence causes;
                        // The chain starts at getCause, so the outer throwable itself is never
                        // matched by class name.
                        if (throwable2 == null) {
                            causes = SequencesKt.emptySequence();
                        } else {
                            SeedValue seed = new SeedValue(throwable2, (byte) 1);
                            // generateSequence begins with the seed's value and applies CauseStep
                            // to each element until it returns null.
                            causes = SequencesKt.generateSequence(seed.invoke(), causeStep);
                        }
                        Object obj17 = null;
                        for (Iterator iterator = causes.iterator(); iterator.hasNext();) {
                            Object next = iterator.next();
                            Throwable candidate = (Throwable) next;
                            // Exact runtime class name comparison, so subclasses do not match; the
                            // first match ends the search.
                            if (candidate.getClass().getName().equals("android.security.KeyStoreException")) {
                                obj17 = next;
                                break;
                            }
                        }
                        Throwable throwable3 = (Throwable) obj17;
                        // With no keystore exception anywhere in the chain, the result is true.
                        if (throwable3 != null) {
                            String message2 = throwable3.getMessage();
                            // A null message is searched as empty text.
                            if (message2 == null) {
                                message2 = "";
                            }
                            List markers = KeyBlobDecryptor.keyErrorMessages;
                            // An empty marker list means no marker can match, so the case breaks
                            // to false.
                            if (markers != null && markers.isEmpty()) {
                                break;
                            }
                            Iterator markerIterator = markers.iterator();
                            // Case-sensitive substring search: the first marker found ends the
                            // loop with true, and running out returns false; with markers A and B
                            // and a message holding only B, A fails, B matches, result true.
                            do {
                                if (!markerIterator.hasNext()) {
                                    return false;
                                }
                            } while (!StringsKt.contains(message2, (String) markerIterator.next(), false));
                        }
                    }
                    return z2;
                case 11:
                    ScopeBuilder propertyTarget5 = (ScopeBuilder) arg0;
                    KProperty[] descriptors = Descriptors.properties;
                    // Stores Unit under the marker key, so only the key's presence carries
                    // meaning.
                    propertyTarget5.set(PropertyKeys.markerKey, Unit.INSTANCE);
                    return Unit.INSTANCE;
                case 12:
                    Offset offset = (Offset) arg0;
                    // x's float bits sit in the high 32 bits of the packed long and y's in the low
                    // 32 bits.
                    long packedValue2 = offset.packedValue;
                    // both halves holding the NaN pattern 0x7fc00000 map to the shared constant
                    if ((0x7fffffff7fffffffL & packedValue2) != 9205357640488583168L) {
                        // An arithmetic shift by 32 then an int cast keeps the high half; masking
                        // with 4294967295 then casting keeps the low half.
                        result = new FloatPoint(Float.intBitsToFloat((int) (packedValue2 >> 32)), Float.intBitsToFloat((int) (offset.packedValue & 4294967295L)));
                    } else {
                        result = Constants.unspecifiedPoint;
                    }
                    return result;
                case 13:
                    FloatPoint point = (FloatPoint) arg0;
                    // Raw bits keep each NaN payload as it is, unlike floatToIntBits.
                    int floatToRawIntBits = Float.floatToRawIntBits(point.x);
                    int floatToRawIntBits2 = Float.floatToRawIntBits(point.y);
                    // y's bits are masked to 32 before the OR; without it a negative y such as
                    // -1.0f, bits 0xBF800000, would sign-extend and overwrite x's half.
                    return new Offset(((long) floatToRawIntBits << 32 | (floatToRawIntBits2 & 4294967295L)));
                case 14:
                    return ((ValueHolder) arg0).value;
                case 15:
                    return new LongBox(((Long) arg0).longValue());
                case 16:
                    // restores a builder from its saved list form
                    List list = (List) arg0;
                    // Expected layout: index 0 saved items, 1 an Integer anchor index or a
                    // non-Integer for no selection, 2 a long, 3 a kind name, 4 an int, 5 a long, 6
                    // a kind name, 7 a boolean.
                    ResultBuilder resultBuilder = new ResultBuilder();
                    List savedItems = (List) list.get(0);
                    StateSaver saver = Item.saver;
                    int size = savedItems.size();
                    ArrayList restored = new ArrayList<>(size);
                    int size1 = savedItems.size();
                    for (int i = 0; i < size1; i++) {
                        Object saved = savedItems.get(i);
                        // Each saved entry goes through the Item saver's restore function; entries
                        // it maps to null are dropped, so restored may be shorter than savedItems.
                        Item item = (Item) ((Function1) saver.restore).invoke(saved);
                        if (item != null) {
                            restored.add(item);
                        }
                    }
                    resultBuilder.items.setValue(restored);
                    Object obj12 = list.get(1);
                    Integer anchorIndex = null;
                    // A non-Integer at index 1, null included, leaves the selection unset, and
                    // indices 2 to 7 are never read.
                    if (obj12 instanceof Integer) {
                        anchorIndex = (Integer) obj12;
                    }
                    if (anchorIndex != null) {
                        long obj13 = (Long) list.get(2);
                        String obj15 = (String) list.get(3);
                        int obj17 = (Integer) list.get(4);
                        long obj18 = (Long) list.get(5);
                        String obj20 = (String) list.get(6);
                        boolean booleanValue = (Boolean) list.get(7);
                        Kind anchorType = Kind.valueOf(obj15);
                        Kind anchorType2 = Kind.valueOf(obj20);
                        final int intValue2 = anchorIndex;
                        // First anchor takes its kind from index 3, its int from index 1 and its
                        // long from index 2; the second takes index 6, 4 and 5; index 7 becomes
                        // the Selection's boolean.
                        AnchorInfo anchor = new AnchorInfo(anchorType, intValue2, obj13);
                        AnchorInfo anchor2 = new AnchorInfo(anchorType2, obj17, obj18);
                        resultBuilder.selection.setValue(new Selection(anchor, anchor2, booleanValue));
                    }
                    return resultBuilder;
                case 17:
                    ScopeBuilder propertyTarget6 = (ScopeBuilder) arg0;
                    Descriptors.configure(propertyTarget6);
                    return Unit.INSTANCE;
                case 18:
                    SurfaceState surfaceState = (SurfaceState) arg0;
                    return Unit.INSTANCE;
                case 19:
                    EventHolder paint2 = (EventHolder) arg0;
                    return Unit.INSTANCE;
                case 20:
                    ScopeBuilder propertyTarget7 = (ScopeBuilder) arg0;
                    KProperty[] descriptors2 = Descriptors.properties;
                    PropertyKey propertyKey2 = PropertyKeys.flagKey;
                    final KProperty descriptor = Descriptors.properties[5];
                    Boolean flag = Boolean.TRUE;
                    propertyTarget7.set(propertyKey2, flag);
                    return Unit.INSTANCE;
                case 21:
                    EventTarget eventTarget = (EventTarget) arg0;
                    return Unit.INSTANCE;
                case 22:
                    localTime = (LocalTime) arg0;
                    result = localTime.toString();
                    return result;
                case 23:
                    DayOfWeek dayOfWeek = (DayOfWeek) arg0;
                    result = dayOfWeek.name();
                    return result;
                case 24:
                    Resources resources = (Resources) arg0;
                    // Masks uiMode with 48 and returns true only when the masked bits equal 32;
                    // any other value breaks to false.
                    if ((resources.getConfiguration().uiMode & 48) == 32) {
                        return z2;
                    }
                    break;
                case 25:
                    return SystemIdInfoQueries.workSpecIds((SupportSQLiteDatabase) arg0);
                // The Integer is unboxed only to enforce its type and non-null value; the
                // monotonic time source is returned whatever it holds.
                case 26:
                    ((Integer) arg0).intValue();
                    return kotlin.time.TimeSource.Monotonic.INSTANCE;
                case 27:
                    // distance back to the previous character boundary
                    PreparedSelection textRange = (PreparedSelection) arg0;
                    String text2 = textRange.content.text;
                    long selection = textRange.selection;
                    int base = RangePacking.base;
                    // The cursor position is the low 32 bits of the packed selection.
                    final int i = (int) (selection & 4294967295L);
                    // -1 means no earlier boundary; it stays so when the cursor is at 0, which
                    // makes the case return null.
                    int offsetByCodePoints = -1;
                    if (i > 0) {
                        CharBreaker breaker = TextUtil.breaker();
                        // Without a breaker the boundary is one code point back; for "a" followed
                        // by a surrogate pair with the cursor at 3, that gives 1, deleting both
                        // chars of the pair.
                        if (breaker == null) {
                            if (i > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(text2, i, -1);
                            }
                        } else {
                            // The breaker is asked for the boundary preceding i - 1; a negative
                            // answer falls back to the one-code-point step.
                            offsetByCodePoints = breaker.preceding(text2, i - 1);
                            if (offsetByCodePoints < 0) {
                                if (i > 0) {
                                    offsetByCodePoints = Character.offsetByCodePoints(text2, i, -1);
                                } else {
                                    offsetByCodePoints = -1;
                                }
                            }
                        }
                    }
                    if (offsetByCodePoints != -1) {
                        // Deletes cursor minus boundary chars before the cursor and none after;
                        // cursor 5 with boundary 3 deletes 2.
                        return new DeleteSurroundingTextCommand((int) (textRange.selection & 4294967295L) - offsetByCodePoints, 0);
                    }
                    return null;
                case 28:
                    PreparedSelection textRange2 = (PreparedSelection) arg0;
                    String text = textRange2.content.text;
                    long selection2 = textRange2.selection;
                    int base2 = RangePacking.base;
                    // A boundary of -1 yields null; otherwise boundary minus cursor chars after
                    // the cursor are deleted, so cursor 2 with boundary 4 deletes 2.
                    int boundary = TextUtil.nextBoundary((int) (selection2 & 4294967295L), text);
                    if (boundary != -1) {
                        return new DeleteSurroundingTextCommand(0, boundary - ((int) (textRange2.selection & 4294967295L)));
                    }
                    return null;
                default:
                    PreparedSelection textRange3 = (PreparedSelection) arg0;
                    // A null pending offset gives null; otherwise the command deletes back to it,
                    // so cursor 7 with offset 4 deletes 3 before.
                    Number pending = textRange3.pendingOffset();
                    if (pending != null) {
                        int intValue3 = pending.intValue();
                        long selection3 = textRange3.selection;
                        int base3 = RangePacking.base;
                        return new DeleteSurroundingTextCommand((int) (selection3 & 4294967295L) - intValue3, 0);
                    }
                    return null;
            }
            // Reached only through the breaks in cases 10 and 24.
            return false;
        }
        catch (Throwable thrown) {
            // Keystore and key generator calls throw checked exceptions that invoke cannot
            // declare; they pass through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the throwable unchanged, checked exceptions included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
