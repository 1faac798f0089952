/*
 * Groups unrelated helpers in one object. Compose widget pieces size a dashboard background,
 * status icon, loading box and pulse graphic from the current widget size, with colours from
 * WidgetParams. Other helpers pack and clamp two Int range ends in one Long, and resolve
 * stabilization mode and video capture across a use case list. The rest parse protocol status
 * lines and report caret bounds for a text input session. The functions share no state;
 * cachedState is not read by any function here.
 */
package unnamed

import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import com.calvatec.lifedashboard.R
import java.net.ProtocolException
import org.xmlpull.v1.XmlPullParser

object WidgetComposables {

    // Packs start into the high 32 bits and end into the low 32 bits.
    fun packRange(start: Int, endExclusive: Int): Long {
        // Negative ends are only logged, not rejected. The end is masked to 32 bits so its sign
        // bits cannot spill into the start: packRange(3, 7) gives 0x0000000300000007.
        if (start < 0 || endExclusive < 0) {
            Logger.error("start and end cannot be negative. [start: $start, end: $endExclusive]")
        }
        return (start.toLong() shl 32) or (endExclusive.toLong() and 0xFFFFFFFFL)
    }

    @Composable
    fun WidgetBackground(status: PipelineStatus, p: WidgetParams) {
        val size = WidgetLocals.size.current.packed
        // Wide when width reaches 140; tall only when not wide and height reaches 220. For
        // example, 120 by 240 is tall and not wide, so pad is 10 and the hero slot is 48.
        val wideLayout = FloatValue.compare(SizeValue.width(size), 140f) >= 0
        val tallLayout = !wideLayout && FloatValue.compare(SizeValue.height(size), 220f) >= 0
        val pad = if (wideLayout) 14f else 10f
        // Both wide and tall layouts reserve 48 for the hero slot; a layout that is neither
        // reserves nothing.
        val heroSize = if (wideLayout) 48f else if (tallLayout) 48f else 0f
        // In the 120 by 240 case: 240 - 2*10 - 48 = 172 left for content.
        val contentHeight = SizeValue.height(size) - 2 * pad - (if (heroSize > 0f) heroSize else 0f)
        val background = Modifiers.fillWidth(EmptyModifier.INSTANCE)
            .then(HeightConstraint(DimensionDefaults.standard))
            .then(RootBackground.instance)
            .then(ImageBackground(ImageSource(R.drawable.widget_ground)))
        // The whole column is made clickable through this context, built with no action
        // parameters.
        val columnContext = ItemLayout(Actions.parametersOf())
        val verticalSpacing = if (wideLayout) 12.0f else 8.0f
        Layouts.column(Paddings.padding(background.then(ClickableModifier(columnContext)), pad, verticalSpacing), 1) {
            DashboardContent(tallLayout, p, wideLayout, status, contentHeight)
        }
    }

    @Composable
    fun StatusIndicator(status: PipelineStatus, p: WidgetParams) {
        // NEVER draws nothing and returns early; otherwise the drawable and tint colour come from
        // the status and WidgetParams.
        val (drawableId, color) = when (status) {
            PipelineStatus.NEVER -> return
            PipelineStatus.SUCCEEDED -> R.drawable.widget_status_ok to p.okColor
            PipelineStatus.FAILED -> R.drawable.widget_status_warning to p.warningColor
        }
        // A 16 by 16 icon slot, padded by 2 and 0 through Paddings.padding.
        val modifier = Modifiers.height(
            Paddings.padding(EmptyModifier.INSTANCE, 2f, 0f).then(WidthConstraint(DpDimension(16f))),
            16f,
        )
        ImageViews.image(
            ImageSource(drawableId),
            p.statusDescription,
            modifier,
            colorFilter = TintFilter(ColorTint(color)),
        )
    }

