/*
 * Each instance makes its own two states, so separate builders never share items or a selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

/**
 * Text items and the selection over them, as state: items holds the list of Item, selection the
 * Selection or null. It starts empty with no selection.
 */
public final class ResultBuilder {
    public final MutableState items = StateFactory.mutableStateOf(CollectionsKt.emptyList());
    public final MutableState selection = StateFactory.mutableStateOf(null);
}
