/*
 * ResultListener that, on a session result, rebuilds a presenter's state and publishes it. Kind 0
 * resets a SearchPresenter, and any other kind updates a SizePresenter from a Size. Both paths
 * call publish and then notifyChanged, so observers are notified only after the new list is set.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ResultHandler implements ResultListener {
    // Selects which presenter update this instance performs.
    public final byte kind;
    public final Presenter owner;
    public final Object value;

    public ResultHandler(Presenter owner, Object value, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onSessionResult(ResultSession resultSession) {
        byte kind = this.kind;
        Presenter presenter = this.owner;
        Object value = this.value;
        switch (kind) {
            case 0:
                SearchPresenter searchPresenter = (SearchPresenter) presenter;
                ResetTarget resetTarget = (ResetTarget) value;
                // With no view attached, kind 0 does nothing at all, not even the reset.
                if (searchPresenter.getView() != null) {
                    ThreadAsserts.check();
                    // Each pending handle is cancelled once and its field set to null, so a later
                    // call finds nothing left to cancel.
                    AssetSetChangeEvent assetSetChangeEvent = searchPresenter.subscription;
                    if (assetSetChangeEvent != null) {
                        assetSetChangeEvent.cancel();
                        searchPresenter.subscription = null;
                    }
                    DateSortedSet dateSortedSet = searchPresenter.job;
                    if (dateSortedSet != null) {
                        dateSortedSet.cancel();
                        searchPresenter.job = null;
                    }
                    resetTarget.reset();
                    searchPresenter.clearState();
                    Object[] values = new Object[1];
                    SearchRequest searchRequest = (SearchRequest) searchPresenter.request;
                    SearchState searchState = searchPresenter.parameters;
                    searchState.getClass();
                    // The new state is built from the request and parameters, stored in current,
                    // and its value read, all in one step.
                    values[0] = (searchPresenter.current = searchPresenter.createState(searchRequest, searchState)).getValue();
                    ArrayList arrayList = new ArrayList(1);
                    Object item = values[0];
                    // requireNonNull throws if the new state's value is null, before anything is
                    // published.
                    Objects.requireNonNull(item);
                    arrayList.add(item);
                    // Observers receive an unmodifiable one-element list holding only the new
                    // value.
                    searchPresenter.publish(Collections.unmodifiableList(arrayList));
                    searchPresenter.notifyChanged();
                }
                return;
            default:
                SizePresenter sizePresenter = (SizePresenter) presenter;
                Size size = (Size) value;
                // A null resultSession throws here, before the size state is built or published.
                resultSession.getClass();
                sizePresenter.publish(Equality.wrap(sizePresenter.createState(size).getValue()));
                sizePresenter.notifyChanged();
                return;
        }
    }
}
