package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does on screen: open the screen a starter asked for, tap list rows, read dialogs and toasts. */
final class Ui {
    private Ui() {
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the app starts next, opened. */
    static <T extends Activity> T next() {
        return open(Sessions.nextActivity());
    }

    /** The list row at this position, once the list shows it (and not the paged lists' loading row). */
    static View row(RecyclerView list, int position) {
        JobTest.waitFor(() -> list.getChildCount() > position
                && list.getChildViewHolder(list.getChildAt(position)).getItemViewType() != R.layout.network_state_item);
        return list.getChildAt(position);
    }

    static Dialog dialog() {
        JobTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        JobTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The views of this type under root, in layout order, for screens whose views have no ids. */
    static <T extends View> java.util.List<T> views(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(views(group.getChildAt(i), type));
        }
        return out;
    }

    /** The view of this type under root that shows this text. */
    static <T extends android.widget.TextView> T withText(View root, Class<T> type, String text) {
        for (T view : views(root, type)) if (text.contentEquals(view.getText())) return view;
        throw new AssertionError("no " + type.getSimpleName() + " shows " + text);
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
