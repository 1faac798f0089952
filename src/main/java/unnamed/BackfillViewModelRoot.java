/*
 * View model with no members of its own; it passes the saved-state handle to ViewModelBase.
 */
package unnamed;

public final class BackfillViewModelRoot extends ViewModelBase {
    public BackfillViewModelRoot(GeneratedMessageBase savedStateHandle) {
        super(savedStateHandle);
    }
}
