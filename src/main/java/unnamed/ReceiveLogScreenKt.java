/*
 * Renders the detail view for one log entry: a headline, an optional result line, a list of label
 * and value rows, an optional payload preview, a readings section and a delete button.
 * ReceiveLogDetail drives the screen and calls PayloadPreview. LogLineRow draws a single reading
 * as two text lines, and formatNumber shapes the numbers shown in it. Each composable builds a
 * flag word from changed plus checks on its arguments, draws only when N accepts that word, and at
 * the end attaches a ComposableBlock holding its own arguments to the record returned by r.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ReceiveLogLine;
import com.calvatec.lifedashboard.WebhookLog;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ReceiveLogScreenKt {
    /**
     * Everything comes from result: log supplies the status fields, readings the per-line list,
     * and payload the optional preview. onDelete is used only by the delete button.
     */
    public static final void ReceiveLogDetail(WebhookLogDisplay result, Function0 onDelete, Composer $composer, int changed) {
        WebhookLog log = result.log;
        $composer.Z(1096633536);
        // The flag adds 2 or 4 from f(result) and 16 or 32 from h(onDelete). With changed 0 and
        // both checks false, i is 2|16 = 18, and 18 & 0x13 is still 18, so N gets false as its
        // second argument. A true check, for example 4|16 = 20, gives 16 after masking and makes
        // that argument true.
        int i = changed | ($composer.f(result) ? 4 : 2) | ($composer.h(onDelete) ? 32 : 16);
        if ($composer.N(i & 1, (i & 0x13) != 18)) {
            List readings = result.readings;
            PayloadPreview payload = result.payload;
            CompositionLocal localPalette = ThemeLocals.LOCAL_COLORS;
            ColorPalette colors = (ColorPalette) $composer.j(localPalette);
            int typeLabel = DashboardUi2.getLogStatusRes(log);
            boolean success = log.success;
            Integer statusCode = log.statusCode;
            String headline = StringResources.stringResource(typeLabel, $composer);
            DateFormats dateFormat = DashboardUi2.rememberDateTimeFormatter($composer);
            // The headline is prefixed with the source label for receive logs, broker logs and any
            // log carrying a status code. Every other log shows the bare status label.
            if (!LogFilters.isReceiveLog(log) && !LogFilters.isBrokerLog(log) && statusCode == null) {
                $composer.X(-2006160861);
                $composer.p(false);
            } else {
                $composer.X(-2006248498);
                headline = StringResources.stringResource(R.string.ld_logs_headline, new Object[]{LogFilters.sourceLabel(log), headline}, $composer);
                $composer.p(false);
            }
            LazyFactory.Headline(headline, null, $composer, 0);
            String resultLine;
            // The result line depends on the kind of log. Receive logs show a written count,
            // broker logs an accepted note only on success, and other logs an accepted or
            // not-accepted status only when a status code exists.
            if (LogFilters.isReceiveLog(log)) {
                $composer.X(-1398510629);
                Integer it = log.itemCount;
                int written;
                if (it != null) {
                    written = it;
                } else {
                    written = 0;
                }
                Number number = written;
                // A null or non-positive item count is folded into null. So a receive log with
                // itemCount 0 shows no result line, while one with 3 shows the plural string for
                // 3.
                if (written <= 0) {
                    number = null;
                }
                if (number == null) {
                    $composer.X(-1398510630);
                    $composer.p(false);
                    resultLine = null;
                } else {
                    $composer.X(-1398510629);
                    int count = number.intValue();
                    resultLine = StringResources.pluralStringResource(R.plurals.receive_written_count, count, new Object[]{count}, $composer);
                    $composer.p(false);
                }
                $composer.p(false);
            } else if (LogFilters.isBrokerLog(log)) {
                $composer.X(1201815565);
                // A failed broker log yields no result line at all rather than a failure message.
                if (success) {
                    resultLine = ComposeStrings.groupString($composer, 1201816082, R.string.ld_logs_broker_accepted, $composer, false);
                } else {
                    $composer.X(-1398354917);
                    $composer.p(false);
                    resultLine = null;
                }
                $composer.p(false);
            } else if (statusCode == null) {
                $composer.X(-1398320197);
                $composer.p(false);
                resultLine = null;
            } else if (success) {
                $composer.X(1201819702);
                resultLine = StringResources.stringResource(R.string.ld_logs_accepted, new Object[]{LogFilters.statusLabel(log)}, $composer);
                $composer.p(false);
            } else {
                $composer.X(1201821786);
                resultLine = StringResources.stringResource(R.string.ld_logs_not_accepted, new Object[]{LogFilters.statusLabel(log)}, $composer);
                $composer.p(false);
            }
            if (resultLine == null) {
                $composer.X(-2006097467);
                $composer.p(false);
            } else {
                $composer.X(-2006097466);
                // Success colors the result line with accentTextSoft and failure with warningText.
                LazyFactory.sectionText(resultLine, null, success ? colors.accentTextSoft : colors.warningText, 4.0F, null, $composer, 3072, 18);
                $composer.p(false);
            }
            UiComponents.HeightSpacer(8.0F, $composer, 6);
            String url = log.url;
            boolean success2 = log.success;
            String typeValue = log.dataType;
            // Null on success, so the status and error rows keep their default color; on failure
            // both use the palette's warning text color.
            Long errorColor;
            if (success2) {
                $composer.X(1804038037);
                $composer.p(false);
                errorColor = null;
            } else {
                $composer.X(750932243);
                long warning = ((ColorPalette) $composer.j(localPalette)).warningText;
                $composer.p(false);
                errorColor = warning;
            }
            String section = log.category;
            // Any other category, including null, is labeled unknown.
            int sectionNameRes = Intrinsics.areEqual(section, "HEALTH_CONNECT") ? R.string.logs_filter_health
                    : Intrinsics.areEqual(section, "SCREEN_TIME") ? R.string.logs_filter_screen_time : R.string.logs_filter_unknown;
            // The count label follows the log kind first and dataType second. A log that is
            // neither receive nor broker gets the apps label when dataType is screen_time, and the
            // records label for any other type.
            int countLabelRes = LogFilters.isReceiveLog(log) ? R.string.logs_written
                    : LogFilters.isBrokerLog(log) ? R.string.ld_logs_key_sensors
                    : Intrinsics.areEqual(typeValue, "screen_time") ? R.string.ld_logs_key_apps : R.string.logs_stat_records;
            $composer.X(750949183);
            // Rows are added in a fixed order: time, URL, status, error, note, count, type,
            // section, payload size. Time and section are always present; each of the others
            // appears only when its field is set.
            List rows = new ArrayList();
            String currentValue = StringResources.stringResource(R.string.ld_logs_key_time, $composer);
            // The Date constructor takes timestamp as epoch milliseconds.
            String value = dateFormat.dateTime.format(new Date(log.timestamp));
            rows.add(new DetailRow(currentValue, value, null, 12));
            // A URL made only of whitespace is skipped just like a null one.
            if (url != null && !StringsKt.isBlank(url)) {
                $composer.X(-519521842);
                rows.add(new DetailRow(StringResources.stringResource(R.string.ld_logs_key_url, $composer), url, null, 4));
            } else {
                $composer.X(1074769925);
            }
            $composer.p(false);
            Number statusCode2 = log.statusCode;
            if (statusCode2 == null) {
                $composer.X(1074797824);
            } else {
                $composer.X(1074797825);
                // The code is shown as plain digits through String.valueOf, not through the status
                // label used in the result line.
                int code = statusCode2.intValue();
                rows.add(new DetailRow(StringResources.stringResource(R.string.ld_logs_key_status, $composer), String.valueOf(code), errorColor, 8));
            }
            $composer.p(false);
            String err = log.errorMessage;
            if (err == null) {
                $composer.X(1074923219);
            } else {
                $composer.X(1074923220);
                rows.add(new DetailRow(StringResources.stringResource(R.string.logs_error, $composer), err, errorColor, 8));
            }
            $composer.p(false);
            String note = log.note;
            if (note == null) {
                $composer.X(1075022078);
            } else {
                $composer.X(1075022079);
                rows.add(new DetailRow(StringResources.stringResource(R.string.ld_logs_key_note, $composer), note, null, 12));
            }
            $composer.p(false);
            Number itemsWritten = log.itemCount;
            if (itemsWritten == null) {
                $composer.X(1075117186);
            } else {
                $composer.X(1075117187);
                // Unlike the result line, the count row appears for any non-null count, including
                // 0.
                int itemCount = itemsWritten.intValue();
                String str3 = StringResources.stringResource(countLabelRes, $composer);
                String value2 = TimeFormat.formatInt(itemCount);
                rows.add(new DetailRow(str3, value2, null, 12));
            }
            $composer.p(false);
            if (typeValue == null) {
                $composer.X(1075206063);
                $composer.p(false);
            } else {
                $composer.X(1075206064);
                rows.add(new DetailRow(StringResources.stringResource(R.string.ld_logs_key_type, $composer), typeValue, null, 4));
                $composer.p(false);
            }
            rows.add(new DetailRow(StringResources.stringResource(R.string.ld_logs_key_section, $composer), StringResources.stringResource(sectionNameRes, $composer), null, 12));
            if (payload == null) {
                $composer.X(1075420769);
                $composer.p(false);
            } else {
                $composer.X(1075420770);
                // payloadSize is turned into a short readable size with the current Context. When
                // the payload was cut in storage, that text becomes the argument of the
                // stored-size string.
                String size = Formatter.formatShortFileSize((Context) $composer.j(AndroidLocals.LOCAL_CONTEXT), result.payloadSize);
                String str5 = StringResources.stringResource(R.string.ld_logs_key_payload_size, $composer);
                if (payload.cutInStorage) {
                    $composer.X(-1578400715);
                    size = StringResources.stringResource(R.string.ld_logs_size_stored, new Object[]{size}, $composer);
                } else {
                    $composer.X(-1578398969);
                }
                $composer.p(false);
                rows.add(new DetailRow(str5, size, null, 12));
                $composer.p(false);
            }
            List detailRows = rows;
            $composer.p(false);
            Modifier modifier = EmptyModifier.INSTANCE;
            SyncStrings.DetailRows(detailRows, CoroutineUtils.withIndex(modifier, 0), $composer, 0);
            if (payload == null) {
                $composer.X(-2005858674);
            } else {
                $composer.X(-2005858673);
                String it3 = result.payloadText;
                // A null payload text is passed as an empty string, so PayloadPreview always
                // receives a non-null str.
                String str7 = it3 == null ? "" : it3;
                PayloadCompanion companion = PayloadPreview.Companion;
                PayloadPreview(payload, str7, $composer, 0);
            }
            $composer.p(false);
            // The readings section, with its title, card and optional note, is drawn only when
            // readings has at least one element.
            if (!readings.isEmpty()) {
                $composer.X(-2005757303);
                LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_logs_readings, $composer), null, $composer, 0);
                Cards.card(CoroutineUtils.withIndex(modifier, 1), 0.0F, ComposableLambdas.rememberLambda(241028402, new ComposableBlock(result, dateFormat, (byte) 28), $composer), $composer, 384, 2);
                // The note is shown when at least one reading has no value
                boolean missingValue = false;
                // The scan stops at the first reading whose value is null.
                Iterator it4 = readings.iterator();
                while (it4.hasNext()) {
                    if (((ReceiveLogLine) it4.next()).value == null) {
                        missingValue = true;
                        break;
                    }
                }
                if (missingValue) {
                    $composer.X(-2005519161);
                    LazyFactory.sectionText(StringResources.stringResource(R.string.ld_logs_values_note, $composer), null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                    $composer.p(false);
                } else {
                    $composer.X(-2005400958);
                    $composer.p(false);
                }
                $composer.p(false);
            } else {
                $composer.X(-2005395006);
                $composer.p(false);
            }
            UiComponents.HeightSpacer(14.0F, $composer, 6);
            String C = StringResources.stringResource(R.string.ld_logs_delete, $composer);
            // Shifting the flags by 21 moves the onDelete changed bits into the slot the button
            // uses for that argument.
            // Enabled is a defaulted parameter (true) that the compiled call passes as false.
            FutureUtils.textButton(C, null, ButtonStyle.Danger, ButtonSize.Medium, false, true, false, onDelete, $composer, i << 21 & 0xe000000 | 0xd80, 242);
        } else {
            // When N rejects the flags, Q runs and none of the content above is built; the update
            // block below is still attached.
            $composer.Q();
        }
        // The block keeps result, onDelete and the original changed, not the computed flag word i.
        ScopeUpdateRecord endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposableBlock(result, onDelete, changed, (byte) 29);
        }
    }

    /**
     * Draws the payload text with an accessibility description of its total length, followed by up
     * to two notes about truncation.
     */
    public static final void PayloadPreview(PayloadPreview payload, String str, Composer $composer, int changed) {
        $composer.Z(-811866610);
        // Same flag scheme as ReceiveLogDetail, with 2 or 4 from f(payload) and 16 or 32 from
        // f(str).
        int i = ($composer.f(payload) ? 4 : 2) | changed | ($composer.f(str) ? 32 : 16);
        if ($composer.N(i & 1, (i & 0x13) != 18)) {
            ColorPalette colors = (ColorPalette) $composer.j(ThemeLocals.LOCAL_COLORS);
            int totalLength = payload.totalLength;
            boolean cutForDisplay = payload.cutForDisplay;
            // totalLength is formatted with TimeFormat.formatInt before it goes into the
            // description string.
            String description = StringResources.stringResource(R.string.payload_preview_a11y, new Object[]{TimeFormat.formatInt(totalLength)}, $composer);
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.logs_payload, $composer), null, $composer, 0);
            String text = payload.text;
            boolean invalid$iv = $composer.f(description);
            Object it$iv = $composer.K();
            // The semantics callback is rebuilt when f reports description as changed or K returns
            // Composer.Empty, and is reused otherwise.
            if (invalid$iv || it$iv == Composer.Empty) {
                it$iv = new ErrorCallback(description, (byte) 17);
                $composer.i0(it$iv);
            }
            Function1 semantics = (Function1) it$iv;
            SyncStrings.MonospaceText(text, SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semantics), 0L, true, false, $composer, 27648);
            if (cutForDisplay) {
                $composer.X(-1356813405);
                // The shown-part note passes a fixed 12000 as the first count and
                // payload.totalLength as the second.
                String str2 = StringResources.stringResource(R.string.payload_preview_shown_part, new Object[]{TimeFormat.formatInt(12000), TimeFormat.formatInt(payload.totalLength)}, $composer);
                LazyFactory.sectionText(str2, null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                $composer.p(false);
            } else {
                $composer.X(-1356581804);
                $composer.p(false);
            }
            // The storage note takes precedence over the share hint. A payload cut both in storage
            // and for display shows the shown-part note plus the storage note, and the share hint
            // appears only when cutForDisplay holds alone.
            if (payload.cutInStorage) {
                $composer.X(-1356464004);
                String str3 = StringResources.stringResource(R.string.logs_payload_stored_part, $composer);
                LazyFactory.sectionText(str3, null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                $composer.p(false);
            } else if (cutForDisplay) {
                $composer.X(-1356312538);
                // The hint text is chosen by PayloadCompanion.isCopyAction applied to str.
                int it2 = PayloadCompanion.isCopyAction(str) ? R.string.sync_preview_full_in_copy_share : R.string.sync_preview_full_in_share;
                LazyFactory.sectionText(StringResources.stringResource(it2, $composer), null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                $composer.p(false);
            } else {
                $composer.X(-1356206828);
                $composer.p(false);
            }
        } else {
            $composer.Q();
        }
        ScopeUpdateRecord endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposableBlock(payload, str, changed);
        }
    }

    /**
     * Draws one reading as two lines: a summary of entity, type and value, and a meta line of
     * local time and outcome.
     */
    public static final void LogLineRow(ReceiveLogLine line, DateFormats dateFormat, Composer $composer, int changed) {
        $composer.Z(-630852136);
        int i = changed | ($composer.f(line) ? 4 : 2) | ($composer.h(dateFormat) ? 32 : 16);
        if ($composer.N(i & 1, (i & 0x13) != 18)) {
            ColorPalette colors = (ColorPalette) $composer.j(ThemeLocals.LOCAL_COLORS);
            String lineType = line.type;
            String outcome = line.outcome;
            Double diastolic = line.diastolic;
            String messageFailure = null;
            String typeLabel;
            if (lineType == null) {
                $composer.X(1061025582);
                $composer.p(false);
                typeLabel = null;
            } else {
                $composer.X(1061025583);
                typeLabel = DashboardUi2.getLocalizedDataTypeName(lineType, $composer);
                $composer.p(false);
            }
            // Whenever typeLabel ends up null, for example for a null line type, the unknown label
            // is used instead.
            if (typeLabel == null) {
                typeLabel = ComposeStrings.groupString($composer, -658509020, R.string.logs_filter_unknown, $composer, false);
            } else {
                $composer.X(-658510322);
                $composer.p(false);
            }
            Number lineValue = line.value;
            String lineValueText;
            if (lineValue != null) {
                String valueText = formatNumber(lineValue.doubleValue());
                // Diastolic is appended only when value is present. Value 120, diastolic 80 and
                // unit mmHg give 120/80 mmHg.
                String pair = diastolic != null ? valueText + "/" + formatNumber(diastolic.doubleValue()) : valueText;
                String u = line.unit;
                // Pair and unit are joined with one space and then trimmed, so value 5.5 with no
                // unit gives 5.5 with no trailing space.
                lineValueText = StringsKt.trim((CharSequence) (pair + " " + (u == null ? "" : u))).toString();
            } else {
                lineValueText = null;
            }
            String time = line.time;
            String timeLocal;
            if (time != null) {
                Object formatted;
                try {
                    // time must parse as an ISO-8601 instant. Any throwable is caught as a Failure
                    // and mapped to null, so the meta line then shows only the outcome.
                    long toEpochMilli = Instant.parse(time).toEpochMilli();
                    formatted = dateFormat.dateTime.format(new Date(toEpochMilli));
                } catch (Throwable e) {
                    formatted = new Failure(e);
                }
                timeLocal = (String) (formatted instanceof Failure ? null : formatted);
            } else {
                timeLocal = null;
            }
            // Only written and skipped have their own labels; any other outcome, including null,
            // gets the failed label.
            String outcomePart = StringResources.stringResource(Intrinsics.areEqual(outcome, "written") ? R.string.logs_written
                    : Intrinsics.areEqual(outcome, "skipped") ? R.string.logs_skipped : R.string.logs_failed, $composer);
            String reason = line.reason;
            if (reason == null) {
                $composer.X(1061762080);
            } else {
                $composer.X(1061762081);
                // With a reason, the outcome label and the reason are merged into one string that
                // replaces outcomePart.
                messageFailure = StringResources.stringResource(R.string.logs_receive_outcome_reason, new Object[]{outcomePart, reason}, $composer);
            }
            $composer.p(false);
            if (messageFailure != null) {
                outcomePart = messageFailure;
            }
            Modifier auditFill = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            Object it$iv = $composer.K();
            // The callback is checked against no key, so a new WakeSignal is built only when K
            // returns Composer.Empty.
            if (it$iv == Composer.Empty) {
                it$iv = new WakeSignal((byte) 3);
                $composer.i0(it$iv);
            }
            Modifier modifier$iv = Paddings.padding(SemanticsModifiers.semantics(auditFill, true, (Function1) it$iv), 14.0F, 8.0F);
            MeasurePolicy rememberBoxMeasurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, Alignments.Start, $composer, 0);
            int compositeKeyHash$iv = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap currentCompositionLocalMap = $composer.l();
            Modifier maybeModifier$iv = ModifierMaterializer.materialize($composer, modifier$iv);
            $composer.b0();
            if ($composer.inserting) {
                $composer.k(LayoutNode.CONSTRUCTOR);
            } else {
                $composer.l0();
            }
            // Measure policy, locals, key hash and modifier are set on the node before either text
            // is emitted.
            NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, $composer, rememberBoxMeasurePolicy);
            NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, $composer, currentCompositionLocalMap);
            NodeUpdater.set(ComposeUiNode.SetCompositeKeyHash, $composer, Integer.valueOf(compositeKeyHash$iv));
            NodeUpdater.set(ComposeUiNode.SetModifier, $composer, maybeModifier$iv);
            // Null parts are dropped before joining, so a reading with only a type label shows
            // that label without any separator.
            String typeSummary = String.join(" \u00b7 ", ArraysKt.filterNotNull(new String[]{line.entity, typeLabel, lineValueText}));
            // Each separator's leading space becomes a no-break space, which keeps the dot
            // attached to the part before it when the text wraps.
            String summaryText = typeSummary.replace(" \u00b7 ", "\u00a0\u00b7 ");
            TextStyle baseStyle = TextStyles.styleWithSize(TextUnits.sp(12.5F), null, TextUnits.sp(19.0F), 2);
            long textColor = colors.text;
            String[] metaParts = {timeLocal, outcomePart};
            TextHelpers.text(summaryText, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, baseStyle, $composer, 0, 0, 131066);
            String metaText = String.join(" \u00b7 ", ArraysKt.filterNotNull(metaParts)).replace(" \u00b7 ", "\u00a0\u00b7 ");
            TextStyle captionStyle = TextStyles.styleWithSize(TextUnits.sp(12.0F), null, TextUnits.sp(17.0F), 2);
            // Only the exact outcome failed colors the meta line with warningText; every other
            // outcome uses muted.
            TextHelpers.text(metaText, null, Intrinsics.areEqual(outcome, "failed") ? colors.warningText : colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
            $composer.p(true);
        } else {
            $composer.Q();
        }
        ScopeUpdateRecord endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            // The block keeps line, dateFormat and the original changed.
            endRestartGroup.updateBlock = new ComposableBlock(line, dateFormat, changed, (byte) 27);
        }
    }

    /**
     * Whole numbers print without decimals, so 72.0 gives 72. Other values are formatted with two
     * decimals in the default locale and then trimmed: 72.5 becomes 72.50 and then 72.5, while
     * 72.004 becomes 72.00, then 72., then 72. A comma separator is dropped the same way.
     */
    public static final String formatNumber(double number) {
        if (number == Math.rint(number)) {
            return String.valueOf((long) number);
        }
        // Two decimals, then trailing zeros and a trailing separator are dropped
        return StringsKt.trimEnd(StringsKt.trimEnd(String.format(Locale.getDefault(), "%.2f",
                Arrays.copyOf(new Object[]{Double.valueOf(number)}, 1)), '0'), '.', ',');
    }
}
