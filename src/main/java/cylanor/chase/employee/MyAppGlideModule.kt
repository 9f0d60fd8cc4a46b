/*
 * Empty AppGlideModule annotated so that Glide's annotation processor generates the app's API.
 */
package cylanor.chase.employee

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
