package com.calvatec.lifedashboard;

import unnamed.CollectionUtils;
import unnamed.EntryData;
import unnamed.ErrorCodeProvider;
import unnamed.ErrorCodes;
import unnamed.ErrorDetail;
import unnamed.ErrorMessage;
import unnamed.JsonWriter;
import unnamed.KeyValuePair;

public abstract class WorkDataBuilder {
    /**
     * Always writes the keys failure, done, total and detail; detail is null for failure kinds
     * other than the three handled here.
     */
    public static EntryData failureData(ErrorCodeProvider failure, int done, int total) {
        String code = failure.getCode();
        KeyValuePair failurePair = new KeyValuePair("failure", code);
        Integer doneValue = done;
        KeyValuePair donePair = new KeyValuePair("done", doneValue);
        Integer totalValue = total;
        KeyValuePair totalPair = new KeyValuePair("total", totalValue);
        String detail = failure instanceof ErrorDetail ? ((ErrorDetail) failure).detail
                : failure instanceof ErrorCodes ? CollectionUtils.joinToString(((ErrorCodes) failure).codes, ",", null, null, null, 62)
                : failure instanceof ErrorMessage ? ((ErrorMessage) failure).message : null;
        KeyValuePair[] pairs = {failurePair, donePair, totalPair, new KeyValuePair("detail", detail)};
        JsonWriter builder = new JsonWriter((byte) 1);
        for (int i = 0; i < 4; i++) {
            KeyValuePair pair = pairs[i];
            String key = (String) pair.first;
            builder.put(pair.second, key);
        }
        return builder.build();
    }

    /**
     * Writes the four keys done, total, waiting and restarted as boxed values in that order.
     */
    public static EntryData progressData(int done, int total, boolean waiting, boolean restarted) {
        KeyValuePair[] pairs = new KeyValuePair[4];
        Integer doneValue = done;
        pairs[0] = new KeyValuePair("done", doneValue);
        Integer totalValue = total;
        pairs[1] = new KeyValuePair("total", totalValue);
        Boolean waitingValue = waiting;
        pairs[2] = new KeyValuePair("waiting", waitingValue);
        Boolean restartedValue = restarted;
        pairs[3] = new KeyValuePair("restarted", restartedValue);
        JsonWriter builder = new JsonWriter((byte) 1);
        for (int i = 0; i < 4; i++) {
            KeyValuePair pair = pairs[i];
            String key = (String) pair.first;
            builder.put(pair.second, key);
        }
        return builder.build();
    }
}
