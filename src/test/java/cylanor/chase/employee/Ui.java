/*
 * Screen-level helpers for Robolectric tests, used in place of Espresso. They find and tap views
 * by visible text, press wired buttons, fill TextInputLayout fields by hint, confirm time pickers
 * and reach admin dashboard cards by id. Every search walks the view tree from a given root, skips
 * hidden subtrees and waits through JobTest.waitFor wherever network data fills the screen.
 * dashboard, item and card build on each other: open and wait for loading, scroll to the card by
 * id, then click one of its buttons and return the screen it starts.
 */
package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.shadows.ShadowDialog;

/** The screen steps that RecordsJobTest lacks: dashboard cards, form fields, text taps, time picker. */
final class Ui {
    /**
     * Static helpers only, so the class is never created.
     */
    private Ui() {
    }

    /** The next screen the app starts, checked to be of the given class. */
    static Intent started(Class<?> type) {
        Intent intent = Sessions.nextActivity();
        // Compares full class names. An intent with no component fails with a NullPointerException
        // here rather than an assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the list shows count rows. */
    static void rows(RecyclerView list, int count) {
        // The adapter is null until the screen sets it, so that check comes first.
        JobTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The first shown view under root whose text contains text, or null. */
    static View find(View root, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, so text under a hidden parent is
        // never found.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // A substring match, so "Mo" finds "Mohan". Buttons are TextViews too. The search is
        // depth-first in child order, so the first match in layout order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing text, or the clickable parent or list item that holds it. */
    static void tap(View root, String text) {
        JobTest.waitFor(() -> find(root, text) != null);
        // Searched again after the wait, because waitFor returns nothing.
        View v = find(root, text);
        // Walks up from the text's view, one parent at a time, until it reaches a parent that is
        // not a View, such as the window's view root.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // This is checked before isClickable at every level. Rows of a ListView or Spinner
            // popup are answered by the list's item-click listener, not by the row itself.
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int position = list.getPositionForView(p);
                list.performItemClick(p, position, list.getItemIdAtPosition(position));
                return;
            }
            if (p.isClickable()) {
                p.performClick();
                return;
            }
        }
        // Neither an AdapterView row nor a clickable view was found between the text and the top
        // of the tree.
        throw new AssertionError(text + " is not clickable");
    }

    /** Waits for a dialog (a picker filled from the network) to show text, and taps it. */
    static void tapInDialog(String text) {
        JobTest.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog may already be dismissed, so it must be showing as well as holding
            // the text.
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Presses the button labelled text that answers a tap (of stacked ones, the one the screen wired). */
    static void press(View root, String text) {
        View b = button(root, text);
        if (b == null) throw new AssertionError("no button " + text);
        b.performClick();
    }

    private static View button(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // The label must match exactly, ignoring case, so "save" matches "SAVE" but not "Save
        // all". The view also needs an OnClickListener, which skips bare labels.
        if (root instanceof TextView && root.hasOnClickListeners() && ((TextView) root).getText().toString().equalsIgnoreCase(text)) return root;
        if (root instanceof ViewGroup) {
            // Children are scanned from last to first, so when two buttons overlap, the one drawn
            // on top, which is added later, is pressed.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = button(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Types into the form field (TextInputLayout) with the given hint. */
    static void type(View root, String hint, String value) {
        TextInputLayout field = field(root, hint);
        if (field == null) throw new AssertionError("no field " + hint);
        field.getEditText().setText(value);
    }

    private static TextInputLayout field(View root, String hint) {
        // The hint must match exactly. A null hint becomes "null" through String.valueOf. Unlike
        // find, this does not check visibility, so hidden fields are also found.
        if (root instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) root).getHint()))) return (TextInputLayout) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextInputLayout f = field(((ViewGroup) root).getChildAt(i), hint);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Sets the time in the time picker shown last and confirms it. */
    static void pickTime(int hour, int minute) {
        JobTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set before the positive button is pressed, so the dialog's set-time listener
        // receives these values.
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The dashboard an intent of the app opens, once it has loaded. */
    static Activity dashboard(Intent intent) {
        Activity a = RecordsJobTest.start(intent);
        // Loading counts as finished when the swipe-refresh spinner stops. This needs the layout
        // to contain R.id.swipeTorefreshLayout.
        JobTest.waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) a.findViewById(R.id.swipeTorefreshLayout)).isRefreshing());
        return a;
    }

    /** The admin's own dashboard, after the admin's login, once it has loaded. */
    static Activity dashboard(Seed.Account admin) {
        return dashboard(Sessions.loginAdmin(admin, false));
    }

    /** The admin dashboard's item with this id, shown; null when the dashboard has none. */
    static View item(Activity dashboard, int id) {
        RecyclerView list = dashboard.findViewById(R.id.dymanicADRV);
        java.util.List<cylanor.chase.employee.models.DynacmicDataModel> items =
                ((cylanor.chase.employee.admin.DynamicAdminDashboardAdp) list.getAdapter()).getList();
        // Cards are matched by model id, not position. The list scrolls to the card first so that
        // its row is laid out and RecordsJobTest.row can return it.
        for (int i = 0; i < items.size(); i++) if (items.get(i).getId() == id) {
            list.scrollToPosition(i);
            return RecordsJobTest.row(list, i);
        }
        return null;
    }

    /** Taps a button (R.id.addBtn or R.id.viewBtn) of the dashboard card with this id; the screen it opens, started. */
    static <T extends Activity> T card(Activity dashboard, int id, int button) {
        // When the dashboard has no card with this id, item returns null and this line throws a
        // NullPointerException.
        item(dashboard, id).findViewById(button).performClick();
        return RecordsJobTest.next();
    }
}
