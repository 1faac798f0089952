/*
 * Keeps at most one backfill job, JSON-encoded with BackfillJob.json under the "backfill_job" key
 * of the "life_dashboard_prefs" preferences, and lists jobs from BackfillSource. Every read or
 * write of that key holds LOCK. As a result, clearJob and saveJob can check the stored jobId and
 * then write without another caller changing the job in between. They call loadJob while already
 * holding LOCK, which works because Java monitors are reentrant. Writes use commit, so the value
 * is persisted when the call returns.
 */
package com.calvatec.lifedashboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BackfillJobStore {
    /**
     * Guards the stored job; any new code that reads or writes the "backfill_job" key should hold
     * it too.
     */
    public static final Object LOCK = new Object();

    /**
     * A null jobId clears whatever is stored. A non-null jobId that differs from the stored one,
     * or any jobId when nothing is stored, leaves the preferences untouched.
     */
    public static void clearJob(Context context, String jobId) {
        synchronized (LOCK) {
            clear: {
                // With a job id, only clear when it matches the stored job.
                if (jobId != null) {
                    BackfillJob job = loadJob(context);
                    if (!Intrinsics.areEqual(job != null ? job.jobId : null, jobId)) {
                        break clear;
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("life_dashboard_prefs", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("backfill_job");
                editor.commit();
            }
        }
    }

    /**
     * Reads from BackfillSource, not from the stored job, and does not take LOCK.
     */
    public static List listJobs(Context context) {
        BackfillJob.Companion companion = BackfillJob.Companion;
        Collection collection = (Collection) new BackfillSource(context).items();
        return companion.fromCollection(collection);
    }

    // listJobs, under the name SettingsStore calls.
    public static List loadHistory(Context context) {
        return listJobs(context);
    }

    public static BackfillJob loadJob(Context context) {
        BackfillJob job;
        synchronized (LOCK) {
            BackfillJob.Companion companion = BackfillJob.Companion;
            SharedPreferences sharedPreferences = context.getSharedPreferences("life_dashboard_prefs", 0);
            job = null;
            // A missing or blank value yields null without attempting to decode.
            String string = sharedPreferences.getString("backfill_job", null);
            if (string != null && !StringsKt.isBlank(string)) {
                try {
                    // kotlinx.serialization's SerializationException extends
                    // IllegalArgumentException, so malformed JSON lands in the catch below.
                    job = (BackfillJob) BackfillJob.json.decodeFromString((KSerializer) companion.serializer(), string);
                } catch (IllegalArgumentException e) {
                    // An unreadable stored job is treated as no job.
                }
            }
        }
        return job;
    }

    // loadJob, under the name SettingsStore calls.
    public static BackfillJob load(Context context) {
        return loadJob(context);
    }

    /**
     * Stores job as the current job, replacing whatever is stored; a null job clears it. This is
     * how a new job starts.
     */
    public static void save(Context context, BackfillJob job) {
        synchronized (LOCK) {
            SharedPreferences.Editor editor = context.getSharedPreferences("life_dashboard_prefs", 0).edit();
            if (job == null) {
                editor.remove("backfill_job");
            } else {
                editor.putString("backfill_job", BackfillJob.json.encodeToString((KSerializer) BackfillJob.Companion.serializer(), job));
            }
            editor.commit();
        }
    }

    /**
     * Updates the job that is already stored. The write happens only when the stored jobId equals
     * job.jobId, so a job that was replaced or cleared in the meantime is not written back. Use
     * save to start a new job.
     */
    public static void saveJob(Context context, BackfillJob job) {
        synchronized (LOCK) {
            // Only update the job that is currently stored.
            BackfillJob existing = loadJob(context);
            if (Intrinsics.areEqual(existing != null ? existing.jobId : null, job.jobId)) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("life_dashboard_prefs", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                BackfillJob.Companion companion = BackfillJob.Companion;
                editor.putString("backfill_job", BackfillJob.json.encodeToString((KSerializer) companion.serializer(), job));
                editor.commit();
            }
        }
    }
}
