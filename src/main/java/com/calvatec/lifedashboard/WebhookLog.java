/*
 * An immutable record of one delivery log entry. It is built either with every field given or, for
 * outgoing webhook sends, with direction and transport filled in and trigger and note left null.
 */
package com.calvatec.lifedashboard;

/**
 * One delivery log entry: where a payload went, when, and how it ended. category holds a
 * LogCategory name, direction is "OUT" for sends and "IN" for receives, transport is "WEBHOOK" or
 * "MQTT", and trigger is "test" for test pings.
 */
public final class WebhookLog {
    public final String id;
    public final long timestamp;
    public final String url;
    /**
     * statusCode and itemCount are boxed so that an entry can hold no value for them.
     */
    public final Integer statusCode;
    public final boolean success;
    public final String errorMessage;
    public final String dataType;
    public final Integer itemCount;
    public final String payload;
    public final String category;
    public final String direction;
    public final String transport;
    public final String trigger;
    public final String note;

    public WebhookLog(String id, long timestamp, String url, Integer statusCode, boolean success, String errorMessage, String dataType, Integer itemCount, String payload, String category, String direction, String transport, String trigger, String note) {
        // getClass on a null argument throws NullPointerException, so id, url, category, direction
        // and transport must be non-null; the other reference fields may be null.
        id.getClass();
        url.getClass();
        category.getClass();
        direction.getClass();
        transport.getClass();
        this.id = id;
        this.timestamp = timestamp;
        this.url = url;
        this.statusCode = statusCode;
        this.success = success;
        this.errorMessage = errorMessage;
        this.dataType = dataType;
        this.itemCount = itemCount;
        this.payload = payload;
        this.category = category;
        this.direction = direction;
        this.transport = transport;
        this.trigger = trigger;
        this.note = note;
    }

    // An outgoing webhook delivery with no trigger or note.
    public WebhookLog(String id, long timestamp, String url, Integer statusCode, boolean success, String errorMessage, String dataType, Integer itemCount, String payload, String category) {
        // Fixes direction to "OUT" and transport to "WEBHOOK", the same values that
        // WebhookStore.record passes.
        this(id, timestamp, url, statusCode, success, errorMessage, dataType, itemCount, payload, category, "OUT", "WEBHOOK", null, null);
    }
}