    @Composable
    fun LoadingIndicator(p: WidgetParams) {
        // A 48 by 48 slot that is clickable with a loading action, labelled with
        // statusDescription, and holds its content at bottom center.
        val slot = Modifiers.height(WidthConstraint(DpDimension(48f)), 48f)
        val clickable = slot.then(ClickableModifier(LoadingClickAction(Actions.parametersOf())))
        // The lambda is applied to a fresh config right away, so the description is in place
        // before the semantics modifier is built.
        val describe: (SemanticsConfig) -> Unit = { config -> config.contentDescription = p.statusDescription }
        val semantics = SemanticsConfig()
        describe(semantics)
        val modifier = clickable.then(SemanticsModifier(semantics))
        SyncStrings.box(modifier, ContentAlignment.BottomCenter) {
            LoadingIndicatorContent(p)
        }
    }

    fun appendSeparated(sb: StringBuilder, token: String) {
        // A '+' goes before every token except the first: appending a, b and c to an empty builder
        // gives a+b+c.
        if (sb.length > 0) sb.append('+')
        sb.append(token)
    }

    @Composable
    fun LayoutScope.PulseIndicator(status: PipelineStatus, density: WidgetParams, width: Float, height: Float) {
        // Width of one pulse step; the wide graphic is used when at least 20 wide steps fit
        var effectiveWidth = if (width / 7.5f >= 20f) 7.5f else 3.75f
        // Number of steps across the width, used as the image height.
        var outerWidth = FloatValue(width / effectiveWidth)
        val outerHeight = FloatValue(height)
        // Capped by the height so the image fits both ways. With width 200 and height 20: the step
        // is 7.5, 200/7.5 = 26.67 is capped to 20, and the image is 150 wide by 20 tall.
        if (outerWidth.compareTo(outerHeight) > 0) outerWidth = outerHeight

        // Beat or flat depends on whether the status is NEVER; wide or narrow follows the chosen
        // step.
        val drawableId = if (status != PipelineStatus.NEVER) {
            if (effectiveWidth == 7.5f) R.drawable.widget_pulse_beat_wide else R.drawable.widget_pulse_beat
        } else {
            if (effectiveWidth == 7.5f) R.drawable.widget_pulse_flat_wide else R.drawable.widget_pulse_flat
        }

        val tint = when (status) {
            PipelineStatus.NEVER -> density.idleColor
            PipelineStatus.SUCCEEDED -> density.pulseColor
            PipelineStatus.FAILED -> density.warningColor
        }

        val imageSource = ImageSource(drawableId)
        val imageHeight = outerWidth.value
        // Width is step times height, which keeps a step-to-one aspect ratio. With width 100 and
        // height 40: step 3.75, height 26.67, width 100.
        val imageWidth = effectiveWidth * imageHeight
        ImageViews.image(
            imageSource,
            null,
            Modifiers.height(WidthConstraint(DpDimension(imageWidth)), imageHeight),
            2,
            TintFilter(ColorTint(tint)),
        )
    }

    @Composable
    fun SetWidgetText(p: WidgetParams, layoutId: Int, text: String, modifier: WidgetModifier) {
        // Text goes into widget_text of the given layout. Gravity is set only when alignEnd is
        // true, so otherwise the layout's own gravity stays.
        val result = RemoteViews(p.packageName, layoutId)
        result.setTextViewText(R.id.widget_text, text)
        if (p.alignEnd) {
            // Gravity.END | Gravity.CENTER_VERTICAL
            result.setInt(R.id.widget_text, "setGravity", 8388629)
        }
        RemoteViewsHost.show(result, modifier)
    }

    /**
     * Plain equality; with an exclusive end, equal values describe a range with nothing in it.
     */
    fun isSameRange(start: Long, endExclusive: Long): Boolean {
        return start == endExclusive
    }

