/*
 * Flow collector that writes each emitted value into the SyncSettingsHost's state flow, with opId
 * choosing the update. Both branches use a compare-and-set loop: read the current
 * SyncSettingsState, build a changed copy, and try again if another writer replaced the state in
 * between, so concurrent updates are not lost.
 */
package unnamed;

public final class ScreenTimeEmitter implements FlowCollector {
   public final byte opId;
   public final SyncSettingsHost viewModel;

   public ScreenTimeEmitter(SyncSettingsHost viewModel, byte opId) {
      this.opId = opId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      SyncSettingsHost viewModel = this.viewModel;
      switch (this.opId) {
         case 0: {
            // Ignores the emitted value. It reloads the SCREEN_TIME section state from the store
            // and increases refreshCount by one.
            MutableStateFlow state = viewModel.state;
            Object current;
            SyncSettingsState settingsState;
            do {
               current = state.getValue();
               settingsState = (SyncSettingsState) current;
            } while (!state.compareAndSet(current,
                  SyncSettingsState.copy(settingsState, null, false, false, null, null, null, false, 0, false, false,
                  viewModel.store.readSectionState(AppSection.SCREEN_TIME), false, false, false, false, false, null, null, null, null, null,
                  settingsState.refreshCount + 1, null, 6290431)));
            return Unit.INSTANCE;
         }
         default: {
            // The value must be a Boolean. The prompt is cleared only when a request was made, the
            // new value is false and access is not granted. Example: requested true, enabled
            // false, granted false gives a null prompt.
            boolean enabled = (Boolean) value;
            MutableStateFlow state = viewModel.state;
            Object current;
            SyncSettingsState settingsState;
            do {
               current = state.getValue();
               settingsState = (SyncSettingsState) current;
            } while (!state.compareAndSet(current,
                  SyncSettingsState.copy(settingsState, null, false, false, null, null, null, false, 0, false, false, null, false,
                  enabled, false, false, false, settingsState.requested && !enabled && !settingsState.granted ? null : settingsState.prompt, null, null,
                  null, null, 0, null, 8318975)));
            return Unit.INSTANCE;
         }
      }
   }
}
