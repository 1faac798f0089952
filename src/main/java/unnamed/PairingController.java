package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

/**
 * MainActivity's view model. pendingPairing holds the PingRequest that a pairing link brought in,
 * until the dashboard has dealt with it; null when there is none.
 */
public final class PairingController extends ViewModel {
    public final MutableState pendingPairing = StateFactory.mutableStateOf(null);
}
