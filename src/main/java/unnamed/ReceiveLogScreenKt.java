package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ReceiveLogLine;
import com.calvatec.lifedashboard.WebhookLog;
import com.calvatec.lifedashboard.ui.ld.LdState;

import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Composable screens for the receive and delivery logs. Each function opens a restart group, skips
 * its body when the composer reports nothing changed, and registers a block to run it again.
 */
public abstract class ReceiveLogScreenKt {
    /**
     * Shows one log entry as a headline, an optional result line, a table of detail rows, an
     * optional payload preview, its readings and a delete button.
     */
    public static final void ReceiveLogDetail(WebhookLogDisplay result, up1 onDelete, ds1 $composer, int changed) {
        WebhookLog log = result.log;
        $composer.Z(1096633536);
        // Each parameter gets a two-bit slot, set to 4 or 32 when it changed and 2 or 16 when it
        // did not. The check below skips the body only when both slots read "unchanged".
        int i = changed | ($composer.f(result) ? 4 : 2) | ($composer.h(onDelete) ? 32 : 16);
        if ($composer.N(i & 1, (i & 0x13) != 18)) {
            List readings = result.readings;
            PayloadPreview payload = result.payload;
            ez0 localPalette = PaletteTheme.localPalette;
            ColorPalette colors = (ColorPalette) $composer.j(localPalette);
            int typeLabel = DashboardUi2.getLogStatusRes(log);
            boolean success = log.success;
            Integer statusCode = log.statusCode;
            String headline = pj5.C(typeLabel, $composer);
            DateFormats dateFormat = DashboardUi2.rememberDateTimeFormatter($composer);
            // A prefix naming the source is added only for receive logs, broker logs, or entries
            // that carry a status code.
            if (!LogFilters.isReceiveLog(log) && !LogFilters.isBrokerLog(log) && statusCode == null) {
                $composer.X(-2006160861);
                $composer.p(false);
            } else {
                $composer.X(-2006248498);
                headline = pj5.D(R.string.ld_logs_headline, new Object[]{LogFilters.sourceLabel(log), headline}, $composer);
                $composer.p(false);
            }
            LazyFactory.Headline(headline, null, $composer, 0);
            String resultLine;
            // For receive logs the result line is the written count. A missing or non-positive
            // count gives no line, so zero is never shown as "0 written".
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
                    resultLine = pj5.x(R.plurals.receive_written_count, count, new Object[]{count}, $composer);
                    $composer.p(false);
                }
                $composer.p(false);
            } else if (LogFilters.isBrokerLog(log)) {
                $composer.X(1201815565);
                // A broker log only gets a result line when it succeeded. A failed one leaves the
                // line out.
                if (success) {
                    resultLine = HashUtils.groupedString($composer, 1201816082, R.string.ld_logs_broker_accepted, $composer, false);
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
                resultLine = pj5.D(R.string.ld_logs_accepted, new Object[]{LogFilters.statusLabel(log)}, $composer);
                $composer.p(false);
            } else {
                $composer.X(1201821786);
                resultLine = pj5.D(R.string.ld_logs_not_accepted, new Object[]{LogFilters.statusLabel(log)}, $composer);
                $composer.p(false);
            }
            if (resultLine == null) {
                $composer.X(-2006097467);
                $composer.p(false);
            } else {
                $composer.X(-2006097466);
                // The line uses the accent colour on success and the warning colour on failure.
                LazyFactory.NoteText(resultLine, null, success ? colors.accentTextSoft : colors.warningText, 4.0F, null, $composer, 3072, 18);
                $composer.p(false);
            }
            UiComponents.HeightSpacer(8.0F, $composer, 6);
            String url = log.url;
            boolean success2 = log.success;
            String typeValue = log.dataType;
            sa0 errorColor;
            // The error colour stays null on success, so the status and error rows below use the
            // default colour.
            if (success2) {
                $composer.X(1804038037);
                $composer.p(false);
                errorColor = null;
            } else {
                $composer.X(750932243);
                long warning = ((ColorPalette) $composer.j(localPalette)).warningText;
                $composer.p(false);
                errorColor = new sa0(warning);
            }
            String section = log.category;
            // An unrecognised or null section falls back to the unknown label.
            int sectionNameRes = ud2.m(section, "HEALTH_CONNECT") ? R.string.logs_filter_health
                    : ud2.m(section, "SCREEN_TIME") ? R.string.logs_filter_screen_time : R.string.logs_filter_unknown;
            // The label for the count depends on the kind of entry. For example, a screen-time
            // entry shows the count as apps rather than records.
            int countLabelRes = LogFilters.isReceiveLog(log) ? R.string.logs_written
                    : LogFilters.isBrokerLog(log) ? R.string.ld_logs_key_sensors
                    : ud2.m(typeValue, "screen_time") ? R.string.ld_logs_key_apps : R.string.logs_stat_records;
            $composer.X(750949183);
            wt2 rows = ud2.y();
            String currentValue = pj5.C(R.string.ld_logs_key_time, $composer);
            String value = dateFormat.dateTime.format(new Date(log.timestamp));
            // The time row always comes first. Every other row is added only when its field is
            // present.
            rows.add(new DetailRow(currentValue, value, null, 12));
            // A null or blank URL gets no row.
            if (!jw4.Q(url)) {
                $composer.X(-519521842);
                rows.add(new DetailRow(pj5.C(R.string.ld_logs_key_url, $composer), url, null, 4));
            } else {
                $composer.X(1074769925);
            }
            $composer.p(false);
            Number statusCode2 = log.statusCode;
            if (statusCode2 == null) {
                $composer.X(1074797824);
            } else {
                $composer.X(1074797825);
                int code = statusCode2.intValue();
                rows.add(new DetailRow(pj5.C(R.string.ld_logs_key_status, $composer), String.valueOf(code), errorColor, 8));
            }
            $composer.p(false);
            String err = log.errorMessage;
            if (err == null) {
                $composer.X(1074923219);
            } else {
                $composer.X(1074923220);
                rows.add(new DetailRow(pj5.C(R.string.logs_error, $composer), err, errorColor, 8));
            }
            $composer.p(false);
            String note = log.note;
            if (note == null) {
                $composer.X(1075022078);
            } else {
                $composer.X(1075022079);
                rows.add(new DetailRow(pj5.C(R.string.ld_logs_key_note, $composer), note, null, 12));
            }
            $composer.p(false);
            Number itemsWritten = log.itemCount;
            if (itemsWritten == null) {
                $composer.X(1075117186);
            } else {
                $composer.X(1075117187);
                int itemCount = itemsWritten.intValue();
                String str3 = pj5.C(countLabelRes, $composer);
                String value2 = TimeFormat.formatThousands(itemCount);
                rows.add(new DetailRow(str3, value2, null, 12));
            }
            $composer.p(false);
            if (typeValue == null) {
                $composer.X(1075206063);
                $composer.p(false);
            } else {
                $composer.X(1075206064);
                rows.add(new DetailRow(pj5.C(R.string.ld_logs_key_type, $composer), typeValue, null, 4));
                $composer.p(false);
            }
            rows.add(new DetailRow(pj5.C(R.string.ld_logs_key_section, $composer), pj5.C(sectionNameRes, $composer), null, 12));
            if (payload == null) {
                $composer.X(1075420769);
                $composer.p(false);
            } else {
                $composer.X(1075420770);
                // Formatter.formatShortFileSize gives a human-readable size, such as "1.2 kB",
                // from the byte count.
                String size = Formatter.formatShortFileSize((Context) $composer.j(ab.b), result.payloadSize);
                String str5 = pj5.C(R.string.ld_logs_key_payload_size, $composer);
                // When storage cut the payload short, the size is marked as the stored size rather
                // than the full one.
                if (payload.cutInStorage) {
                    $composer.X(-1578400715);
                    size = pj5.D(R.string.ld_logs_size_stored, new Object[]{size}, $composer);
                } else {
                    $composer.X(-1578398969);
                }
                $composer.p(false);
                rows.add(new DetailRow(str5, size, null, 12));
                $composer.p(false);
            }
            wt2 detailRows = ud2.q(rows);
            $composer.p(false);
            s53 modifier = s53.a;
            SyncStrings.DetailRows(detailRows, CoroutineUtils.sectionModifier(modifier, 0), $composer, 0);
            if (payload == null) {
                $composer.X(-2005858674);
            } else {
                $composer.X(-2005858673);
                String it3 = result.payloadText;
                // A missing payload text is passed as an empty string, so the preview always gets
                // a non-null value.
                String str7 = it3 == null ? "" : it3;
                PayloadCompanion companion = PayloadPreview.Companion;
                PayloadPreview(payload, str7, $composer, 0);
            }
            $composer.p(false);
            if (!readings.isEmpty()) {
                $composer.X(-2005757303);
                LazyFactory.SectionTitle(pj5.C(R.string.ld_logs_readings, $composer), null, $composer, 0);
                cs0.g(CoroutineUtils.sectionModifier(modifier, 1), 0.0F, vk.F(241028402, new ComposableBlock(result, dateFormat, (byte) 28), $composer), $composer, 384, 2);
                // The note is shown when at least one reading has no value
                boolean missingValue = false;
                Iterator it4 = readings.iterator();
                while (it4.hasNext()) {
                    if (((ReceiveLogLine) it4.next()).value == null) {
                        missingValue = true;
                        break;
                    }
                }
                if (missingValue) {
                    $composer.X(-2005519161);
                    LazyFactory.NoteText(pj5.C(R.string.ld_logs_values_note, $composer), null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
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
            String C = pj5.C(R.string.ld_logs_delete, $composer);
            // Shifting the flags by 21 moves the onDelete changed bits into the slot the button
            // uses for that argument.
            FutureUtils.Button(C, null, ButtonStyle.Danger, ButtonSize.Medium, false, false, false, onDelete, $composer, i << 21 & 0xe000000 | 0xd80, 242);
        } else {
            $composer.Q();
        }
        z14 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            // The restart block reruns the screen with the original changed flags, not the widened
            // ones.
            endRestartGroup.d = new ComposableBlock(result, onDelete, changed, (byte) 29);
        }
    }

    /**
     * Loads and shows the delivery result for one case ID, with a loading flag kept across
     * recompositions.
     */
    public static final void DeliveryScreen(String caseId, ds1 $composer, int changed) {
        $composer.Z(435809264);
        int i = ($composer.f(caseId) ? 4 : 2) | changed;
        if ($composer.N(i & 1, (i & 3) != 2)) {
            qm5 fallbackOwner = lv2.a($composer);
            // With no ViewModelStoreOwner the screen cannot get its repository, so it stops here.
            if (fallbackOwner == null) {
                y0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            km0 factory = sw4.i(fallbackOwner);
            r80 q1 = s34.a(SyncRepository.class);
            kf0 actions = null;
            SyncRepository repository = (SyncRepository) kw4.r(q1, fallbackOwner, null, factory, $composer);
            LdState state = (LdState) $composer.j(LdLocals.localState);
            String selectedCriterion = (String) $composer.j(LdLocals.localSelection);
            Context context = (Context) $composer.j(ab.b);
            Object obj2 = $composer.K();
            j95 empty = pg0.a;
            // Each remembered value is created only on the first composition, when the slot still
            // holds the empty marker.
            if (obj2 == empty) {
                obj2 = kq0.F(Boolean.FALSE);
                $composer.i0(obj2);
            }
            pb3 loading$delegate = (pb3) obj2;
            // The loader is rebuilt when the repository or the case ID changes, so it never loads
            // a stale case.
            boolean invalid$iv = $composer.h(repository) | (i & 0xe) == 4;
            Object todo$iv = $composer.K();
            if (invalid$iv || todo$iv == empty) {
                todo$iv = new SyncSuspendLambda(repository, caseId, loading$delegate, null);
                $composer.i0(todo$iv);
            }
            kq1 loader = (kq1) todo$iv;
            Object obj3 = $composer.K();
            if (obj3 == empty) {
                obj3 = kq0.F(null);
                $composer.i0(obj3);
            }
            pb3 result$delegate = (pb3) obj3;
            boolean invalid$iv2 = $composer.h(loader);
            Object todo$iv2 = $composer.K();
            if (invalid$iv2 || todo$iv2 == empty) {
                todo$iv2 = new SuspendBlock(loader, result$delegate, null, (byte) 1);
                $composer.i0(todo$iv2);
            }
            // The load is keyed on the case ID and runs again when the ID changes.
            SyncStrings.LaunchedLoad((kq1) todo$iv2, $composer, caseId);
            Object[] objArr = new Object[0];
            Object obj4 = $composer.K();
            if (obj4 == empty) {
                obj4 = new DefaultValueProvider((byte) 13);
                $composer.i0(obj4);
            }
            pb3 previews = (pb3) cs0.h0(objArr, (up1) obj4, $composer, 48);
            String title = pj5.C(R.string.ld_title_delivery, $composer);
            WebhookLogDisplay result = (WebhookLogDisplay) result$delegate.getValue();
            String payload;
            if (result != null) {
                payload = result.payloadText;
            } else {
                payload = null;
            }
            // Payload actions appear only once a loaded result has payload text.
            if (payload == null) {
                $composer.X(-491671657);
                $composer.p(false);
            } else {
                $composer.X(-491671656);
                actions = vk.F(-145507171, new PayloadActions(previews, payload, context, repository, caseId), $composer);
                $composer.p(false);
            }
            UiComponents.TitledPanel(null, title, null, 0L, null, null, null, actions,
                    vk.F(622042233, new SectionContent(repository, caseId, state, selectedCriterion, result$delegate, loading$delegate, (byte) 1), $composer), $composer, 100663296, 125);
        } else {
            $composer.Q();
        }
        z14 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DeliveryScreenRestart(caseId, changed);
        }
    }

    /**
     * Shows payload text in monospace, with notes saying when it was cut for display or in
     * storage.
     */
    public static final void PayloadPreview(PayloadPreview payload, String str, ds1 $composer, int changed) {
        $composer.Z(-811866610);
        int i = ($composer.f(payload) ? 4 : 2) | changed | ($composer.f(str) ? 32 : 16);
        if ($composer.N(i & 1, (i & 0x13) != 18)) {
            ColorPalette colors = (ColorPalette) $composer.j(PaletteTheme.localPalette);
            int totalLength = payload.totalLength;
            boolean cutForDisplay = payload.cutForDisplay;
            String description = pj5.D(R.string.payload_preview_a11y, new Object[]{TimeFormat.formatThousands(totalLength)}, $composer);
            LazyFactory.SectionTitle(pj5.C(R.string.logs_payload, $composer), null, $composer, 0);
            String text = payload.text;
            boolean invalid$iv = $composer.f(description);
            Object it$iv = $composer.K();
            if (invalid$iv || it$iv == pg0.a) {
                // The accessibility description is remembered and rebuilt only when its text
                // changes.
                it$iv = new ErrorCallback(description, (byte) 17);
                $composer.i0(it$iv);
            }
            wp1 semantics = (wp1) it$iv;
            SyncStrings.MonospaceText(text, wj4.a(s53.a, semantics), 0L, true, false, $composer, 27648);
            if (cutForDisplay) {
                $composer.X(-1356813405);
                // 12000 is the shown length given in the note. For example, a 30000-length payload
                // reads as 12,000 of 30,000 shown.
                String str2 = pj5.D(R.string.payload_preview_shown_part, new Object[]{TimeFormat.formatThousands(12000), TimeFormat.formatThousands(payload.totalLength)}, $composer);
                LazyFactory.NoteText(str2, null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                $composer.p(false);
            } else {
                $composer.X(-1356581804);
                $composer.p(false);
            }
            // A note about storage truncation takes priority over the copy-or-share hint, so at
            // most one of the two shows.
            if (payload.cutInStorage) {
                $composer.X(-1356464004);
                String str3 = pj5.C(R.string.logs_payload_stored_part, $composer);
                LazyFactory.NoteText(str3, null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                $composer.p(false);
            } else if (cutForDisplay) {
                $composer.X(-1356312538);
                int it2 = PayloadCompanion.isCopyAction(str) ? R.string.sync_preview_full_in_copy_share : R.string.sync_preview_full_in_share;
                LazyFactory.NoteText(pj5.C(it2, $composer), null, colors.muted, 0.0F, TextSize.Small, $composer, 24576, 10);
                $composer.p(false);
            } else {
                $composer.X(-1356206828);
                $composer.p(false);
            }
        } else {
            $composer.Q();
        }
        z14 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableBlock(payload, str, changed);
        }
    }

    /**
     * One reading row: a summary of entity, type and value, then a line with the time and outcome.
     */
    public static final void LogLineRow(ReceiveLogLine line, DateFormats dateFormat, ds1 $composer, int changed) {
        $composer.Z(-630852136);
        int i = changed | ($composer.f(line) ? 4 : 2) | ($composer.h(dateFormat) ? 32 : 16);
        if ($composer.N(i & 1, (i & 0x13) != 18)) {
            ColorPalette colors = (ColorPalette) $composer.j(PaletteTheme.localPalette);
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
            if (typeLabel == null) {
                // A missing or unmapped type falls back to the unknown label.
                typeLabel = HashUtils.groupedString($composer, -658509020, R.string.logs_filter_unknown, $composer, false);
            } else {
                $composer.X(-658510322);
                $composer.p(false);
            }
            Number lineValue = line.value;
            String lineValueText;
            if (lineValue != null) {
                String valueText = formatNumber(lineValue.doubleValue());
                // A diastolic value turns the reading into a pair. For example, 120 and 80 give
                // "120/80".
                String pair = diastolic != null ? valueText + "/" + formatNumber(diastolic.doubleValue()) : valueText;
                String u = line.unit;
                // Trimming removes the trailing space left when there is no unit.
                lineValueText = jw4.m0(pair + " " + (u == null ? "" : u)).toString();
            } else {
                lineValueText = null;
            }
            String time = line.time;
            String timeLocal;
            if (time != null) {
                Object formatted;
                try {
                    // A time that fails to parse as an ISO instant is left out rather than
                    // throwing.
                    long toEpochMilli = Instant.parse(time).toEpochMilli();
                    formatted = dateFormat.dateTime.format(new Date(toEpochMilli));
                } catch (Throwable e) {
                    formatted = new k74(e);
                }
                timeLocal = (String) (formatted instanceof k74 ? null : formatted);
            } else {
                timeLocal = null;
            }
            // Any outcome other than written or skipped is shown as failed, including null.
            String outcomePart = pj5.C(ud2.m(outcome, "written") ? R.string.logs_written
                    : ud2.m(outcome, "skipped") ? R.string.logs_skipped : R.string.logs_failed, $composer);
            String reason = line.reason;
            if (reason == null) {
                $composer.X(1061762080);
            } else {
                $composer.X(1061762081);
                messageFailure = pj5.D(R.string.logs_receive_outcome_reason, new Object[]{outcomePart, reason}, $composer);
            }
            $composer.p(false);
            // When there is a reason, it replaces the bare outcome text with the outcome plus its
            // reason.
            if (messageFailure != null) {
                outcomePart = messageFailure;
            }
            v53 auditFill = kq4.b(s53.a, 1.0F);
            Object it$iv = $composer.K();
            if (it$iv == pg0.a) {
                it$iv = new WakeSignal((byte) 3);
                $composer.i0(it$iv);
            }
            v53 modifier$iv = cu.Q(wj4.b(auditFill, true, (wp1) it$iv), 14.0F, 8.0F);
            mb0 rememberBoxMeasurePolicy = kb0.a(vk.b, c8.k0, $composer, 0);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            bq3 currentCompositionLocalMap = $composer.l();
            v53 maybeModifier$iv = yy2.M($composer, modifier$iv);
            $composer.b0();
            if ($composer.S) {
                $composer.k(rn2.P0);
            } else {
                $composer.l0();
            }
            ut4.q(c8.z0, $composer, rememberBoxMeasurePolicy);
            ut4.q(c8.y0_2, $composer, currentCompositionLocalMap);
            ut4.q(c8.A0, $composer, Integer.valueOf(compositeKeyHash$iv));
            ut4.o($composer);
            ut4.q(c8.x0, $composer, maybeModifier$iv);
            // Null parts are dropped before joining, so no empty segment appears between
            // separators.
            String typeSummary = ka0.J0(qk.n0(new String[]{line.entity, typeLabel, lineValueText}), " \u00b7 ", null, null, null, 62);
            nn1 lineHeightStyle = LineHeightFixes.style;
            // A non-breaking space before each separator keeps it from starting a wrapped line.
            String summaryText = rw4.C(typeSummary, " \u00b7 ", "\u00a0\u00b7 ");
            cs3 baseStyles = TextStyles.base;
            l75 baseStyle = TextStyles.bodyStyle(pj5.m(12.5), pj5.n(19), true);
            long textColor = colors.text;
            String[] metaParts = {timeLocal, outcomePart};
            u65.b(summaryText, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, baseStyle, $composer, 0, 0, 131066);
            String metaText = rw4.C(ka0.J0(qk.n0(metaParts), " \u00b7 ", null, null, null, 62), " \u00b7 ", "\u00a0\u00b7 ");
            l75 captionStyle = TextStyles.captionStyle(2, pj5.n(12), pj5.n(17));
            // Only failed outcomes are coloured with the warning colour.
            u65.b(metaText, null, ud2.m(outcome, "failed") ? colors.warningText : colors.muted, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 0, 0, 131066);
            $composer.p(true);
        } else {
            $composer.Q();
        }
        z14 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableBlock(line, dateFormat, changed, (byte) 27);
        }
    }

    /**
     * Whole numbers print without decimals. For example, 72.0 gives "72", and 72.50 gives "72.5"
     * after trimming.
     */
    public static final String formatNumber(double number) {
        // The long cast is reached only when the value has no fractional part.
        if (number == Math.rint(number)) {
            return String.valueOf((long) number);
        }
        // Two decimals, then trailing zeros and a trailing separator are dropped
        return jw4.o0(jw4.o0(String.format(Locale.getDefault(), "%.2f",
                Arrays.copyOf(new Object[]{Double.valueOf(number)}, 1)), '0'), '.', ',');
    }
}
