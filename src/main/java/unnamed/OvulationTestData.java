/*
 * Immutable value holder for one ovulation test reading: result, time, source and an optional
 * uuid, with value-based equals, hashCode and toString.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class OvulationTestData {
    public final String result;
    public final Instant time;
    public final String source;
    public final String uuid;

    public OvulationTestData(String result, Instant time, String source, String uuid) {
        this.result = result;
        this.time = time;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OvulationTestData) {
                OvulationTestData ovulationTest = (OvulationTestData) obj;
                // result, time and source are dereferenced directly, while uuid goes through
                // Intrinsics.areEqual, so two null uuids compare equal.
                if (this.result.equals(ovulationTest.result) && this.time.equals(ovulationTest.time) && this.source.equals(ovulationTest.source) && Intrinsics.areEqual(this.uuid, ovulationTest.uuid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.result.hashCode() * 31);
        // The result hash, times 31, is folded first with time and then with source by helper
        // mixers before the uuid hash is added.
        int hash = HashUtils.mixStringHash(StringBuilderUtils.mixHash(this.time, result, 31), 31, this.source);
        String str = this.uuid;
        // A null uuid contributes 0, which matches equals treating two null uuids as equal.
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OvulationTestData(result=");
        stringBuilder.append(this.result);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", source=");
        return HashUtils.appendAndBuild(stringBuilder, this.source, ", uuid=", this.uuid, ")");
    }
}
