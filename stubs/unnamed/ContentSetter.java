package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.activity.compose.ComponentActivityKt.setContent: puts a ComposeView that
 * composes the content into the activity, or gives the content to the one already there.
 */
public final class ContentSetter {
    private ContentSetter() {
    }

    public static void setContent(Activity activity, Function2 content) {
        ViewGroup decor = activity.findViewById(android.R.id.content);
        View existing = decor != null && decor.getChildCount() > 0 ? decor.getChildAt(0) : null;
        if (existing instanceof ComposeView) {
            ((ComposeView) existing).setContent(content);
            return;
        }
        ComposeView view = new ComposeView(activity);
        // Here the view gets MATCH_PARENT, while the library uses WRAP_CONTENT and sets the
        // view-tree owners first.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setContent(content);
    }

    /** The ComposeView an activity shows, or null (for runs and tests). */
    public static ComposeView composeViewOf(Activity activity) {
        ViewGroup decor = activity.findViewById(android.R.id.content);
        View existing = decor != null && decor.getChildCount() > 0 ? decor.getChildAt(0) : null;
        return existing instanceof ComposeView ? (ComposeView) existing : null;
    }
}
