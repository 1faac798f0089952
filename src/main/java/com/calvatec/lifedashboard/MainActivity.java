/*
 * Hosts the dashboard's Compose UI and turns incoming intents into app state. On a fresh start and
 * on every new intent, a VIEW intent is parsed as a pairing link: a valid link is stored as the
 * pending pairing on the PairingController view model, and an invalid one is reported in a toast.
 * An "ld.route" extra, which is honoured only in debuggable builds, chooses a screen whose entry
 * is written to routeFlow. onCreate must create preferencesManager before any intent is handled,
 * because the route handler reads webhook logs and destinations from it. It also registers the
 * Health Connect permission launcher, which has to happen before the activity reaches STARTED.
 */
package com.calvatec.lifedashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.calvatec.lifedashboard.ui.ld.LDRoute$LogDetail;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDRouteState;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.PairingParseSuccess;
import unnamed.ResultRegistry;
import unnamed.PairingParseResult;
import androidx.lifecycle.Lifecycle;
import unnamed.BaseActivity;
import unnamed.Page;
import unnamed.ContentSetter;
import unnamed.ResumeTasks;
import unnamed.RouteEntry;
import unnamed.PairingController;
import unnamed.SplashInstaller;
import unnamed.RouteRegistry;
import unnamed.DestinationEntry;
import kotlin.collections.builders.MapBuilder;
import unnamed.SplashInstaller31;
import unnamed.HealthPermissionContract;
import kotlin.collections.CollectionsKt;
import unnamed.ComposeLambda;
import unnamed.WidgetRefresh;
import unnamed.LogCategory;
import unnamed.ResultLifecycleObserver;
import unnamed.ErrorConverter;
import unnamed.LifecycleContainer;
import unnamed.ResultLauncher;
import unnamed.LazyViewModel;
import unnamed.UnreachableUtils;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.DashboardContent;
import unnamed.ConditionUtils;
import androidx.compose.runtime.MutableState;
import unnamed.ActivityLifecycle;
import unnamed.ActivityAction;
import unnamed.PairingParseError;
import unnamed.PairingParseNone;
import unnamed.ThemeMode;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Null until onCreate assigns it. handleRouteIntent and onResume check it and raise an
     * uninitialized-property exception if it is null.
     */
    public MqttSession preferencesManager;

    // Route requested through the "ld.route" extra; set in onCreate before setContent and again in onNewIntent.
    public final MutableState routeFlow = WidgetRefresh.mutableValueOf(null);
    /**
     * Assigned in onCreate with the registry key created there and the same contract object that
     * the result observer receives.
     */
    public ResultLauncher permissionLauncher;

    // View model scoped to this activity.
    public final LazyViewModel viewModelLazy;
    public LDRouteState routeState;

    /**
     * Only configures the lazy holder: the view-model class plus producer callbacks for the store
     * (0), the factory (1) and the creation extras (2). getViewModel reads its value.
     */
    public MainActivity() {
        ActivityAction factoryProducer = new ActivityAction(this, (byte) 1);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PairingController.class);
        ActivityAction storeProducer = new ActivityAction(this, (byte) 0);
        ActivityAction extrasProducer = new ActivityAction(this, (byte) 2);
        LazyViewModel lazy = new LazyViewModel();
        lazy.viewModelClass = viewModelClass;
        lazy.storeProducer = storeProducer;
        lazy.factoryProducer = factoryProducer;
        lazy.extrasProducer = extrasProducer;
        this.viewModelLazy = lazy;
    }

    public final PairingController getViewModel() {
        return (PairingController) viewModelLazy.getValue();
    }

    // The More screen's theme choice (missing from the source; written from that caller): kept
    // under "theme", which MqttSession.themeMode reads and AppTheme follows.
    public final void setThemeMode(ThemeMode mode) {
        // Must run after onCreate, because preferencesManager is dereferenced here without the
        // null check the other readers use. It stores the enum constant's name and writes
        // asynchronously through apply().
        this.preferencesManager.preferences.edit().putString("theme", mode.name()).apply();
    }

    public final void handlePairingIntent(Intent intent) {
        // Only ACTION_VIEW intents are inspected; a null intent yields a null action and is
        // ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) {
            // The result is a success, an error or the none singleton: success stores the payload
            // on the view model, error shows a toast, and none does nothing.
            PairingParseResult parsed = ErrorConverter.parsePairingLink(intent.getDataString());
            if (parsed instanceof PairingParseSuccess) {
                getViewModel().pendingPairing.setValue(((PairingParseSuccess) parsed).payload);
            } else if (parsed instanceof PairingParseError) {
                String message;
                // Each known reason maps to its own string resource; any other reason goes to
                // unreachable() and returns without showing a toast.
                switch (((PairingParseError) parsed).reason) {
                    case UnsupportedVersion:
                        message = getString(R.string.pairing_error_version);
                        break;
                    case Incomplete:
                        message = getString(R.string.pairing_error_incomplete);
                        break;
                    case NoUsableSource:
                        message = getString(R.string.pairing_error_no_source);
                        break;
                    default:
                        UnreachableUtils.unreachable();
                        return;
                }
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, message, 1).show();
            } else {
                // A result that is neither success, error nor the none singleton goes to
                // unreachable().
                if (!parsed.equals(PairingParseNone.INSTANCE)) {
                    UnreachableUtils.unreachable();
                    return;
                }
            }
        }
    }

    public final void handleRouteIntent(Intent intent) {
        MapBuilder installedRoutes = RouteRegistry.ROUTES;
        // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE: the route extra is only honoured in debuggable builds.
        if ((getApplicationInfo().flags & 2) != 0) {
            // When the extra is missing, the method returns without writing routeFlow, so any
            // earlier route stays in place.
            String routeKey = intent != null ? intent.getStringExtra("ld.route") : null;
            if (routeKey == null) {
                return;
            }
            MqttSession mqttSession = this.preferencesManager;
            if (mqttSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                throw null;
            }
            // The log list is scanned three times, and each id comes from the first match in list
            // order: the first entry, the first failed entry and the first successful entry. An
            // empty list leaves all three ids null.
            ArrayList webhookLogs = mqttSession.getWebhookLogs();
            WebhookLog webhookLog = (WebhookLog) CollectionsKt.firstOrNull(webhookLogs);
            String latestEntryId = webhookLog != null ? webhookLog.id : null;
            int size = webhookLogs.size();
            WebhookLog nonSuccessfulLog = null;
            for (int index = 0; index < size; index++) {
                WebhookLog candidate = (WebhookLog) webhookLogs.get(index);
                if (!candidate.success) {
                    nonSuccessfulLog = candidate;
                    break;
                }
            }
            String nonSuccessfulEntryId = nonSuccessfulLog != null ? nonSuccessfulLog.id : null;
            int size2 = webhookLogs.size();
            WebhookLog successfulLog = null;
            for (int index = 0; index < size2; index++) {
                WebhookLog candidate = (WebhookLog) webhookLogs.get(index);
                if (candidate.success) {
                    successfulLog = candidate;
                    break;
                }
            }
            String successfulEntryId = successfulLog != null ? successfulLog.id : null;
            MqttSession mqttSession2 = this.preferencesManager;
            if (mqttSession2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                throw null;
            }
            // The first destination configured for each category supplies the id for that
            // category's destination route; a category with no destinations leaves its id null.
            DestinationEntry healthDestination = (DestinationEntry) CollectionsKt.firstOrNull(mqttSession2.getDestinations(LogCategory.HEALTH_CONNECT));
            String healthDestinationId = healthDestination != null ? healthDestination.id : null;
            MqttSession mqttSession3 = this.preferencesManager;
            if (mqttSession3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                throw null;
            }
            DestinationEntry screenTimeDestination = (DestinationEntry) CollectionsKt.firstOrNull(mqttSession3.getDestinations(LogCategory.SCREEN_TIME));
            String screenTimeDestinationId = screenTimeDestination != null ? screenTimeDestination.id : null;
            // A key whose target id is null, or an unknown key that ROUTES does not contain,
            // leaves route null.
            RouteEntry route = null;
            switch (routeKey) {
                case "webhookDestination":
                    if (healthDestinationId != null) {
                        route = new Page(new LDRoute$WebhookDestination(LDSection.Health, healthDestinationId, 4));
                    }
                    break;
                case "webhookDestination.screenTime":
                    if (screenTimeDestinationId != null) {
                        route = new Page(new LDRoute$WebhookDestination(LDSection.ScreenTime, screenTimeDestinationId, 4));
                    }
                    break;
                // Example: with logs [A succeeded, B failed], "logDetail" opens A,
                // "logDetail.failed" opens B and "logDetail.ok" opens A.
                case "logDetail.ok":
                    if (successfulEntryId != null) {
                        route = new Page(new LDRoute$LogDetail(successfulEntryId));
                    }
                    break;
                case "logDetail.failed":
                    if (nonSuccessfulEntryId != null) {
                        route = new Page(new LDRoute$LogDetail(nonSuccessfulEntryId));
                    }
                    break;
                case "logDetail":
                    if (latestEntryId != null) {
                        route = new Page(new LDRoute$LogDetail(latestEntryId));
                    }
                    break;
                default:
                    route = (RouteEntry) RouteRegistry.ROUTES.get(routeKey);
                    break;
            }
            // Written even when null, so requesting a route that cannot be resolved clears any
            // route shown earlier.
            this.routeFlow.setValue(route);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (Build.VERSION.SDK_INT >= 31 ? new SplashInstaller31(this) : new SplashInstaller(this, (byte) 22)).install();
        WidgetRefresh.enableEdgeToEdge(this);
        // Has to precede handleRouteIntent below, which reads this field.
        this.preferencesManager = new MqttSession(this);

        // The same contract instance is passed to both the result observer and the launcher.
        HealthPermissionContract healthConnectPermissions = new HealthPermissionContract("com.google.android.apps.healthdata", (byte) 1);
        UnreachableUtils resultCallback = new UnreachableUtils(this, (byte) 14);
        // Register the permission launcher; registration has to happen before the activity is STARTED.
        ResultRegistry registry = this.resultRegistry;
        // Each registration gets a distinct key from the shared counter; for example, a counter
        // value of 0 gives "activity_rq#0".
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap lifecycleContainers = registry.lifecycleContainers;
        ActivityLifecycle lifecycle = this.lifecycleRegistry;
        // Registration in STARTED or any later state is rejected with IllegalStateException.
        if (lifecycle.state.compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        registry.registerKey(key);
        // An existing container for this key is reused; otherwise a new one wraps this activity's
        // lifecycle.
        LifecycleContainer container = (LifecycleContainer) lifecycleContainers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer ties the registry key to the callback and the contract; it is attached to
        // the lifecycle and also kept in the container's observer list.
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, resultCallback, healthConnectPermissions);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        lifecycleContainers.put(key, container);
        this.permissionLauncher = new ResultLauncher(registry, key, healthConnectPermissions, (byte) 0);

        // Intents are handled only on a fresh start. On recreation savedInstanceState is non-null,
        // so the launching intent is not processed a second time.
        if (savedInstanceState == null) {
            handlePairingIntent(getIntent());
            handleRouteIntent(getIntent());
        }

        ContentSetter.setContent(this, new ComposeLambda(-1542967722, new DashboardContent(this, (byte) 0), true));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Null check on the intent; setIntent makes later getIntent calls return this intent
        // rather than the launching one.
        intent.getClass();
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike in onCreate, this runs for every new intent, regardless of any saved state.
        handlePairingIntent(intent);
        handleRouteIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MqttSession pm = this.preferencesManager;
        if (pm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        // The flag defaults to false when the key is absent, so ResumeTasks is reached only after
        // onboarding_completed has been stored as true.
        if (pm.preferences.getBoolean("onboarding_completed", false)) {
            Context applicationContext = getApplicationContext();
            if (applicationContext instanceof LifeDashboardApplication) {
                ResumeTasks.Companion.getClass();
                return;
            }
            ResumeTasks.Companion.getClass();
        }
    }
}
