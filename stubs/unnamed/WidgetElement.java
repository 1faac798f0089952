package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for androidx.glance.Emittable / EmittableWithChildren: a node that the widget's
 * composables emit into the composer; WidgetRenderer turns the tree into RemoteViews.
 */
public abstract class WidgetElement {
    public Modifier modifier = EmptyModifier.INSTANCE;
    /**
     * Every node has children here; in Glance only EmittableWithChildren does.
     */
    public final ArrayList<WidgetElement> children = new ArrayList<>();
}
