/*
 * Packs backfill worker state into WorkManager Data. progressData sets done, total, waiting and
 * restarted; failureData sets failure, done, total and detail. Both build an array of key/value
 * pairs and copy each one into a Data.Builder.
 */
package com.calvatec.lifedashboard;

import androidx.work.Data;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import unnamed.ErrorCodeProvider;
import unnamed.ErrorCodes;
import unnamed.ErrorDetail;
import unnamed.ErrorMessage;

public abstract class WorkDataBuilder {
    /**
     * The failure's code goes under "failure". The detail string depends on the failure's subtype,
     * and any other subtype gets a null detail.
     */
    public static Data failureData(ErrorCodeProvider failure, int done, int total) {
        String code = failure.getCode();
        Pair failurePair = new Pair("failure", code);
        Integer doneValue = done;
        Pair donePair = new Pair("done", doneValue);
        Integer totalValue = total;
        Pair totalPair = new Pair("total", totalValue);
        String detail = failure instanceof ErrorDetail ? ((ErrorDetail) failure).detail
                : failure instanceof ErrorCodes ? CollectionsKt.joinToString(((ErrorCodes) failure).codes, ",", "", "", -1, "...", null)
                : failure instanceof ErrorMessage ? ((ErrorMessage) failure).message : null;
        Pair[] pairs = {failurePair, donePair, totalPair, new Pair("detail", detail)};
        Data.Builder builder = new Data.Builder();
        // The loop bound 4 is the array length, so adding a pair means changing both.
        for (int i = 0; i < 4; i++) {
            Pair pair = pairs[i];
            String key = (String) pair.getFirst();
            builder.put(key, pair.getSecond());
        }
        return builder.build();
    }

    public static Data progressData(int done, int total, boolean waiting, boolean restarted) {
        Pair[] pairs = new Pair[4];
        Integer doneValue = done;
        pairs[0] = new Pair("done", doneValue);
        Integer totalValue = total;
        pairs[1] = new Pair("total", totalValue);
        Boolean waitingValue = waiting;
        pairs[2] = new Pair("waiting", waitingValue);
        Boolean restartedValue = restarted;
        pairs[3] = new Pair("restarted", restartedValue);
        Data.Builder builder = new Data.Builder();
        // Same fixed bound of 4 as the array above.
        for (int i = 0; i < 4; i++) {
            Pair pair = pairs[i];
            String key = (String) pair.getFirst();
            builder.put(key, pair.getSecond());
        }
        return builder.build();
    }
}
