package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import droidninja.filepicker.FilePickerActivity;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.function.Predicate;
import cylanor.chase.employee.activities.EmpDashboardActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Moving between screens as a user does: the employee's home and its tiles, and the screens the app starts. */
final class Screens {
    private Screens() {
    }

    /** The employee's home after a login through the login screen. */
    static Activity home(Seed.Account employee) {
        return Robolectric.buildActivity(EmpDashboardActivity.class, Sessions.loginEmployee(employee)).setup().get();
    }

    /** Taps the home's tile with this id (EmpDashboardActivity's tile ids). */
    static void tile(Activity home, int id) {
        GridView grid = home.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItemId(i) == id) {
                grid.performItemClick(null, i, id);
                return;
            }
        }
        throw new AssertionError("the home has no tile " + id);
    }

    /** The intent of the next screen of this type that the app starts; screens of other types started meanwhile are passed over. */
    static Intent started(Class<? extends Activity> type) {
        return started(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    /** The next intent the app starts that matches; others started meanwhile are passed over. */
    static Intent started(Predicate<Intent> wanted) {
        Intent[] seen = new Intent[1];
        JobTest.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(i)) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return seen[0];
    }

    /** Taps the add button of an attachment widget and picks a new photo in the file picker it opens. */
    static void attachPhoto(Activity screen, View widget, String name) {
        widget.findViewById(R.id.btnCard).performClick();
        Intent picker = started(FilePickerActivity.class);
        ArrayList<Uri> photos = new ArrayList<>();
        photos.add(Uri.fromFile(Device.photo(new File(screen.getCacheDir(), name))));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_PHOTOS", photos));
    }

    /** Takes the photo with the camera app that the screen opened, into the file the screen asked for. */
    static void takePhoto(Activity screen) {
        Intent camera = started(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(target)) {
            out.write(java.nio.file.Files.readAllBytes(Device.photo(new File(screen.getCacheDir(), "selfie.jpg")).toPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Shows the next screen of this type that the app starts. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Whether the view, or a view inside it, shows this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The view under root that shows exactly this text, as a user finds a button by its label. */
    static View labelled(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = labelled(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        JobTest.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the item shown as text in the dialog on screen: a search dialog, or a list dialog. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView search = dialog.findViewById(R.id.search_dialog_list);
        if (search != null) {
            row(search, text).performClick();
            return;
        }
        ListView list = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("the dialog does not offer " + text);
    }

    /** Picks the day in the date dialog (a DialogFragment shown under tag) and confirms it. */
    static void pickDate(FragmentActivity screen, String tag, LocalDate day) {
        JobTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
