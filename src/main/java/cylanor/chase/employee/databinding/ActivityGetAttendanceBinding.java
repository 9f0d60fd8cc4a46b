/*
 * Declares the binding type for the activity_get_attendance layout: final references to a check-in
 * and a check-out image with their caption text views, two LinearLayout containers and two text
 * views paired the same way, plus one bindable GetAttendanceVM slot. Static factory methods either
 * inflate that layout or wrap an existing root, each passing the default binding component to
 * ViewDataBinding so the library builds the concrete subclass. The view model is stored through
 * the abstract setAttendance and read back through getAttendance.
 */
package cylanor.chase.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.GetAttendanceVM;

public abstract class ActivityGetAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView meterCheckInImage;

  @NonNull
  public final TextView meterCheckInImageText;

  @NonNull
  public final ImageView meterCheckOutImage;

  @NonNull
  public final TextView meterCheckOutImageText;

  @NonNull
  public final LinearLayout selectedStockists;

  @NonNull
  public final LinearLayout selectedStockistsChekout;

  @NonNull
  public final TextView viewSelectedSuperstockists;

  @NonNull
  public final TextView viewSelectedSuperstockistsChekout;

  /**
   * Written by the subclass's setAttendance; getAttendance returns null until one has been
   * supplied.
   */
  @Bindable
  protected GetAttendanceVM mAttendance;

  protected ActivityGetAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView meterCheckInImage, TextView meterCheckInImageText, ImageView meterCheckOutImage,
      TextView meterCheckOutImageText, LinearLayout selectedStockists,
      LinearLayout selectedStockistsChekout, TextView viewSelectedSuperstockists,
      TextView viewSelectedSuperstockistsChekout) {
    // The base class keeps the binding component, the root and the count of observable slots; the
    // view references arrive already resolved and are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.meterCheckInImage = meterCheckInImage;
    this.meterCheckInImageText = meterCheckInImageText;
    this.meterCheckOutImage = meterCheckOutImage;
    this.meterCheckOutImageText = meterCheckOutImageText;
    this.selectedStockists = selectedStockists;
    this.selectedStockistsChekout = selectedStockistsChekout;
    this.viewSelectedSuperstockists = viewSelectedSuperstockists;
    this.viewSelectedSuperstockistsChekout = viewSelectedSuperstockistsChekout;
  }

  /**
   * Abstract because registering the view model for change notifications and scheduling a rebind
   * depend on the concrete layout's bindings; null is accepted.
   */
  public abstract void setAttendance(@Nullable GetAttendanceVM Attendance);

  @Nullable
  public GetAttendanceVM getAttendance() {
    return mAttendance;
  }

  @NonNull
  public static ActivityGetAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot behaves as in
    // LayoutInflater.inflate, so true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityGetAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetAttendanceBinding>inflateInternal(inflater, R.layout.activity_get_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so no container's layout parameters are applied and the
    // caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static ActivityGetAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetAttendanceBinding>inflateInternal(inflater, R.layout.activity_get_attendance, null, false, component);
  }

  public static ActivityGetAttendanceBinding bind(@NonNull View view) {
    // Expects view to be the root of an already inflated activity_get_attendance layout rather
    // than any child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   *
   * <p>This method receives DataBindingComponent instance as type Object instead of type
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static ActivityGetAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the base bind returns to this layout's type.
    return (ActivityGetAttendanceBinding)bind(component, view, R.layout.activity_get_attendance);
  }
}
