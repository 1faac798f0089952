/*
 * Computes the encoded size of a protocol-buffer-style map field, and merges two map fields. Each
 * entry is sized as a small message whose key is field 1 and whose value is field 2; the tag and
 * data size of each part depend on the field types held in the codec's info. The per-entry size is
 * then combined with the outer field's tag size into a running total. mergeMaps copies one map's
 * entries into the other, making a mutable copy first when the target is not mutable.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapEntryCodec {
    /**
     * i is the map field's number, obj the map and obj2 its codec; an empty map takes no bytes at
     * all.
     */
    public static int computeEntriesSize(int i, Object obj, Object obj2) {
        int computeLengthDelimitedFieldSize;
        int computeInt32Size;
        MapFieldLite map = (MapFieldLite) obj;
        MapCodec codec = (MapCodec) obj2;
        if (map.isEmpty()) {
            return 0;
        }
        int i2 = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            codec.getClass();
            // The outer tag size depends only on i, so it is the same for every entry.
            int computeTagSize = CodedOutputStream.computeTagSize(i);
            StateHolder fieldInfo = codec.info;
            KeyType keyType = (KeyType) fieldInfo.target;
            int keyTagSize = CodedOutputStream.computeTagSize(1);
            GroupFieldType groupType = WireFieldType.GROUP;
            // Group fields carry both a start and an end tag.
            if (keyType == groupType) {
                keyTagSize <<= 1;
            }
            // The switch follows the field-type ordinal: 8 bytes for cases 0, 5 and 15, 4 bytes
            // for cases 1, 6 and 14, and 1 byte for case 7. The other cases size the key as a
            // varint, or as a length prefix plus the data.
            switch (keyType.ordinal()) {
                case 0:
                    ((Double) key).getClass();
                    computeLengthDelimitedFieldSize = 8;
                    break;
                case 1:
                    ((Float) key).getClass();
                    computeLengthDelimitedFieldSize = 4;
                    break;
                case 2:
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt64SizeNoTag(((Long) key).longValue());
                    break;
                case 3:
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt64SizeNoTag(((Long) key).longValue());
                    break;
                case 4:
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
                    break;
                case 5:
                    ((Long) key).getClass();
                    computeLengthDelimitedFieldSize = 8;
                    break;
                case 6:
                    ((Integer) key).getClass();
                    computeLengthDelimitedFieldSize = 4;
                    break;
                case 7:
                    ((Boolean) key).getClass();
                    computeLengthDelimitedFieldSize = 1;
                    break;
                case 8:
                    // A string key may already be encoded as a ByteBlob; in that case its byte
                    // length plus a varint length prefix is counted, in place of the String's
                    // encoded size.
                    if (key instanceof ByteBlob) {
                        int size = ((ByteBlob) key).size();
                        computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt32SizeNoTag(size) + size;
                        break;
                    } else {
                        computeLengthDelimitedFieldSize = CodedOutputStream.computeStringSizeNoTag((String) key);
                        break;
                    }
                case 9:
                    // Case 9 counts the message's bytes without a length prefix, while case 10
                    // adds one; the group's second tag is covered by the doubled tag size above.
                    computeLengthDelimitedFieldSize = ((SizedMessage) key).getSerializedSize();
                    break;
                case 10:
                    int serializedSize = ((SizedMessage) key).getSerializedSize();
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt32SizeNoTag(serializedSize) + serializedSize;
                    break;
                case 11:
                    if (key instanceof ByteBlob) {
                        int size2 = ((ByteBlob) key).size();
                        computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt32SizeNoTag(size2) + size2;
                        break;
                    } else {
                        int length = ((byte[]) key).length;
                        computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt32SizeNoTag(length) + length;
                        break;
                    }
                case 12:
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt32SizeNoTag(((Integer) key).intValue());
                    break;
                case 13:
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
                    break;
                case 14:
                    ((Integer) key).getClass();
                    computeLengthDelimitedFieldSize = 4;
                    break;
                case 15:
                    ((Long) key).getClass();
                    computeLengthDelimitedFieldSize = 8;
                    break;
                case 16:
                    int intValue = ((Integer) key).intValue();
                    // Zigzag mapping keeps small negatives short: -1 becomes 1 and 1 becomes 2,
                    // each of which fits in one varint byte.
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt32SizeNoTag((intValue >> 31) ^ (intValue << 1));
                    break;
                case 17:
                    long longValue = ((Long) key).longValue();
                    computeLengthDelimitedFieldSize = CodedOutputStream.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue << 1));
                    break;
                // Reached only by an ordinal above 17.
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            }
            // The key's share of the entry is its data size plus its tag size.
            int i3 = computeLengthDelimitedFieldSize + keyTagSize;
            ValueType valueType = (ValueType) fieldInfo.secondary;
            int computeTagSize2 = CodedOutputStream.computeTagSize(2);
            // The value's tag is doubled for a group type as well.
            if (valueType == groupType) {
                computeTagSize2 <<= 1;
            }
            // The value is sized by the same rules as the key.
            switch (valueType.ordinal()) {
                case 0:
                    ((Double) value).getClass();
                    computeInt32Size = 8;
                    break;
                case 1:
                    ((Float) value).getClass();
                    computeInt32Size = 4;
                    break;
                case 2:
                    computeInt32Size = CodedOutputStream.computeUInt64SizeNoTag(((Long) value).longValue());
                    break;
                case 3:
                    computeInt32Size = CodedOutputStream.computeUInt64SizeNoTag(((Long) value).longValue());
                    break;
                case 4:
                    computeInt32Size = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
                    break;
                case 5:
                    ((Long) value).getClass();
                    computeInt32Size = 8;
                    break;
                case 6:
                    ((Integer) value).getClass();
                    computeInt32Size = 4;
                    break;
                case 7:
                    ((Boolean) value).getClass();
                    computeInt32Size = 1;
                    break;
                case 8:
                    if (value instanceof ByteBlob) {
                        int size3 = ((ByteBlob) value).size();
                        computeInt32Size = CodedOutputStream.computeUInt32SizeNoTag(size3) + size3;
                        break;
                    } else {
                        computeInt32Size = CodedOutputStream.computeStringSizeNoTag((String) value);
                        break;
                    }
                case 9:
                    computeInt32Size = ((SizedMessage) value).getSerializedSize();
                    break;
                case 10:
                    int serializedSize2 = ((SizedMessage) value).getSerializedSize();
                    computeInt32Size = CodedOutputStream.computeUInt32SizeNoTag(serializedSize2) + serializedSize2;
                    break;
                case 11:
                    if (value instanceof ByteBlob) {
                        int size4 = ((ByteBlob) value).size();
                        computeInt32Size = CodedOutputStream.computeUInt32SizeNoTag(size4) + size4;
                        break;
                    } else {
                        int length2 = ((byte[]) value).length;
                        computeInt32Size = CodedOutputStream.computeUInt32SizeNoTag(length2) + length2;
                        break;
                    }
                case 12:
                    computeInt32Size = CodedOutputStream.computeUInt32SizeNoTag(((Integer) value).intValue());
                    break;
                case 13:
                    computeInt32Size = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
                    break;
                case 14:
                    ((Integer) value).getClass();
                    computeInt32Size = 4;
                    break;
                case 15:
                    ((Long) value).getClass();
                    computeInt32Size = 8;
                    break;
                case 16:
                    int intValue2 = ((Integer) value).intValue();
                    computeInt32Size = CodedOutputStream.computeUInt32SizeNoTag((intValue2 >> 31) ^ (intValue2 << 1));
                    break;
                case 17:
                    long longValue2 = ((Long) value).longValue();
                    computeInt32Size = CodedOutputStream.computeUInt64SizeNoTag((longValue2 >> 63) ^ (longValue2 << 1));
                    break;
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            }
            // The entry size is the key's share plus the value's tag plus the value's data; for a
            // bool key and a bool value, each with a one-byte tag, that is 1+1+1+1 = 4.
            int i4 = computeInt32Size + computeTagSize2 + i3;
            // MiscUtils.sumOfHashes combines the entry size, the outer tag size and the running
            // total into the new total.
            i2 = MiscUtils.sumOfHashes(i4, i4, computeTagSize, i2);
        }
        return i2;
    }

    /**
     * Returns map without copying when other is empty; otherwise returns a mutable map that holds
     * the entries of both.
     */
    public static MapFieldLite mergeMaps(Object obj, Object obj2) {
        MapFieldLite map = (MapFieldLite) obj;
        MapFieldLite other = (MapFieldLite) obj2;
        if (!other.isEmpty()) {
            // A map that is not mutable is copied before writing, so the caller's original is left
            // unchanged and the copy is returned.
            if (!map.isMutable) {
                map = map.mutableCopy();
            }
            map.ensureMutable();
            if (!other.isEmpty()) {
                // putAll copies every entry of other into the target.
                map.putAll(other);
            }
        }
        return map;
    }
}
