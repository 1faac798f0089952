/*
 * Bundles many unrelated two-argument functions into one class, and the byte tag fixed at
 * construction picks the branch that invoke runs. Tags 0 to 3 query an IndexedContent at an index,
 * tags 4, 5 and 7 compose static content, and tag 8 increments an integer. The remaining tags turn
 * a value into a saveable form given a SaveScope: a field value, a list of parts saved through
 * Savers, a map, or Boolean.FALSE for unspecified values. Branches that only unwrap a field ignore
 * the SaveScope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchedFunction implements ArgsFunction {
    public final byte tag;

    /**
     * The int parameter is not stored; both constructors only set the tag.
     */
    public SwitchedFunction(int ignored, byte b) {
        this.tag = b;
    }

    public SwitchedFunction(byte b) {
        this.tag = b;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0:
                return ((IndexedContent) arg1).keyAt((Integer) arg2);
            case 1:
                return ((IndexedContent) arg1).typeAt((Integer) arg2);
            case 2:
                return ((IndexedContent) arg1).itemAt((Integer) arg2);
            case 3:
                return ((IndexedContent) arg1).spanAt((Integer) arg2);
            // Tags 4 and 5 run the same code; arg2 is cast only to confirm it is an Integer before
            // the composer is used.
            case 4:
                ((Integer) arg2).getClass();
                StaticContent.primary(ErrorConverter.flagsOf(1), (Composer) arg1);
                return unit;
            case 5:
                ((Integer) arg2).getClass();
                StaticContent.primary(ErrorConverter.flagsOf(1), (Composer) arg1);
                return unit;
            case 6: {
                SaveScope scope = (SaveScope) arg1;
                // Returns the holder's current state value, cast to Float.
                return (Float) ((StateHolder) arg2).state.getValue();
            }
            case 7:
                ((Integer) arg2).getClass();
                StaticContent.secondary(ErrorConverter.flagsOf(1), (Composer) arg1);
                return unit;
            case 8: {
                int intValue = (Integer) arg1;
                IndexedItem item = (IndexedItem) arg2;
                // The IndexedItem argument is ignored and the result is just arg1 + 1, so 4
                // becomes 5.
                return intValue + 1;
            }
            case 9: {
                SaveScope scope = (SaveScope) arg1;
                StateRegistry registry = (StateRegistry) arg2;
                // savedValues is updated in place from the holders and is also the value returned.
                Map saved = registry.savedValues;
                IndexSet holders = registry.holders;
                Object[] keys = holders.keys;
                Object[] values = holders.values;
                long[] metadata = holders.metadata;
                // lastGroup is the index of the last metadata word scanned, two below the array
                // length; with fewer than two words nothing is scanned and the saved map is
                // returned as it is.
                int lastGroup = metadata.length - 2;
                // walk the occupied slots of the packed hash table, eight per metadata word
                if (lastGroup >= 0) {
                    int group = 0;

                    while (true) {
                        long word = metadata[group];
                        // Words that fail this mask test are not walked slot by slot; the loop
                        // moves on to the next word.
                        if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for each group before lastGroup and 7 for lastGroup
                            // itself; with group 0 and lastGroup 2, ~(-2) is 1 and 1 >>> 31 is 0,
                            // while with group equal to lastGroup, ~0 is -1 and -1 >>> 31 is 1.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            int slot = 0;

                            while (slot < slotCount) {
                                // The low byte of the shifted word belongs to the current slot; a
                                // value below 128 marks it occupied, and its key and value share
                                // the index group * 8 + slot.
                                if ((255L & word) < 128L) {
                                    int slotIndex = (group << 3) + slot;
                                    Object key = keys[slotIndex];
                                    Map map = ((MapProvider) values[slotIndex]).getMap();
                                    // A holder with an empty map removes its key from the saved
                                    // values, so stale entries do not remain; otherwise its map
                                    // replaces the previous one.
                                    if (map.isEmpty()) {
                                        saved.remove(key);
                                    } else {
                                        saved.put(key, map);
                                    }
                                }

                                word >>= 8;
                                ++slot;
                            }

                            // A partial count only happens on the last group, so the scan ends
                            // there.
                            if (slotCount != 8) {
                                break;
                            }
                        }

                        if (group == lastGroup) {
                            break;
                        }

                        ++group;
                    }
                }

                Object result;
                // An empty result is returned as null rather than as an empty map.
                if (!saved.isEmpty()) {
                    result = saved;
                } else {
                    result = null;
                }

                return result;
            }
            case 10: {
                SaveScope scope = (SaveScope) arg1;
                return arg2;
            }
            case 11: {
                SaveScope scope = (SaveScope) arg1;
                Label label = (Label) arg2;
                // Saves a label as [name, saved value], with the value passed through
                // Savers.LABEL_VALUE.
                return ConditionUtils.listOf(new Object[]{label.name, Savers.save(label.value, Savers.LABEL_VALUE, scope)});
            }
            case 12: {
                SaveScope scope = (SaveScope) arg1;
                ValueBox box = (ValueBox) arg2;
                return box.value;
            }
            case 13: {
                SaveScope scope = (SaveScope) arg1;
                FloatPair pair = (FloatPair) arg2;
                return ConditionUtils.listOf(new Float[]{pair.first, pair.second});
            }
            case 14: {
                SaveScope scope = (SaveScope) arg1;
                SizePair pair = (SizePair) arg2;
                long first = pair.first;
                PackedUnit firstUnit = new PackedUnit(first);
                SaverSpec saver = Savers.UNIT;

                long second = pair.second;
                // Both longs are wrapped as PackedUnit and saved with the same Savers.UNIT, giving
                // a two-element list in first, second order.
                return ConditionUtils.listOf(new Object[]{Savers.save(firstUnit, saver, scope), Savers.save(new PackedUnit(second), saver, scope)});
            }
            case 15: {
                SaveScope scope = (SaveScope) arg1;
                ValueCell cell = (ValueCell) arg2;
                return cell.value;
            }
            case 16: {
                SaveScope scope = (SaveScope) arg1;
                TaggedPair pair = (TaggedPair) arg2;
                return ConditionUtils.listOf(new Object[]{pair.name, Savers.save(pair.value, Savers.PAIR_VALUE, scope)});
            }
            case 17: {
                SaveScope scope = (SaveScope) arg1;
                ValueWrapper wrapper = (ValueWrapper) arg2;
                return wrapper.value;
            }
            case 18: {
                SaveScope scope = (SaveScope) arg1;
                List list = (List) arg2;
                ArrayList savedItems = new ArrayList(list.size());
                int size = list.size();

                for (int i = 0; i < size; ++i) {
                    // Each list item is saved separately with Savers.ITEM, so the result keeps the
                    // input's order and size.
                    savedItems.add(Savers.save((ListItem) list.get(i), Savers.ITEM, scope));
                }

                return savedItems;
            }
            case 19: {
                SaveScope scope = (SaveScope) arg1;
                FloatValue value = (FloatValue) arg2;
                Integer high = (int) (value.packed >> 32);
                Integer low = (int) (value.packed & 4294967295L);

                // The packed long is split into its high and low 32 bits; for example,
                // 0x0000000500000007 yields [5, 7].
                return ConditionUtils.listOf(new Integer[]{high, low});
            }
            case 20: {
                SaveScope scope = (SaveScope) arg1;
                PackedTriple triple = (PackedTriple) arg2;
                long first = triple.first;

                long second = triple.second;
                // The result is [saved first, saved second, third]; first is wrapped as a
                // LongValue and second as an Offset before saving, and third is stored unchanged.
                return ConditionUtils.listOf(new Object[]{Savers.save(new LongValue(first), Savers.LONG_VALUE, scope), Savers.save(new Offset(second), Savers.OFFSET, scope), triple.third});
            }
            case 21: {
                SaveScope scope = (SaveScope) arg1;
                ValueRef ref = (ValueRef) arg2;
                return ref.value;
            }
            case 22: {
                SaveScope scope = (SaveScope) arg1;
                ValueSlot slot = (ValueSlot) arg2;
                return slot.value;
            }
            case 23: {
                SaveScope scope = (SaveScope) arg1;
                ValueHolder holder = (ValueHolder) arg2;
                return holder.value;
            }
            case 24: {
                SaveScope scope = (SaveScope) arg1;
                ValueItem item = (ValueItem) arg2;
                return item.value;
            }
            case 25: {
                SaveScope scope = (SaveScope) arg1;
                ValueEntry entry = (ValueEntry) arg2;
                return entry.value;
            }
            case 26: {
                SaveScope scope = (SaveScope) arg1;
                PackedUnit unitValue = (PackedUnit) arg2;
                // The UNSPECIFIED value is saved as Boolean.FALSE; any other value becomes [value,
                // saved unit type].
                boolean unspecified = unitValue != null && PackedUnit.equal(unitValue.packed, PackedUnit.UNSPECIFIED);
                Object result;
                if (unspecified) {
                    result = Boolean.FALSE;
                } else {
                    long packed = unitValue.packed;
                    Object value = PackedUnit.valueOf(packed);
                    long type = PackedUnit.typeOf(packed);
                    result = ConditionUtils.listOf(new Object[]{value, Savers.save(new UnitType(type), Savers.UNIT_TYPE, scope)});
                }

                return result;
            }
            case 27: {
                SaveScope scope = (SaveScope) arg1;
                NamedPair pair = (NamedPair) arg2;
                return ConditionUtils.listOf(new Object[]{pair.name, Savers.save(pair.value, Savers.PAIR_VALUE, scope)});
            }
            case 28: {
                SaveScope scope = (SaveScope) arg1;
                long packed = ((UnitType) arg2).packed;
                // The packed type is compared with two constants: a match on the first saves 0, a
                // match on the second saves 1, and anything else is saved as Boolean.FALSE.
                boolean isSecondType = UnitType.equal(packed, 8589934592L);

                Object result;
                if (isSecondType) {
                    result = 0;
                } else {
                    boolean isFirstType = UnitType.equal(packed, 4294967296L);

                    if (isFirstType) {
                        result = 1;
                    } else {
                        result = Boolean.FALSE;
                    }
                }

                return result;
            }
            default: {
                SaveScope scope = (SaveScope) arg1;
                Offset offset = (Offset) arg2;
                // both halves NaN marks an unspecified offset
                boolean unspecified = offset != null && Offset.sameValue(offset.packedValue, 9205357640488583168L);

                if (unspecified) {
                    return Boolean.FALSE;
                } else {
                    float x = Float.intBitsToFloat((int) (offset.packedValue >> 32));
                    float y = Float.intBitsToFloat((int) (offset.packedValue & 4294967295L));

                    // A specified offset is saved as its x and y floats, unpacked from the high
                    // and low 32 bits.
                    return ConditionUtils.listOf(new Float[]{x, y});
                }
            }
        }
    }
}
