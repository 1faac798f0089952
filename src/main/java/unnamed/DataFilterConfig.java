/*
 * Holds two repeated fields, data types (field 1) and data origin filters (field 2), behind a
 * single default instance made in the static block. newBuilder, parseFrom and e all start from
 * that instance. e answers numbered requests, mapped through pl0.C, with a field table, a new
 * instance, a builder, the default instance or a lazily made parser. The two addAll methods append
 * a caller's list to one field each.
 */
package unnamed;

import java.util.ArrayList;

public final class DataFilterConfig extends vs1 {
    public static final int DATA_ORIGIN_FILTERS_FIELD_NUMBER = 2;
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    /**
     * Volatile so the parser stored by one thread in case 6 of e is seen by the others.
     */
    private static volatile xn3 PARSER;
    private static final DataFilterConfig DEFAULT_INSTANCE;
    /**
     * Both lists start as the same ex3.A value, so an addAll call on either one may first replace
     * it through vs1.l.
     */
    private bd2 dataType_ = ex3.A;
    private bd2 dataOriginFilters_ = ex3.A;

    static {
        final DataFilterConfig defaultInstance = new DataFilterConfig();
        // Registers the class with its default instance before any static method below can hand
        // that instance out.
        vs1.o(DataFilterConfig.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public static ResponseWrapper newBuilder() {
        return (ResponseWrapper) DataFilterConfig.DEFAULT_INSTANCE.d();
    }

    public static DataFilterConfig parseFrom(final byte[] array) throws ge2 {
        return (DataFilterConfig) vs1.n(DataFilterConfig.DEFAULT_INSTANCE, array);
    }

    @Override
    public final Object e(final int n) {
        // Case 2 names each list field next to its element class, in the same order as the field
        // declarations above.
        switch (pl0.C(n)) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] array = {"dataType_", po0.class, "dataOriginFilters_", go0.class};
                return new wz3(DataFilterConfig.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new DataFilterConfig();
            }
            case 4: {
                return new ResponseWrapper(DataFilterConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return DataFilterConfig.DEFAULT_INSTANCE;
            }
            case 6: {
                xn3 parser;
                // The first read skips the lock once a parser exists. The second read inside the
                // lock makes a thread that waited reuse the parser the winning thread stored, so
                // only one ss1 is ever kept.
                if ((parser = DataFilterConfig.PARSER) == null) {
                    synchronized (DataFilterConfig.class) {
                        if ((parser = DataFilterConfig.PARSER) == null) {
                            parser = new ss1();
                            DataFilterConfig.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                y0.t();
                return null;
            }
        }
    }

    public final void addAllDataOriginFilters(ArrayList dataOriginFilters_) {
        final bd2 dataOriginFilters_2 = this.dataOriginFilters_;
        // When the current list's f flag is false, it is first replaced by the list vs1.l returns,
        // and ps1.b then appends into that replacement. Otherwise it appends into the list already
        // held.
        if (!((x2) dataOriginFilters_2).f) {
            this.dataOriginFilters_ = vs1.l(dataOriginFilters_2);
        }
        ps1.b(this.dataOriginFilters_, dataOriginFilters_);
    }

    public final void addAllDataTypes(ArrayList dataType_) {
        final bd2 dataType_2 = this.dataType_;
        if (!((x2) dataType_2).f) {
            this.dataType_ = vs1.l(dataType_2);
        }
        ps1.b(this.dataType_, dataType_);
    }
}
