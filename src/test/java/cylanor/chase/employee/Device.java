/*
 * Sets up the test device's side of a screen: granted permissions, the position PlayServices
 * reports, and a camera app that answers capture requests with a real JPEG. at must be called
 * before a screen asks for location; camera must be registered before a screen looks for a capture
 * app, and takePhoto answers the capture request that screen then starts. photo also serves on its
 * own wherever a test needs an image file.
 */
package cylanor.chase.employee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;

/**
 * The device a user holds: permissions granted, where it is (through PlayServices, whose stand-ins a test class names
 * in its @Config shadows), and a camera app.
 */
final class Device {
    private Device() {
    }

    /** Grants location, camera and storage, and puts the device at lat/lon. */
    static void at(double lat, double lon) {
        // Both location permissions are granted, together with camera and both storage
        // permissions, so no screen stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PlayServices.moveTo(lat, lon);
    }

    /** A camera app that takes pictures (MediaStore.ACTION_IMAGE_CAPTURE). */
    static void camera() {
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes package-manager queries for
        // that action find this app.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.camera";
        app.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app);
    }

    /** Takes the photo with the camera app that the screen opened, into the file the screen asked for. */
    static void takePhoto(Activity screen) {
        // getNextStartedActivityForResult consumes the request, so the camera must be the next
        // activity the screen started for a result.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) throw new AssertionError("no camera opened: " + camera);
        // EXTRA_OUTPUT is the URI the screen chose for the picture, and the photo's bytes are
        // written there directly.
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(target)) {
            // The photo is first made as a JPEG file named selfie.jpg in the cache directory, then
            // its bytes are copied to the target URI.
            out.write(Files.readAllBytes(photo(new File(screen.getCacheDir(), "selfie.jpg")).toPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The data intent is null because with EXTRA_OUTPUT the picture is already at the screen's
        // URI; only RESULT_OK is needed.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** A small photo written to file. */
    static File photo(File file) {
        // A 64×48 bitmap filled with one colour and compressed to JPEG at quality 90 gives a small
        // but valid image.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
