/*
 * Holds every value the settings screens render as one immutable data class, which is replaced
 * whole rather than changed in place. Changes are made by copying: the data-class copy for named
 * fields, toggle and withAggregations for the chosen types and resolutions, and the companion
 * copy, which takes every positional field plus two keep masks. The chosen record types default to
 * the health section's selected types, and the companion copy derives them again whenever it
 * replaces that section. The fields after receiveChoices cannot be set through the mask copy, so
 * they carry over unchanged through any positional update.
 */
package unnamed

/**
 * The state of the settings screens (SettingsStore.stateFlow): the health section as
 * PreferenceSettingsStore reads it, the advanced and notification settings, backfill and receive
 * progress, and the prompts and dialogs shown. The "what to send" section reads syncSelection, the
 * record types chosen for sync. Fields whose use no caller shows yet are named by position.
 */
data class SettingsState @JvmOverloads constructor(
    @JvmField val healthConnect: HealthConnectState? = null,
    @JvmField val availability: DataStatus? = null,
    @JvmField val extra2: Any? = null,
    @JvmField val grantedPermissions: Set<*> = emptySet<Any?>(),
    @JvmField val refreshCount: Int = 0,
    @JvmField val includeDailyTotals: Boolean = false,
    @JvmField val includeRecordMetadata: Boolean = false,
    @JvmField val keepFullPayloads: Boolean = false,
    @JvmField val allowPlainHttp: Boolean = false,
    @JvmField val clientCertAlias: String? = null,
    @JvmField val trustByHost: Map<*, *>? = null,
    @JvmField val deviceName: String? = null,
    @JvmField val notifyAfterFailed: Boolean = false,
    @JvmField val failureNotificationThreshold: Int = 0,
    @JvmField val secureStorageUnavailable: Boolean = false,
    @JvmField val needsReentry: Boolean = false,
    @JvmField val statusMessage: String? = null,
    @JvmField val flag17: Boolean = false,
    @JvmField val flag18: Boolean = false,
    @JvmField val flag19: Boolean = false,
    @JvmField val flag20: Boolean = false,
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val backfillProgress: Any? = null,
    @JvmField val waiting: Boolean = false,
    @JvmField val paused: Boolean = false,
    @JvmField val restarted: Boolean = false,
    @JvmField val backfillError: Any? = null,
    @JvmField val dialog: Any? = null,
    @JvmField val itemList: Any? = null,
    @JvmField val extra29: Any? = null,
    @JvmField val extra30: Any? = null,
    @JvmField val extra31: Any? = null,
    @JvmField val readPermissionPrompt: HealthRecordType? = null,
    @JvmField val unavailableStatus: DataStatus? = null,
    @JvmField val backfillScheduled: Boolean = false,
    @JvmField val backfillJob: com.calvatec.lifedashboard.BackfillJob? = null,
    @JvmField val oldestDataMillis: Long? = null,
    @JvmField val receiveSettings: ReceiveSettings? = null,
    @JvmField val receiveStatus: ReceiveStatus? = null,
    @JvmField val writePermissionPrompt: HealthMetric? = null,
    @JvmField val receiveChoices: Any? = null,
    @JvmField val syncSelection: SyncSelection = SyncSelection(healthConnect?.selectedTypes?.toSet() ?: emptySet()),
    // Named by their callers, positions in the compiled copy not known: they follow every copy.
    /** Counts the backfill results shown, so that an equal result is shown again. */
    @JvmField val backfillResultKey: Int = 0,
    @JvmField val awaitingToggle: Boolean = false,
    @JvmField val toggleLocked: Boolean = false,
    /** The outcome of the last Sync now (shown on the health home), and how many ran. */
    @JvmField val syncStatus: LoadState? = null,
    @JvmField val syncCount: Int = 0,
    /** A sync waiting on the user (Sync now waits until it is handled); nothing sets one yet. */
    @JvmField val pendingSync: Any? = null,
    @JvmField val pendingHandled: Boolean = false,
    /** The resolution chosen per series type (the data resolution screen); a type left out is RAW. */
    @JvmField val aggregations: Map<*, *> = emptyMap<Any?, Any?>(),
    /** What the health home's Today section shows (set by the home as it composes). */
    @JvmField val sources: TodayState = TodayState(emptyList<Any?>(), 0, false),
) {
    // Builds a state with only the chosen types set. Every other field takes its default, and
    // because healthConnect is null the default selection would be empty, so the given selection
    // is what the state starts from.
    constructor(syncSelection: SyncSelection) : this(healthConnect = null, syncSelection = syncSelection)

    /** The same state with type added to (checked) or removed from the chosen types. */
    fun toggle(type: Any?, checked: Boolean): SettingsState {
        // Only syncSelection changes here, and healthConnect's selectedTypes keeps its old list.
        // Adding a type already chosen, or removing one that is absent, gives a set equal to the
        // old one, so the result then equals this state.
        val enabled = syncSelection.enabledTypes
        // The set plus and minus operators build a new set, so the earlier state's selection keeps
        // its own types.
        return copy(syncSelection = SyncSelection(if (checked) enabled + type else enabled - type))
    }

    /** The same state with the resolutions chosen per series type. */
    fun withAggregations(aggregations: Map<*, *>): SettingsState = copy(aggregations = aggregations)

    companion object {
        /** The stability bits that the compiled callers pass with a state (none: it is compared by equals). */
        const val FLAGS = 0

        /**
         * A copy as the compiled callers make it: field i keeps its current value where bit i of
         * keep (fields 0-31) or keepHigh (fields 32-40) is set, and takes the given value where it
         * is clear.
         */
        @JvmStatic
        fun copy(
            state: SettingsState,
            healthConnect: HealthConnectState?,
            availability: DataStatus?,
            extra2: Any?,
            grantedPermissions: Set<*>?,
            refreshCount: Int,
            includeDailyTotals: Boolean,
            includeRecordMetadata: Boolean,
            keepFullPayloads: Boolean,
            allowPlainHttp: Boolean,
            clientCertAlias: String?,
            trustByHost: Map<*, *>?,
            deviceName: String?,
            notifyAfterFailed: Boolean,
            failureNotificationThreshold: Int,
            secureStorageUnavailable: Boolean,
            needsReentry: Boolean,
            statusMessage: String?,
            flag17: Boolean,
            flag18: Boolean,
            flag19: Boolean,
            flag20: Boolean,
            isRefreshing: Boolean,
            backfillProgress: Any?,
            waiting: Boolean,
            paused: Boolean,
            restarted: Boolean,
            backfillError: Any?,
            dialog: Any?,
            itemList: Any?,
            extra29: Any?,
            extra30: Any?,
            extra31: Any?,
            readPermissionPrompt: HealthRecordType?,
            unavailableStatus: DataStatus?,
            backfillScheduled: Boolean,
            backfillJob: com.calvatec.lifedashboard.BackfillJob?,
            oldestDataMillis: Long?,
            receiveSettings: ReceiveSettings?,
            receiveStatus: ReceiveStatus?,
            writePermissionPrompt: HealthMetric?,
            receiveChoices: Any?,
            keep: Int,
            keepHigh: Int,
        ): SettingsState {
            // Bits 0 to 31 are read from keep, and later fields from keepHigh shifted down by 32.
            // For example, field 36 tests bit 4 of keepHigh. A keep of -1 has all 32 bits set, so
            // it keeps fields 0 to 31.
            fun kept(i: Int) = if (i < 32) keep and (1 shl i) != 0 else keepHigh and (1 shl (i - 32)) != 0
            // Field 3 is forced non-null with !!, so a caller that clears bit 3 must pass a set,
            // or a NullPointerException is thrown. When bit 0 is clear, the chosen types are
            // rebuilt from the new health section's selectedTypes, falling back to the current
            // types when that section or its list is null.
            return SettingsState(
                if (kept(0)) state.healthConnect else healthConnect,
                if (kept(1)) state.availability else availability,
                if (kept(2)) state.extra2 else extra2,
                if (kept(3)) state.grantedPermissions else grantedPermissions!!,
                if (kept(4)) state.refreshCount else refreshCount,
                if (kept(5)) state.includeDailyTotals else includeDailyTotals,
                if (kept(6)) state.includeRecordMetadata else includeRecordMetadata,
                if (kept(7)) state.keepFullPayloads else keepFullPayloads,
                if (kept(8)) state.allowPlainHttp else allowPlainHttp,
                if (kept(9)) state.clientCertAlias else clientCertAlias,
                if (kept(10)) state.trustByHost else trustByHost,
                if (kept(11)) state.deviceName else deviceName,
                if (kept(12)) state.notifyAfterFailed else notifyAfterFailed,
                if (kept(13)) state.failureNotificationThreshold else failureNotificationThreshold,
                if (kept(14)) state.secureStorageUnavailable else secureStorageUnavailable,
                if (kept(15)) state.needsReentry else needsReentry,
                if (kept(16)) state.statusMessage else statusMessage,
                if (kept(17)) state.flag17 else flag17,
                if (kept(18)) state.flag18 else flag18,
                if (kept(19)) state.flag19 else flag19,
                if (kept(20)) state.flag20 else flag20,
                if (kept(21)) state.isRefreshing else isRefreshing,
                if (kept(22)) state.backfillProgress else backfillProgress,
                if (kept(23)) state.waiting else waiting,
                if (kept(24)) state.paused else paused,
                if (kept(25)) state.restarted else restarted,
                if (kept(26)) state.backfillError else backfillError,
                if (kept(27)) state.dialog else dialog,
                if (kept(28)) state.itemList else itemList,
                if (kept(29)) state.extra29 else extra29,
                if (kept(30)) state.extra30 else extra30,
                if (kept(31)) state.extra31 else extra31,
                if (kept(32)) state.readPermissionPrompt else readPermissionPrompt,
                if (kept(33)) state.unavailableStatus else unavailableStatus,
                if (kept(34)) state.backfillScheduled else backfillScheduled,
                if (kept(35)) state.backfillJob else backfillJob,
                if (kept(36)) state.oldestDataMillis else oldestDataMillis,
                if (kept(37)) state.receiveSettings else receiveSettings,
                if (kept(38)) state.receiveStatus else receiveStatus,
                if (kept(39)) state.writePermissionPrompt else writePermissionPrompt,
                if (kept(40)) state.receiveChoices else receiveChoices,
                // The chosen types follow the health section when it is replaced.
                if (kept(0)) state.syncSelection else SyncSelection(healthConnect?.selectedTypes?.toSet() ?: state.syncSelection.enabledTypes),
                state.backfillResultKey,
                state.awaitingToggle,
                state.toggleLocked,
                state.syncStatus,
                state.syncCount,
                state.pendingSync,
                state.pendingHandled,
                state.aggregations,
                state.sources,
            )
        }
    }
}
