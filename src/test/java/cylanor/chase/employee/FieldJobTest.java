/*
 * Shared helpers for field-work tests: typing into a form field found by its tag, returning to a
 * screen after the one above it finishes, and choosing an item from a search dialog whose list
 * fills in the background. The Play Services shadows declared on this class also apply to every
 * subclass, so they supply the device position and address that field-work screens read.
 */
package cylanor.chase.employee;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonObject;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the field-work tests (visits, reports, sales, forms) that RecordsJobTest lacks; the device has a position
 * (Device.at) at PlayServices.ADDRESS.
 */
@Config(shadows = {PlayServices.Fused.class, PlayServices.Places.class})
abstract class FieldJobTest extends RecordsJobTest {

    /** Types into the field of a form's formLayout that carries this tag. */
    static void field(Activity screen, String tag, String text) {
        ((TextView) screen.findViewById(R.id.formLayout).findViewWithTag(tag)).setText(text);
    }

    /** The user is back at a screen after the one on top of it finished. */
    static void backTo(Activity screen) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming the screen runs its onResume again, as happens when the
        // activity above it finishes. No other activity is created or destroyed.
        host.callActivityOnPause(screen);
        host.callActivityOnResume(screen);
    }

    /** Taps a field that opens a search dialog (its list loads meanwhile) until the dialog offers something, and picks the item showing text. */
    static void search(View field, String text) {
        // Each attempt opens a new dialog. An empty one is dismissed before the next tap, so
        // getLatestDialog always refers to the latest tap's dialog. waitFor fails after ten
        // seconds without items.
        waitFor(() -> {
            field.performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            RecyclerView offered = shown.findViewById(R.id.search_dialog_list);
            if (offered.getAdapter().getItemCount() > 0) return true;
            shown.dismiss();
            return false;
        });
        // This is the dialog still open, the one whose list had items when waitFor returned.
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.search_dialog_list);
        // The first row in which views finds a TextView matching text is tapped, and the method
        // returns, so later rows are never inspected.
        for (int i = 0; i < offered.getAdapter().getItemCount(); i++) {
            View item = row(offered, i);
            if (!views(item, TextView.class, text).isEmpty()) {
                item.performClick();
                return;
            }
        }
        // Reached when the list has items but none of them shows the text.
        throw new AssertionError("the search offers no " + text);
    }
}
