/*
 * Decides for each record type whether its row is locked. It reads the current settings state on
 * every call, so the answer follows newly granted permissions.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Whether a record type is locked on a type category's screen, moved here from DispatchFunction4
 * (kind 16; the rest of that class does not build yet): true while the type's read permission is
 * not among the granted permissions of the settings state.
 */
public final class ReadPermissionLock implements Function1 {
    public final State state;

    public ReadPermissionLock(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        State mutableState = this.state;
        // The argument must be a HealthRecordType, or the cast throws.
        HealthRecordType healthRecordType = (HealthRecordType) obj;
        // An empty granted set locks every type.
        Set grantedPermissions = ((SettingsState) mutableState.getValue()).grantedPermissions;
        Map recordTypes = PermissionMap.permissionsByType;
        // Returns true to lock. For example, when the read permission of the type's record class
        // has been granted, the result is false.
        return Boolean.valueOf(!grantedPermissions.contains(LazyFactory.readPermission(healthRecordType.getRecordClass())));
    }
}