    // Clamps both ends to [0, maxEnd]; returns the packed value unchanged when nothing moved.
    fun coerceRange(maxEnd: Int, packed: Long): Long {
        // Start is read from the high 32 bits and end from the low 32. With maxEnd 5, packed (2,
        // 9) becomes packRange(2, 5).
        var start = (packed shr 32).toInt()
        if (start < 0) start = 0
        if (start > maxEnd) start = maxEnd
        var end = (packed and 0xFFFFFFFFL).toInt()
        if (end < 0) end = 0
        if (end > maxEnd) end = maxEnd
        if (start == (packed shr 32).toInt() && end == (packed and 0xFFFFFFFFL).toInt()) return packed
        return packRange(start, end)
    }

    // Mode values: 0 = not set, 1 = off, 2 = on.
    fun resolveStabilizationMode(useCases: ArrayList<Any?>, getter: (Any?) -> Any?): Stabilization {
        // Preview modes are scanned across all use cases first, then video modes. In each pass a
        // later non-zero value replaces an earlier one, with a warning when they differ.
        var videoMode = 0
        var previewMode = 0
        for (useCase in useCases) {
            // Elements must be non-null AnyUseCase values, since the cast to a non-null type
            // throws otherwise.
            val config = getter.invoke(useCase as AnyUseCase) as AnyConfig
            val stabilizationModeInt = config.previewStabilizationMode()
            if (stabilizationModeInt != 0) {
                if (previewMode != stabilizationModeInt && previewMode != 0) {
                    UseCaseLogger.warn("UseCaseUtil", "Unexpected configurations: Overwriting current " +
                        "previewStabilizationMode($previewMode) with useCasePreviewStabilization($stabilizationModeInt)!")
                }
                previewMode = stabilizationModeInt
            }
        }
        for (useCase in useCases) {
            val config = getter.invoke(useCase as AnyUseCase) as AnyConfig
            val stabilizationModeInt = config.videoStabilizationMode()
            if (stabilizationModeInt != 0) {
                if (videoMode != stabilizationModeInt && videoMode != 0) {
                    UseCaseLogger.warn("UseCaseUtil", "Unexpected configurations: Overwriting current " +
                        "videoStabilizationMode($videoMode) with useCaseVideoStabilization($stabilizationModeInt)!")
                }
                videoMode = stabilizationModeInt
            }
        }
        // Off in either mode wins. After that, preview on gives PREVIEW before video on gives ON.
        // Preview 2 with video 2 yields PREVIEW; preview 0 with video 1 yields OFF.
        return when {
            previewMode == 1 || videoMode == 1 -> Stabilization.OFF
            previewMode == 2 -> Stabilization.PREVIEW
            videoMode == 2 -> Stabilization.ON
            else -> Stabilization.UNSPECIFIED
        }
    }

    fun hasVideoCapture(useCases: ArrayList<Any?>): Boolean {
        for (useCase in useCases) {
            // Null entries are skipped. The scan stops at the first video capture, and an empty
            // list gives false.
            val candidate = useCase as AnyUseCase?
            if (candidate != null && isVideoCapture(candidate)) return true
        }
        return false
    }

