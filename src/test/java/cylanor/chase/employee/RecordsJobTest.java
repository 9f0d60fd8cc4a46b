/*
 * Provides the screen-driving steps the record tests build on: starting activities from intents
 * the way the system passes them, logging in to reach a home or dashboard, tapping grid tiles and
 * list rows, and answering pickers, menus and dialogs. Most steps end by starting whatever
 * activity the app asked for next, so each returns the new screen ready to drive. Views are found
 * by walking the view tree for a type and, where given, an exact text.
 */
package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screen steps shared by the leave, holiday and allowance tests: homes, tiles, lists, pickers. */
abstract class RecordsJobTest extends JobTest {

    /**
     * The user allows the storage access that the pickers and exports ask for, and the location access that the
     * employee's home asks for (else its request is a later next screen).
     */
    @Before
    public void allowStorageAndLocation() {
        // The grants go on the application shadow, so every activity of the test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts the screen an intent names, the intent passed through a parcel as the system passes it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        // Writing the intent out and reading it back means an extra that cannot be parcelled fails
        // here, and the copy shares no extra objects with the original.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy's extras stay parcelled until first read, and this class loader lets the app's
        // own Parcelable classes be read back when the screen asks for them.
        copy.setExtrasClassLoader(RecordsJobTest.class.getClassLoader());
        try {
            // The intent must name a component. setup() then takes the activity through create,
            // start, post-create, resume and visible.
            Class<T> type = (Class<T>) Class.forName(copy.getComponent().getClassName());
            return Robolectric.buildActivity(type, copy).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next start of this service that the app asked for (the starts of other services before it are passed over). */
    static Intent started(Class<?> service) {
        // Each getNextStartedService call consumes one queued start, so the starts passed over
        // here are gone for later calls. Running out fails the test.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    /** The next screen the app starts, started. */
    static <T extends Activity> T next() {
        // The next activity intent goes through start, so it too crosses a parcel.
        return start(Sessions.nextActivity());
    }

    /** Taps the home tile with this label (employee home, or an admin's view of one employee). */
    static <T extends Activity> T tile(Activity home, int label) {
        // Each tile view is built fresh from the adapter and searched for a TextView with exactly
        // the label's text. The first match is clicked by position and id, with no view.
        AdapterView<?> grid = home.findViewById(R.id.gridView);
        Adapter adapter = grid.getAdapter();
        String text = home.getString(label);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!views(adapter.getView(i, null, grid), TextView.class, text).isEmpty()) {
                grid.performItemClick(null, i, adapter.getItemId(i));
                // The tile click must start a screen, and next starts it.
                return next();
            }
        }
        throw new AssertionError("no tile " + text);
    }

    /** The employee's home, after the employee's own login. */
    static Activity employeeHome(Seed.Account employee) {
        return start(Sessions.loginEmployee(employee));
    }

    /** The admin's dashboard, after the admin's login. */
    static Activity adminDashboard(Seed.Account admin) {
        return start(Sessions.loginAdmin(admin, false));
    }

    /** An admin's view of one employee: the admin's employee list, then a tap on the employee. */
    static Activity employeeAsAdmin(Seed.Account admin) {
        // Starting the employee list from the dashboard only asks for the activity. next starts
        // it, and tapping the first row asks for the employee's screen.
        cylanor.chase.employee.admin.EmployeeListActivity.Companion.start(adminDashboard(admin), null, null);
        Activity list = next();
        row(list.findViewById(R.id.recyclerview), 0).performClick();
        return next();
    }

    /** The item view at a position of a list, once the list shows it. */
    static View row(RecyclerView list, int position) {
        // Each check measures and lays out the list at 1080 by 1920 pixels so its holders exist. A
        // holder of the network-state row type counts as not yet shown.
        java.util.function.BooleanSupplier shown = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.getItemViewType() != R.layout.network_state_item;
        };
        waitFor(shown);
        // the list's other loads land first, which would rebind the row under a tap
        settle();
        // The row view is looked up only after this second check, so it is the one bound after the
        // other loads.
        waitFor(shown);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an item of the popup menu that a row's options button opened. */
    static void menuItem(String title) {
        // The application's latest popup window is taken as the one the button opened. Its first
        // ListView holds the menu items, chosen by exact title.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choose(views(popup.getContentView(), ListView.class).get(0), title);
    }

    /** Views of a type under root, in layout order; with text, only those showing that text. */
    static <T extends View> List<T> views(View root, Class<T> type, String text) {
        List<T> out = new ArrayList<>();
        collect(root, type, text, out);
        return out;
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        return views(root, type, null);
    }

    private static <T extends View> void collect(View v, Class<T> type, String text, List<T> out) {
        // Text is compared with contentEquals, so styled text matches on its characters. The tree
        // is walked depth first, with each parent before its children.
        if (type.isInstance(v) && (text == null || (v instanceof TextView && text.contentEquals(((TextView) v).getText())))) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, text, out);
        }
    }

    /** Whether the screen shows this text (in its views, or in a snackbar over them). */
    static boolean shows(Activity screen, String text) {
        // The decor view holds the whole window, including views added over the content.
        return !views(screen.getWindow().getDecorView(), TextView.class, text).isEmpty();
    }

    /**
     * Fails when no dialog was ever shown or the latest one is closed, and the message includes
     * the latest toast's text.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog shown; last toast: " + ShadowToast.getTextOfLatestToast());
        return d;
    }

    /** Taps a date button and picks the date (month 1-12) in the date picker it opens. */
    static void pickDate(View button, int year, int month, int day) {
        // month is counted from 1, but updateDate counts from 0, so month 3 is passed as 2.
        button.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        // Confirming with the positive button delivers the date to the screen, and the step waits
        // until the picker has closed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    /** Picks the item showing this text in a list or spinner. */
    static void choose(AdapterView<?> view, String text) {
        // Waits until the adapter has items, then compares each item's toString with the text
        // exactly. A spinner is set by selection with no animation; other adapter views are
        // clicked with a freshly built item view.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (text.equals(view.getAdapter().getItem(i).toString())) {
                if (view instanceof android.widget.Spinner) ((android.widget.Spinner) view).setSelection(i, false);
                else view.performItemClick(view.getAdapter().getView(i, null, view), i, view.getAdapter().getItemId(i));
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Answers the photo picker the screen opened with one picture file, as the user picks it. */
    static void answerPhotoPicker(Activity screen) throws IOException {
        // Peeking first waits without consuming the request; the get that follows takes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "receipt.jpg");
        // A blank 64 by 48 JPEG, written with the desktop JVM's ImageIO into the screen's cache
        // directory, is the picked photo.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // The result answers the very intent that asked, with the photo's file Uri in a
        // one-element list under SELECTED_PHOTOS.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_PHOTOS", picked));
    }
}
