/*
 * Bound callable whose invoke runs one of many unrelated actions on the receiver held by er1,
 * chosen by the type byte. Most kinds call a single method on a settings store, sync settings host
 * or holder and return ng5.a. Others return a value, such as a random id string, a qa2 wrapper or
 * a plugin's resolve result. Kinds 6 and 8 replace state in a retry loop, and kind 9 delivers
 * pending focus states.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/* Function reference whose behaviour is selected by the type byte. */
public final class ReceiverDispatch extends er1 implements up1 {
    public final byte type;

    /**
     * Forwards the reference metadata to er1 as given. Only type decides what invoke does, and a
     * byte without its own case reaches the default branch.
     */
    public ReceiverDispatch(int arity, Object receiver, Class owner, String name, String signature, int flags, byte type) {
        super(arity, receiver, owner, name, signature, flags);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        ng5 unit = ng5.a;
        byte kind = this.type;
        Object compat = null;
        Object target = this.receiver;
        // Each case casts this.receiver to the type it needs, so a receiver of another type throws
        // ClassCastException. Bytes 12 and 20 to 25, like any value above 28, have no case and
        // reach default.
        switch (kind) {
            case 0:
                ((ActionHolder) target).action.invoke();
                return unit;
            case 1: {
                View view = (View) target;
                // From API 30, e4.h is called on the view. From API 29, a non-null session from
                // oj0.c is wrapped in a qa2 of kind 18. Below 29, or without a session, null is
                // returned.
                int i = Build.VERSION.SDK_INT;
                if (i >= 30) {
                    e4.h(view);
                }
                if (i >= 29) {
                    ContentCaptureSession session = oj0.c(view);
                    compat = session != null ? new qa2(session, view, (byte) 18, false) : null;
                }
                return compat;
            }
            case 2: {
                SettingsStore store = (SettingsStore) target;
                // Reads the record types from the current settings config. Each type's record
                // class goes through lt0.z, the results go through ka0.h1, and wm4.i0 adds the
                // history-read permission before requestPermissions runs.
                Iterable recordTypes = (Iterable) ((SettingsState) store.state.getValue()).config.recordTypes;
                ArrayList permissions = new ArrayList(la0.q0(recordTypes, 10));
                Iterator it = recordTypes.iterator();
                while (it.hasNext()) {
                    Map permissionsByType = j12.a;
                    permissions.add(lt0.z(((HealthRecordType) it.next()).getRecordClass()));
                }
                store.requestPermissions(wm4.i0(ka0.h1(permissions), "android.permission.health.READ_HEALTH_DATA_HISTORY"));
                return unit;
            }
            case 3:
                return ((Plugin) target).resolve();
            case 4: {
                ((UrlUtils) target).getClass();
                // The discarded getClass calls throw NullPointerException if the receiver or the
                // new UUID string is null; a new random id is made on each call.
                String string = UUID.randomUUID().toString();
                string.getClass();
                return string;
            }
            case 5: {
                SettingsStore store = (SettingsStore) target;
                // Passes a SyncStateLambda of kind 2 to o03.y only when the state is not loading,
                // so a call made while loading does nothing.
                if (!((SettingsState) store.state.getValue()).isLoading) {
                    o03.y(za.A(store), null, null, new SyncStateLambda(store, null, (byte) 2), 3);
                }
                return unit;
            }
            case 6:
                // Retry loop: it reads the value, builds a SettingsState copy from it and stops
                // only when state.j returns true for that pair. If j returns false, it reads the
                // value again, so each attempt's copy comes from a fresh read. The trailing
                // numbers go to copy unchanged.
                while (true) {
                    gu4 state = ((SettingsStore) target).state;
                    Object value = state.getValue();
                    if (state.j(value, SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, Integer.MAX_VALUE, 511))) {
                        return unit;
                    }
                }
            case 7: {
                SyncSettingsHost host = (SyncSettingsHost) target;
                // Same loading guard as kind 5, here passing SyncSettingsLambda kind 1 to o03.y.
                if (!((SyncSettingsState) host.state.getValue()).isLoading) {
                    o03.y(za.A(host), null, null, new SyncSettingsLambda(host, null, (byte) 1), 3);
                }
                return unit;
            }
            case 8:
                // Same retry loop as kind 6, rebuilding a SyncSettingsState copy until state.j
                // returns true.
                while (true) {
                    gu4 state = ((SyncSettingsHost) target).state;
                    Object value = state.getValue();
                    if (state.j(value, SyncSettingsState.copy((SyncSettingsState) value, null, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, null, null, null, 0, null, 7340031))) {
                        return unit;
                    }
                }
            case 9: {
                // Pushes the current focus state to the pending focus event nodes, then clears the pending sets.
                fm1 manager = (fm1) target;
                // c holds the pending target nodes and d the pending event nodes; owner.f() gives
                // the active target, and null means there is none.
                kb3 targetNodes = manager.c;
                kb3 eventNodes = manager.d;
                mm1 owner = manager.a;
                an1 activeTarget = owner.f();
                vm1 inactive = vm1.Inactive;
                // With no active target, every pending event node is given Inactive.
                if (activeTarget == null) {
                    // eventNodes is scanned through its fields: a packs eight control bytes per
                    // long, and a byte below 128 marks a used slot whose element sits at b[group *
                    // 8 + slot].
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        for (int group = 0; group < lastIndex + 1; group++) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Every group but the last visits 8 slots and the last visits 7.
                                // With lastIndex = 2, group 2 gives ~0 >>> 31 = 1, so count is 7,
                                // and the loop then ends.
                                int count = 8 - ((~(group - lastIndex)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((255 & slots) < 128) {
                                        ((yl1) elements[(group << 3) + slot]).E(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                        }
                    }
                } else if (activeTarget.k0) {
                    // If the active target is itself pending, U0 runs on it before T0 reads its
                    // state.
                    if (targetNodes.c(activeTarget)) {
                        activeTarget.U0();
                    }
                    vm1 focusState = activeTarget.T0();
                    if (!activeTarget.f.k0) {
                        da2.b("visitAncestors called on an unattached node");
                    }
                    u53 node = activeTarget.f;
                    rn2 layoutNode = cs0.n0(activeTarget);
                    // Walks upward from the target's node f, adding one to depth for each node
                    // carrying bit 1024. A pending yl1 gets the target's state while depth is 0 or
                    // 1 and ActiveParent once depth reaches 2. It then leaves eventNodes, so the
                    // final scan skips it.
                    int depth = 0;
                    while (layoutNode != null) {
                        // A layout node whose C0.g has no bit of 5120 in A is passed over without
                        // visiting its nodes.
                        if ((((u53) layoutNode.C0.g).A & 5120) != 0) {
                            for (; node != null; node = node.B) {
                                int kindSet = node.z;
                                if ((kindSet & 5120) != 0) {
                                    if ((kindSet & 1024) != 0) {
                                        depth++;
                                    }
                                    if ((node instanceof yl1) && eventNodes.c(node)) {
                                        if (depth <= 1) {
                                            ((yl1) node).E(focusState);
                                        } else {
                                            ((yl1) node).E(vm1.ActiveParent);
                                        }
                                        eventNodes.l(node);
                                    }
                                }
                            }
                        }
                        // Moves to layoutNode.w() and restarts at its C0.f; null there ends the
                        // walk.
                        layoutNode = layoutNode.w();
                        k10 chain;
                        node = (layoutNode == null || (chain = layoutNode.C0) == null) ? null : (h25) chain.f;
                    }
                    // Pending event nodes that the walk did not reach are set Inactive with the
                    // same scan.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        for (int group = 0; group < lastIndex + 1; group++) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                int count = 8 - ((~(group - lastIndex)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((255 & slots) < 128) {
                                        ((yl1) elements[(group << 3) + slot]).E(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                        }
                    }
                }
                // owner.c() runs when no target is active afterwards or when the state of owner.c
                // is Inactive.
                if (owner.f() == null || owner.c.T0() == inactive) {
                    owner.c();
                }
                // Both pending sets are emptied and manager.e is reset on every path through this
                // kind.
                targetNodes.b();
                eventNodes.b();
                manager.e = false;
                return unit;
            }
            case 10:
                return an1.W0(((fn1) target).s0);
            case 11:
                ((SettingsStore) target).reload();
                return unit;
            case 13:
                ((SettingsStore) target).openPermissionSettings();
                return unit;
            case 14:
                ((ActionHolder) target).action.invoke();
                return unit;
            case 15:
                ((SettingsStore) target).startSync();
                return unit;
            case 16:
                // Kind 16 (the health home's dismissal of the "secrets lost" notice) moved to
                // SettingsStore.dismissSecretsLost.
                ((SettingsStore) target).dismissSecretsLost();
                return unit;
            case 17:
                ((SettingsStore) target).dismissDialog();
                return unit;
            case 18:
                ((SettingsStore) target).cancel();
                return unit;
            case 19:
                return new BatteryHintDismiss((BatteryHintModel) target).invoke();
            // Kinds 20 to 25 (the read and write permission prompts' buttons) moved to MethodReference.
            case 26:
                ((SettingsStore) ((SettingsActions) target)).dismissPrompt();
                return unit;
            case 27:
                ((SettingsStore) ((SettingsActions) target)).dismissPrompt();
                return unit;
            case 28:
                ((PromptController) target).dismiss();
                return unit;
            // Reached by any byte without a case; it builds a MethodReference of kind 29 over this
            // receiver and returns its result.
            default:
                // The default kind (UrlUtils::newId) moved to MethodReference (kind 29).
                return new MethodReference(0, target, UrlUtils.class, "newId", "newId()Ljava/lang/String;", 0, (byte) 29).invoke();
        }
    }
}