    fun isVideoCapture(useCase: AnyUseCase): Boolean =
        if (useCase.currentConfig.containsOption(AnyConfig.CAPTURE_TYPE_OPTION)) {
            useCase.currentConfig.captureType() == CaptureType.VIDEO_CAPTURE
        } else {
            UseCaseLogger.error("UseCaseUtil", "$useCase UseCase does not have capture type.")
            false
        }

    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): HttpStatusLine {
        val protocol: HttpProtocol
        var codeStart: Int
        // Each accepted prefix fixes the protocol and the index where the three-digit code starts:
        // HTTP/1.x at 9, ICY at 4 as HTTP/1.0, SOURCETABLE at 12 as HTTP/1.1.
        if (NumberParser.startsWith(statusLine, "HTTP/1.", false)) {
            codeStart = 9
            // A line shorter than 9 is rejected first, so reading index 8 for the required space
            // cannot go out of bounds.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The minor version digit picks the protocol: '0' gives HTTP/1.0, '1' gives HTTP/1.1,
            // and anything else throws.
            when (statusLine[7].code - 48) {
                0 -> protocol = HttpProtocol.HTTP_1_0
                1 -> protocol = HttpProtocol.HTTP_1_1
                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }
        } else if (NumberParser.startsWith(statusLine, "ICY ", false)) {
            protocol = HttpProtocol.HTTP_1_0
            codeStart = 4
        } else {
            if (!NumberParser.startsWith(statusLine, "SOURCETABLE ", false)) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = HttpProtocol.HTTP_1_1
            codeStart = 12
        }
        // Exactly three characters from codeStart form the code. For example, "HTTP/1.1 200 OK"
        // yields code 200 from indexes 9 to 11 and message "OK".
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val code = NumberParser.parseInt(statusLine.substring(codeStart, codeStart + 3))
            ?: throw ProtocolException("Unexpected status line: $statusLine")
        val message: String
        // A line that ends right after the code gets an empty message. Otherwise a single space
        // must follow the code, and the rest is the message.
        if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
        return HttpStatusLine(protocol, code, message)
    }

    const val DEFAULT_LIMIT = 15

    fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
        // True when the attribute exists in the Android namespace; its value is not checked.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
    }

    var cachedState: CachedState? = null

    // Reports the caret bounds, in root coordinates, to the input service while this session is current.
    fun updateFocusedRect(
        value: EditorValue,
        styleContext: TextStyleContext,
        layout: TextLayoutHolder,
        coordinates: Coordinates,
        session: InputSession,
        hasFocus: Boolean,
        offsetTranslator: OffsetTranslator,
    ) {
        if (hasFocus) {
            // The offset comes from Flags.max of the selection, mapped into transformed-text
            // positions.
            var offset = offsetTranslator.toTransformed(Flags.max(value.selection))
            val bounds: Bounds
            // Inside the text, that character's box is used. At the end of non-empty text the last
            // character's box stands in: offset 5 in a five-character text uses character 4.
            if (offset < layout.layoutResult.input.text.length) {
                bounds = layout.boundingBox(offset)
            } else if (offset != 0) {
                offset--
                bounds = layout.boundingBox(offset)
            } else {
                // Empty text: a caret one pixel wide and one default line tall
                val defaultSize = TextSizing.defaultSize(
                    styleContext.style as TextStyleSpec,
                    styleContext.density as DensityScale,
                    styleContext.fontResolver as FontResolver,
                )
                val sizeValue = IntSizeValue(defaultSize)
                // The caret height is the low 32 bits of the packed default size.
                bounds = Bounds(0f, 0f, 1f, (sizeValue.packed and 0xFFFFFFFFL).toInt().toFloat())
            }
            val top = bounds.top
            val left = bounds.left
            // The top-left corner is packed as two float bit patterns, mapped to root coordinates,
            // then unpacked and repacked. The result is paired with the box's width and height to
            // form the rect.
            val root = coordinates.localToRoot(
                (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
            )
            val rootX = Float.fromBits((root shr 32).toInt())
            val rootY = Float.fromBits((root and 0xFFFFFFFFL).toInt())
            val position = (rootX.toRawBits().toLong() shl 32) or (rootY.toRawBits().toLong() and 0xFFFFFFFFL)
            val width = bounds.right - left
            val height = bounds.bottom - top
            val focusedRect = RectFactory.fromOffsetAndSize(
                position,
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL),
            )
            // Only a session still current on its service reports, so a replaced session sends
            // nothing.
            if (session.service.currentSession.get() == session) {
                session.platform.notifyFocusedRect(focusedRect)
            }
        }
    }

    suspend fun runOwned(target: ScopeTarget, owner: ScopeOwner): Any? {
        try {
            return SyncStrings.runInScope(OwnedBlock(owner, target, null))
        } catch (e: OwnerCancellation) {
            // Only the cancellation raised for this owner is swallowed
            if (e.ownerHash != owner.hashCode()) throw e
        }
        // Reached only after the matching owner cancellation; every other exception propagates.
        return null
    }
}
