/*
 * Static-only entry point. Every call goes straight to Glide.with, so options come from whatever
 * module Glide loaded.
 */
package cylanor.chase.employee;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide that Glide's annotation processor would generate from MyAppGlideModule,
 * written by hand as a thin wrapper: requests are started with Glide.with, and the module is
 * applied through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class GlideApp {
    /**
     * Private, so the class is never instantiated.
     */
    private GlideApp() {
    }

    /**
     * Requests tied to the lifecycle of context (its Activity, when it is one).
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
