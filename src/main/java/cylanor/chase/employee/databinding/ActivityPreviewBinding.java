/*
 * Exposes the four id-bearing views of activity_preview and holds the preview variable, with
 * static inflate and bind entry points for that layout. The overloads without a component fetch
 * DataBindingUtil's default component. They then delegate to the ones that take it, which inflate
 * through ViewDataBinding. setPreview is abstract, so the concrete subclass decides how the value
 * is registered for change tracking and when a rebind is scheduled. getPreview only returns
 * whatever was last stored in mPreview.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.PreviewActivityVm;

/**
 * Holds activity_preview's views: the attachment image, its progress bar and the download and
 * delete buttons. PreviewActivityVm is exposed as the bindable "preview" variable; it has no bound
 * expressions.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by the subclass's setPreview; it stays null until a preview is set.
   */
  @Bindable
  protected PreviewActivityVm mPreview;

  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton delete, MaterialButton download, ImageView image, ProgressBar progressBar) {
    // The subclass passes a local field count of one, the preview being the only object it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.download = download;
    this.image = image;
    this.progressBar = progressBar;
  }

  /**
   * Implementations must store the value in mPreview, since getPreview reads only that field.
   */
  public abstract void setPreview(@Nullable PreviewActivityVm Preview);

  @Nullable
  public PreviewActivityVm getPreview() {
    return mPreview;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_preview.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
