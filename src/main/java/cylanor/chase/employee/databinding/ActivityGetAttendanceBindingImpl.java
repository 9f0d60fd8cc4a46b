/*
 * Keeps the views of an attendance screen in step with a GetAttendanceVM and forwards their clicks
 * to it. The constructor pulls the views out of the inflated layout, creates ten click callbacks
 * and marks everything dirty. setAttendance registers a listener on the view model under local id
 * 17. When the view model or any of its 23 observable fields reports a change, onFieldChange
 * routes it by local id to a handler that sets one bit in mDirtyFlags. executeBindings later takes
 * and clears those bits, re-reads only the dirty fields, renews their listeners and writes text,
 * images and visibility to the views; clicks reach _internalCallbackOnClick, which calls the view
 * model method chosen by the callback's source id.
 */
package cylanor.chase.employee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylanor.chase.employee.BR;
import cylanor.chase.employee.R;
import cylanor.chase.employee.vmClasses.GetAttendanceVM;

/**
 * Implements the callback Listener so that each of the ten OnClickListener objects built in the
 * constructor reports back to _internalCallbackOnClick with its own source id; all displayed state
 * comes from the single mAttendance variable, which is assigned here but declared in the base
 * class.
 */
public class ActivityGetAttendanceBindingImpl extends ActivityGetAttendanceBinding implements cylanor.chase.employee.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that bind no expression to their slots in the bindings array,
     * so mapBindings can place them by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 31 to 36 follow the tagged views in slots 0 to 30; together they fill the 37 slots
        // that the public constructor asks mapBindings for.
        sViewsWithIds.put(R.id.check_in_trip_details, 31);
        sViewsWithIds.put(R.id.cross_marker_check_in, 32);
        sViewsWithIds.put(R.id.cross_marker_check_out, 33);
        sViewsWithIds.put(R.id.lay_check_out_view, 34);
        sViewsWithIds.put(R.id.data_savar_check_in, 35);
        sViewsWithIds.put(R.id.data_savar_check_out, 36);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Shows the shiftType text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the checkOutTime text.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows checkOutLocation and, through callback id 5, calls openOutMap when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows routePlanTimeOut.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * A plain View whose only binding is the evening visibility.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Shows shiftTypeEvening and follows the evening visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Bound only to the evening visibility; its text is not set here.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows workingHoursEvening and follows the evening visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows halfDayEveningShift; unlike its neighbours its visibility is not changed by this
     * class.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Bound only to the evening visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows workingHours.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Container whose only binding is the evening visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Displays checkInImageEvening through setImage; clicks arrive as source id 7.
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * Shows checkInTimeEvening.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shows checkInLocationEvening; clicks arrive as source id 8 and call openInMap.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Shows routePlanEvening.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Bound only to the evening visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Container whose only binding is the evening visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Displays checkOutImageEvening through setImage; clicks arrive as source id 9.
     */
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * Shows checkOutTimeEvening.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Shows checkOutLocationEvening; clicks arrive as source id 10 and call openOutMap.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Shows halfDay.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows routePlanEveningTimeOut.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Displays checkInImage through setImage; clicks arrive as source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shows checkInTime.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows checkInLocation; clicks arrive as source id 2 and call openInMap.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows routePlan.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Displays checkOutImage through setImage; clicks arrive as source id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags;

    /**
     * Inflation entry point: mapBindings walks root and fills a 37-element array, slots 0 to 36,
     * with the views it finds by binding tag or through sViewsWithIds, and the private constructor
     * then takes the views from that array.
     */
    public ActivityGetAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type this class expects, so a layout whose view at a slot has
     * another type fails here with ClassCastException.
     */
    private ActivityGetAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local observable slots, ids 0 to 23, matching the cases of
        // onFieldChange; the cast views that follow are stored in base-class fields.
        super(bindingComponent, root, 24
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Starting at -1 sets every bit, so hasPendingBindings reports true even before
        // invalidateAll runs. Bit n for n from 0 to 23 marks the observable with local id n (bit
        // 17, 0x20000, is the view model itself), bit 24 (0x1000000) requests a full rebind, and
        // bits 25 and 26 are only ever set on the local copy inside executeBindings.
        this.mDirtyFlags = -1L;
        // The root NestedScrollView binds no expression; it is held only so its tag can be
        // cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // mapBindings has already located this view, so the tag the layout used to mark it is
        // cleared; every bound view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // The two views held by the base class carry click bindings as well, so their layout tags
        // are cleared too.
        this.viewSelectedSuperstockists.setTag(null);
        this.viewSelectedSuperstockistsChekout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 7);
        // Each callback stores this binding and a source id from 1 to 10, and its click comes back
        // to _internalCallbackOnClick with that id. Field numbers run 40 above the ids, so
        // mCallback43 carries id 3 and mCallback50 carries id 10.
        mCallback43 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 3);
        mCallback42 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 2);
        mCallback50 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 10);
        mCallback48 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 8);
        mCallback44 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 4);
        mCallback49 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 9);
        mCallback45 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 5);
        mCallback46 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 6);
        mCallback41 = new cylanor.chase.employee.generated.callback.OnClickListener(this, 1);
        // Overwrites the -1 with only the full-rebind bit and schedules the first executeBindings;
        // it comes after the callbacks are created because that first pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops pending per-field bits; nothing is lost
                // because every test in executeBindings also includes 0x1000000, so all 23 fields
                // and the view model are re-read anyway.
                mDirtyFlags = 0x1000000L;
        }
        // Schedules executeBindings through the base class rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, which covers construction up to the first executeBindings;
        // the layout has no included bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is known, the same id setAttendance passes to notifyPropertyChanged.
        // The value is cast to GetAttendanceVM, so an object of another type throws
        // ClassCastException while null is passed on; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setAttendance((GetAttendanceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendance(@Nullable GetAttendanceVM Attendance) {
        // updateRegistration moves the change listener for local id 17 from the previous view
        // model to the new one, or only removes it when the new value is null; it runs before the
        // field is assigned.
        updateRegistration(17, Attendance);
        this.mAttendance = Attendance;
        synchronized(this) {
            // Bit 0x20000 is part of every field mask in executeBindings, so a new view model
            // makes all 23 fields be fetched and re-registered on the next pass.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        // With a null view model every read in executeBindings stays null, so text views receive
        // null and the evening views become GONE.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 17 for the view model, 0 to 16 and
        // 18 to 23 for its fields. A true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAttendanceCheckInTimeEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAttendanceCheckOutTimeEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAttendanceRoutePlanEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAttendanceRoutePlanEveningTimeOut((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAttendanceShiftTypeEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAttendanceRoutePlanTimeOut((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAttendanceShiftEveningVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAttendanceCheckInImageEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAttendanceCheckInTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAttendanceCheckOutTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAttendanceCheckInImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAttendanceCheckOutImageEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAttendanceCheckInLocationEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAttendanceCheckOutLocationEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeAttendanceCheckOutImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAttendanceHalfDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeAttendanceCheckInLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                // The view model itself, registered by setAttendance and not by executeBindings.
                return onChangeAttendance((GetAttendanceVM) object, fieldId);
            case 18 :
                return onChangeAttendanceShiftType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeAttendanceWorkingHoursEvening((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeAttendanceRoutePlan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeAttendanceWorkingHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeAttendanceCheckOutLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeAttendanceHalfDayEveningShift((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots are ignored and no rebind follows.
        return false;
    }
    /**
     * Every handler below follows one pattern: only a whole-object change (BR._all, which
     * ObservableField.set sends) sets the field's bit and returns true, while a notification for a
     * specific property id is ignored and returns false. This one sets 0x1 for local id 0, which
     * leads to new text in mboundView22.
     */
    private boolean onChangeAttendanceCheckInTimeEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckInTimeEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for local id 1; leads to new checkOutTimeEvening text in mboundView28.
     */
    private boolean onChangeAttendanceCheckOutTimeEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckOutTimeEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for local id 2; leads to new routePlanEvening text in mboundView24.
     */
    private boolean onChangeAttendanceRoutePlanEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceRoutePlanEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for local id 3; leads to new routePlanEveningTimeOut text in mboundView30.
     */
    private boolean onChangeAttendanceRoutePlanEveningTimeOut(androidx.databinding.ObservableField<java.lang.String> AttendanceRoutePlanEveningTimeOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for local id 4; leads to new shiftTypeEvening text in mboundView15.
     */
    private boolean onChangeAttendanceShiftTypeEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceShiftTypeEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for local id 5; leads to new routePlanTimeOut text in mboundView12.
     */
    private boolean onChangeAttendanceRoutePlanTimeOut(androidx.databinding.ObservableField<java.lang.String> AttendanceRoutePlanTimeOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for local id 6; recomputes the single VISIBLE or GONE value shared by the eight
     * evening views.
     */
    private boolean onChangeAttendanceShiftEveningVisibility(androidx.databinding.ObservableField<java.lang.Boolean> AttendanceShiftEveningVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for local id 7; reloads the image in mboundView21 from checkInImageEvening.
     */
    private boolean onChangeAttendanceCheckInImageEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckInImageEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 for local id 8; leads to new checkInTime text in mboundView5.
     */
    private boolean onChangeAttendanceCheckInTime(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckInTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for local id 9; leads to new checkOutTime text in mboundView10.
     */
    private boolean onChangeAttendanceCheckOutTime(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckOutTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 for local id 10; reloads the image in mboundView4 from checkInImage.
     */
    private boolean onChangeAttendanceCheckInImage(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckInImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 for local id 11; reloads the image in mboundView27 from checkOutImageEvening.
     */
    private boolean onChangeAttendanceCheckOutImageEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckOutImageEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 for local id 12; leads to new checkInLocationEvening text in mboundView23.
     */
    private boolean onChangeAttendanceCheckInLocationEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckInLocationEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 for local id 13; leads to new checkOutLocationEvening text in mboundView29.
     */
    private boolean onChangeAttendanceCheckOutLocationEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckOutLocationEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 for local id 14; reloads the image in mboundView9 from checkOutImage.
     */
    private boolean onChangeAttendanceCheckOutImage(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckOutImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 for local id 15; leads to new halfDay text in mboundView3.
     */
    private boolean onChangeAttendanceHalfDay(androidx.databinding.ObservableField<java.lang.String> AttendanceHalfDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 for local id 16; leads to new checkInLocation text in mboundView6.
     */
    private boolean onChangeAttendanceCheckInLocation(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckInLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 for local id 17, the view model itself: a whole-object change from it sets the
     * bit that every field block in executeBindings tests, so all fields are fetched again, which
     * also picks up any ObservableField instance the view model has swapped out.
     */
    private boolean onChangeAttendance(GetAttendanceVM Attendance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 for local id 18; leads to new shiftType text in mboundView1.
     */
    private boolean onChangeAttendanceShiftType(androidx.databinding.ObservableField<java.lang.String> AttendanceShiftType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 for local id 19; leads to new workingHoursEvening text in mboundView17.
     */
    private boolean onChangeAttendanceWorkingHoursEvening(androidx.databinding.ObservableField<java.lang.String> AttendanceWorkingHoursEvening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 for local id 20; leads to new routePlan text in mboundView7.
     */
    private boolean onChangeAttendanceRoutePlan(androidx.databinding.ObservableField<java.lang.String> AttendanceRoutePlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 for local id 21; leads to new workingHours text in mboundView2.
     */
    private boolean onChangeAttendanceWorkingHours(androidx.databinding.ObservableField<java.lang.String> AttendanceWorkingHours, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 for local id 22; leads to new checkOutLocation text in mboundView11.
     */
    private boolean onChangeAttendanceCheckOutLocation(androidx.databinding.ObservableField<java.lang.String> AttendanceCheckOutLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 for local id 23, the highest field slot; leads to new halfDayEveningShift text
     * in mboundView18.
     */
    private boolean onChangeAttendanceHalfDayEveningShift(androidx.databinding.ObservableField<java.lang.String> AttendanceHalfDayEveningShift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every dirty value from the view model into locals,
     * renewing listener registrations as it goes, and then writes the collected values to the
     * views, so each view is touched only when its own bit, the view-model bit or the full-rebind
     * bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the change handlers use, so a change that
        // lands during this pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, 0 or false; a value that is not read because the view model or
        // its field is null reaches the views as that default.
        java.lang.String attendanceCheckInTimeEveningGet = null;
        java.lang.String attendanceRoutePlanEveningGet = null;
        java.lang.String attendanceCheckInLocationEveningGet = null;
        java.lang.String attendanceShiftTypeEveningGet = null;
        java.lang.String attendanceRoutePlanTimeOutGet = null;
        java.lang.String attendanceCheckInImageEveningGet = null;
        int attendanceShiftEveningVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String attendanceCheckInTimeGet = null;
        java.lang.String attendanceCheckOutTimeGet = null;
        java.lang.String attendanceCheckInImageGet = null;
        java.lang.String attendanceShiftTypeGet = null;
        java.lang.String attendanceCheckOutImageEveningGet = null;
        java.lang.String attendanceWorkingHoursEveningGet = null;
        java.lang.String attendanceCheckOutTimeEveningGet = null;
        java.lang.String attendanceCheckOutImageGet = null;
        java.lang.String attendanceCheckInLocationGet = null;
        java.lang.String attendanceRoutePlanGet = null;
        java.lang.String attendanceHalfDayGet = null;
        java.lang.String attendanceCheckOutLocationGet = null;
        java.lang.String attendanceWorkingHoursGet = null;
        java.lang.String attendanceCheckOutLocationEveningGet = null;
        java.lang.String attendanceHalfDayEveningShiftGet = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckInTimeEvening = null;
        java.lang.String attendanceRoutePlanEveningTimeOutGet = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceRoutePlanEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckInLocationEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceShiftTypeEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceRoutePlanTimeOut = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckInImageEvening = null;
        // Read once into a local so the whole pass works on one view model even if setAttendance
        // runs meanwhile.
        cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
        androidx.databinding.ObservableField<java.lang.Boolean> attendanceShiftEveningVisibility = null;
        java.lang.Boolean attendanceShiftEveningVisibilityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAttendanceShiftEveningVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckInTime = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutTime = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckInImage = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutImageEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckInLocation = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutTimeEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutLocationEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutImage = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceHalfDayEveningShift = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceWorkingHoursEvening = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceHalfDay = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceShiftType = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceRoutePlan = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceWorkingHours = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceRoutePlanEveningTimeOut = null;
        androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutLocation = null;

        // 0x1ffffff covers bits 0 to 24, every bit that the handlers, setAttendance and
        // invalidateAll can set.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Each block's mask is the full-rebind bit plus the view-model bit plus the field's
            // own bit; here 0x1000000 | 0x20000 | 0x1 = 0x1020001, so the block runs on
            // invalidateAll, on a new view model, or when checkInTimeEvening alone changed.
            if ((dirtyFlags & 0x1020001L) != 0) {

                    // With a null view model the field local stays null.
                    if (attendance != null) {
                        // read Attendance.checkInTimeEvening
                        attendanceCheckInTimeEvening = attendance.getCheckInTimeEvening();
                    }
                    // Registers under local id 0 whatever field the view model now exposes,
                    // replacing the earlier registration, or removing it when the field is null;
                    // later set calls on that field then arrive at onFieldChange case 0.
                    updateRegistration(0, attendanceCheckInTimeEvening);


                    // A null field leaves the text null.
                    if (attendanceCheckInTimeEvening != null) {
                        // read Attendance.checkInTimeEvening.get()
                        attendanceCheckInTimeEveningGet = attendanceCheckInTimeEvening.get();
                    }
            }
            // Same pattern for checkOutTimeEvening: local id 1, mask 0x1000000 | 0x20000 | 0x2 =
            // 0x1020002.
            if ((dirtyFlags & 0x1020002L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkOutTimeEvening
                        attendanceCheckOutTimeEvening = attendance.getCheckOutTimeEvening();
                    }
                    updateRegistration(1, attendanceCheckOutTimeEvening);


                    if (attendanceCheckOutTimeEvening != null) {
                        // read Attendance.checkOutTimeEvening.get()
                        attendanceCheckOutTimeEveningGet = attendanceCheckOutTimeEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1020004L) != 0) {

                    if (attendance != null) {
                        // read Attendance.routePlanEvening
                        attendanceRoutePlanEvening = attendance.getRoutePlanEvening();
                    }
                    updateRegistration(2, attendanceRoutePlanEvening);


                    if (attendanceRoutePlanEvening != null) {
                        // read Attendance.routePlanEvening.get()
                        attendanceRoutePlanEveningGet = attendanceRoutePlanEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1020008L) != 0) {

                    if (attendance != null) {
                        // read Attendance.routePlanEveningTimeOut
                        attendanceRoutePlanEveningTimeOut = attendance.getRoutePlanEveningTimeOut();
                    }
                    updateRegistration(3, attendanceRoutePlanEveningTimeOut);


                    if (attendanceRoutePlanEveningTimeOut != null) {
                        // read Attendance.routePlanEveningTimeOut.get()
                        attendanceRoutePlanEveningTimeOutGet = attendanceRoutePlanEveningTimeOut.get();
                    }
            }
            if ((dirtyFlags & 0x1020010L) != 0) {

                    if (attendance != null) {
                        // read Attendance.shiftTypeEvening
                        attendanceShiftTypeEvening = attendance.getShiftTypeEvening();
                    }
                    updateRegistration(4, attendanceShiftTypeEvening);


                    if (attendanceShiftTypeEvening != null) {
                        // read Attendance.shiftTypeEvening.get()
                        attendanceShiftTypeEveningGet = attendanceShiftTypeEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1020020L) != 0) {

                    if (attendance != null) {
                        // read Attendance.routePlanTimeOut
                        attendanceRoutePlanTimeOut = attendance.getRoutePlanTimeOut();
                    }
                    updateRegistration(5, attendanceRoutePlanTimeOut);


                    if (attendanceRoutePlanTimeOut != null) {
                        // read Attendance.routePlanTimeOut.get()
                        attendanceRoutePlanTimeOutGet = attendanceRoutePlanTimeOut.get();
                    }
            }
            // One Boolean field drives the visibility of all eight evening views.
            if ((dirtyFlags & 0x1020040L) != 0) {

                    if (attendance != null) {
                        // read Attendance.shiftEveningVisibility
                        attendanceShiftEveningVisibility = attendance.getShiftEveningVisibility();
                    }
                    updateRegistration(6, attendanceShiftEveningVisibility);


                    if (attendanceShiftEveningVisibility != null) {
                        // read Attendance.shiftEveningVisibility.get()
                        attendanceShiftEveningVisibilityGet = attendanceShiftEveningVisibility.get();
                    }


                    // null counts as false
                    androidxDatabindingViewDataBindingSafeUnboxAttendanceShiftEveningVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(attendanceShiftEveningVisibilityGet);
                // Records the outcome on the local copy only, 0x4000000 for true and 0x2000000 for
                // false; mDirtyFlags is not touched, so these bits do not outlive this pass.
                if((dirtyFlags & 0x1020040L) != 0) {
                    // For example a stored Boolean.TRUE yields View.VISIBLE below, while FALSE or
                    // a null value (unboxed to false) yields View.GONE.
                    if(androidxDatabindingViewDataBindingSafeUnboxAttendanceShiftEveningVisibilityGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read View.VISIBLE : View.GONE
                    attendanceShiftEveningVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAttendanceShiftEveningVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1020080L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkInImageEvening
                        attendanceCheckInImageEvening = attendance.getCheckInImageEvening();
                    }
                    updateRegistration(7, attendanceCheckInImageEvening);


                    if (attendanceCheckInImageEvening != null) {
                        // read Attendance.checkInImageEvening.get()
                        attendanceCheckInImageEveningGet = attendanceCheckInImageEvening.get();
                    }
            }
            // Same pattern for checkInTime: local id 8, mask 0x1000000 | 0x20000 | 0x100 =
            // 0x1020100.
            if ((dirtyFlags & 0x1020100L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkInTime
                        attendanceCheckInTime = attendance.getCheckInTime();
                    }
                    updateRegistration(8, attendanceCheckInTime);


                    if (attendanceCheckInTime != null) {
                        // read Attendance.checkInTime.get()
                        attendanceCheckInTimeGet = attendanceCheckInTime.get();
                    }
            }
            if ((dirtyFlags & 0x1020200L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkOutTime
                        attendanceCheckOutTime = attendance.getCheckOutTime();
                    }
                    updateRegistration(9, attendanceCheckOutTime);


                    if (attendanceCheckOutTime != null) {
                        // read Attendance.checkOutTime.get()
                        attendanceCheckOutTimeGet = attendanceCheckOutTime.get();
                    }
            }
            if ((dirtyFlags & 0x1020400L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkInImage
                        attendanceCheckInImage = attendance.getCheckInImage();
                    }
                    updateRegistration(10, attendanceCheckInImage);


                    if (attendanceCheckInImage != null) {
                        // read Attendance.checkInImage.get()
                        attendanceCheckInImageGet = attendanceCheckInImage.get();
                    }
            }
            if ((dirtyFlags & 0x1020800L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkOutImageEvening
                        attendanceCheckOutImageEvening = attendance.getCheckOutImageEvening();
                    }
                    updateRegistration(11, attendanceCheckOutImageEvening);


                    if (attendanceCheckOutImageEvening != null) {
                        // read Attendance.checkOutImageEvening.get()
                        attendanceCheckOutImageEveningGet = attendanceCheckOutImageEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1021000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkInLocationEvening
                        attendanceCheckInLocationEvening = attendance.getCheckInLocationEvening();
                    }
                    updateRegistration(12, attendanceCheckInLocationEvening);


                    if (attendanceCheckInLocationEvening != null) {
                        // read Attendance.checkInLocationEvening.get()
                        attendanceCheckInLocationEveningGet = attendanceCheckInLocationEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1022000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkOutLocationEvening
                        attendanceCheckOutLocationEvening = attendance.getCheckOutLocationEvening();
                    }
                    updateRegistration(13, attendanceCheckOutLocationEvening);


                    if (attendanceCheckOutLocationEvening != null) {
                        // read Attendance.checkOutLocationEvening.get()
                        attendanceCheckOutLocationEveningGet = attendanceCheckOutLocationEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1024000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkOutImage
                        attendanceCheckOutImage = attendance.getCheckOutImage();
                    }
                    updateRegistration(14, attendanceCheckOutImage);


                    if (attendanceCheckOutImage != null) {
                        // read Attendance.checkOutImage.get()
                        attendanceCheckOutImageGet = attendanceCheckOutImage.get();
                    }
            }
            if ((dirtyFlags & 0x1028000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.halfDay
                        attendanceHalfDay = attendance.getHalfDay();
                    }
                    updateRegistration(15, attendanceHalfDay);


                    if (attendanceHalfDay != null) {
                        // read Attendance.halfDay.get()
                        attendanceHalfDayGet = attendanceHalfDay.get();
                    }
            }
            // Local id 16's bit 0x10000 sits right below the view-model bit, so the mask reads
            // 0x1030000.
            if ((dirtyFlags & 0x1030000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkInLocation
                        attendanceCheckInLocation = attendance.getCheckInLocation();
                    }
                    updateRegistration(16, attendanceCheckInLocation);


                    if (attendanceCheckInLocation != null) {
                        // read Attendance.checkInLocation.get()
                        attendanceCheckInLocationGet = attendanceCheckInLocation.get();
                    }
            }
            // Local id 18 skips 17, the view model's slot, so its bit is 0x40000 and the mask
            // 0x1000000 | 0x20000 | 0x40000 = 0x1060000.
            if ((dirtyFlags & 0x1060000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.shiftType
                        attendanceShiftType = attendance.getShiftType();
                    }
                    updateRegistration(18, attendanceShiftType);


                    if (attendanceShiftType != null) {
                        // read Attendance.shiftType.get()
                        attendanceShiftTypeGet = attendanceShiftType.get();
                    }
            }
            // Local id 19: 0x1000000 | 0x20000 | 0x80000 = 0x10a0000.
            if ((dirtyFlags & 0x10a0000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.workingHoursEvening
                        attendanceWorkingHoursEvening = attendance.getWorkingHoursEvening();
                    }
                    updateRegistration(19, attendanceWorkingHoursEvening);


                    if (attendanceWorkingHoursEvening != null) {
                        // read Attendance.workingHoursEvening.get()
                        attendanceWorkingHoursEveningGet = attendanceWorkingHoursEvening.get();
                    }
            }
            if ((dirtyFlags & 0x1120000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.routePlan
                        attendanceRoutePlan = attendance.getRoutePlan();
                    }
                    updateRegistration(20, attendanceRoutePlan);


                    if (attendanceRoutePlan != null) {
                        // read Attendance.routePlan.get()
                        attendanceRoutePlanGet = attendanceRoutePlan.get();
                    }
            }
            if ((dirtyFlags & 0x1220000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.workingHours
                        attendanceWorkingHours = attendance.getWorkingHours();
                    }
                    updateRegistration(21, attendanceWorkingHours);


                    if (attendanceWorkingHours != null) {
                        // read Attendance.workingHours.get()
                        attendanceWorkingHoursGet = attendanceWorkingHours.get();
                    }
            }
            if ((dirtyFlags & 0x1420000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.checkOutLocation
                        attendanceCheckOutLocation = attendance.getCheckOutLocation();
                    }
                    updateRegistration(22, attendanceCheckOutLocation);


                    if (attendanceCheckOutLocation != null) {
                        // read Attendance.checkOutLocation.get()
                        attendanceCheckOutLocationGet = attendanceCheckOutLocation.get();
                    }
            }
            // Last field slot, id 23: 0x1000000 | 0x20000 | 0x800000 = 0x1820000.
            if ((dirtyFlags & 0x1820000L) != 0) {

                    if (attendance != null) {
                        // read Attendance.halfDayEveningShift
                        attendanceHalfDayEveningShift = attendance.getHalfDayEveningShift();
                    }
                    updateRegistration(23, attendanceHalfDayEveningShift);


                    if (attendanceHalfDayEveningShift != null) {
                        // read Attendance.halfDayEveningShift.get()
                        attendanceHalfDayEveningShiftGet = attendanceHalfDayEveningShift.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1020400L) != 0) {

            // Images go through the app's setImage adapter with the current checkInImage string,
            // which is null when the view model or field is null.
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setImage(this.mboundView4, attendanceCheckInImageGet);
        }
        // The write masks repeat those of the read blocks, so each setter only runs when its local
        // was filled in the first phase.
        if ((dirtyFlags & 0x1020200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, attendanceCheckOutTimeGet);
        }
        // Listeners are attached only on a full rebind because the callback fields are final; a
        // new view model needs no re-attach, since each callback reads mAttendance when the click
        // happens.
        if ((dirtyFlags & 0x1000000L) != 0) {

            this.mboundView11.setOnClickListener(mCallback45);
            this.mboundView21.setOnClickListener(mCallback47);
            this.mboundView23.setOnClickListener(mCallback48);
            this.mboundView27.setOnClickListener(mCallback49);
            this.mboundView29.setOnClickListener(mCallback50);
            this.mboundView4.setOnClickListener(mCallback41);
            this.mboundView6.setOnClickListener(mCallback42);
            this.mboundView9.setOnClickListener(mCallback44);
            this.viewSelectedSuperstockists.setOnClickListener(mCallback43);
            this.viewSelectedSuperstockistsChekout.setOnClickListener(mCallback46);
        }
        // One VISIBLE or GONE value goes to all eight evening views together.
        if ((dirtyFlags & 0x1020040L) != 0) {

            this.mboundView14.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
            this.mboundView26.setVisibility(attendanceShiftEveningVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1020010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, attendanceShiftTypeEveningGet);
        }
        if ((dirtyFlags & 0x10a0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, attendanceWorkingHoursEveningGet);
        }
        // mboundView11 shows checkOutLocation and, from the listener setup above, opens the
        // check-out map on click.
        if ((dirtyFlags & 0x1420000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, attendanceCheckOutLocationGet);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, attendanceHalfDayEveningShiftGet);
        }
        if ((dirtyFlags & 0x1220000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attendanceWorkingHoursGet);
        }
        if ((dirtyFlags & 0x1020020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, attendanceRoutePlanTimeOutGet);
        }
        if ((dirtyFlags & 0x1020080L) != 0) {

            // Evening check-in image, passed to the same setImage adapter as the morning one.
            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setImage(this.mboundView21, attendanceCheckInImageEveningGet);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, attendanceCheckInTimeEveningGet);
        }
        if ((dirtyFlags & 0x1021000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, attendanceCheckInLocationEveningGet);
        }
        if ((dirtyFlags & 0x1020004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, attendanceRoutePlanEveningGet);
        }
        if ((dirtyFlags & 0x1020008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, attendanceRoutePlanEveningTimeOutGet);
        }
        if ((dirtyFlags & 0x1020800L) != 0) {

            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setImage(this.mboundView27, attendanceCheckOutImageEveningGet);
        }
        if ((dirtyFlags & 0x1020002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, attendanceCheckOutTimeEveningGet);
        }
        if ((dirtyFlags & 0x1022000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, attendanceCheckOutLocationEveningGet);
        }
        if ((dirtyFlags & 0x1028000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendanceHalfDayGet);
        }
        if ((dirtyFlags & 0x1020100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, attendanceCheckInTimeGet);
        }
        if ((dirtyFlags & 0x1030000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, attendanceCheckInLocationGet);
        }
        if ((dirtyFlags & 0x1120000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, attendanceRoutePlanGet);
        }
        // mboundView1 receives shiftType; mboundView15 receives the evening shift type.
        if ((dirtyFlags & 0x1060000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attendanceShiftTypeGet);
        }
        // Last write: the check-out image in mboundView9, which also carries click id 4.
        if ((dirtyFlags & 0x1024000L) != 0) {

            cylanor.chase.employee.vmClasses.BindingAdaptersKt.setImage(this.mboundView9, attendanceCheckOutImageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each callback in the constructor: 1, 4, 7 and 9
        // pass an image string to onThumbClick, 2 and 8 call openInMap, 5 and 10 call openOutMap,
        // 3 and 6 open the check-in or check-out stockist view. An id outside 1 to 10 does
        // nothing.
        switch(sourceId) {
            // Id 1 comes from mboundView4, the check-in image.
            case 1: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;
                // Attendance.checkInImage != null
                boolean attendanceCheckInImageJavaLangObjectNull = false;
                // Attendance.checkInImage
                androidx.databinding.ObservableField<java.lang.String> attendanceCheckInImage = null;
                // Attendance.checkInImage.get()
                java.lang.String attendanceCheckInImageGet = null;

                // Each case copies mAttendance into a local first; a null view model makes the
                // click do nothing.
                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {



                    attendanceCheckInImage = attendance.getCheckInImage();

                    attendanceCheckInImageJavaLangObjectNull = (attendanceCheckInImage) != (null);
                    // Only the ObservableField is tested for null; if it holds a null string,
                    // onThumbClick still receives null.
                    if (attendanceCheckInImageJavaLangObjectNull) {




                        attendanceCheckInImageGet = attendanceCheckInImage.get();

                        // The string is read at click time, so the latest value is passed even if
                        // no rebind has run since it changed.
                        attendance.onThumbClick(attendanceCheckInImageGet);
                    }
                }
                break;
            }
            // Id 5, from mboundView11, which shows checkOutLocation.
            case 5: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;



                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {


                    attendance.openOutMap();
                }
                break;
            }
            // Id 7, from mboundView21; like case 1 it reads checkInImage and passes it to
            // onThumbClick.
            case 7: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;
                // Attendance.checkInImage != null
                boolean attendanceCheckInImageJavaLangObjectNull = false;
                // Attendance.checkInImage
                androidx.databinding.ObservableField<java.lang.String> attendanceCheckInImage = null;
                // Attendance.checkInImage.get()
                java.lang.String attendanceCheckInImageGet = null;

                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {



                    attendanceCheckInImage = attendance.getCheckInImage();

                    attendanceCheckInImageJavaLangObjectNull = (attendanceCheckInImage) != (null);
                    if (attendanceCheckInImageJavaLangObjectNull) {




                        attendanceCheckInImageGet = attendanceCheckInImage.get();

                        attendance.onThumbClick(attendanceCheckInImageGet);
                    }
                }
                break;
            }
            // Id 6, from viewSelectedSuperstockistsChekout.
            case 6: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;



                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {


                    attendance.viewCheckoutSelectedStockists();
                }
                break;
            }
            // Id 2, from mboundView6, which shows checkInLocation.
            case 2: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;



                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {


                    attendance.openInMap();
                }
                break;
            }
            // Id 10, from mboundView29; calls the same openOutMap as id 5.
            case 10: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;



                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {


                    attendance.openOutMap();
                }
                break;
            }
            // Id 3, from viewSelectedSuperstockists.
            case 3: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;



                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {


                    attendance.viewCheckinSelectedStockists();
                }
                break;
            }
            // Id 9, from mboundView27; reads checkOutImage with the same null checks as case 4.
            case 9: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;
                // Attendance.checkOutImage != null
                boolean attendanceCheckOutImageJavaLangObjectNull = false;
                // Attendance.checkOutImage
                androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutImage = null;
                // Attendance.checkOutImage.get()
                java.lang.String attendanceCheckOutImageGet = null;

                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {



                    attendanceCheckOutImage = attendance.getCheckOutImage();

                    attendanceCheckOutImageJavaLangObjectNull = (attendanceCheckOutImage) != (null);
                    if (attendanceCheckOutImageJavaLangObjectNull) {




                        attendanceCheckOutImageGet = attendanceCheckOutImage.get();

                        attendance.onThumbClick(attendanceCheckOutImageGet);
                    }
                }
                break;
            }
            // Id 8, from mboundView23; calls the same openInMap as id 2.
            case 8: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;



                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {


                    attendance.openInMap();
                }
                break;
            }
            // Id 4, from mboundView9, which displays checkOutImage; the view model and the field
            // are each checked for null before onThumbClick runs.
            case 4: {
                // localize variables for thread safety
                // Attendance
                cylanor.chase.employee.vmClasses.GetAttendanceVM attendance = mAttendance;
                // Attendance != null
                boolean attendanceJavaLangObjectNull = false;
                // Attendance.checkOutImage != null
                boolean attendanceCheckOutImageJavaLangObjectNull = false;
                // Attendance.checkOutImage
                androidx.databinding.ObservableField<java.lang.String> attendanceCheckOutImage = null;
                // Attendance.checkOutImage.get()
                java.lang.String attendanceCheckOutImageGet = null;

                attendanceJavaLangObjectNull = (attendance) != (null);
                if (attendanceJavaLangObjectNull) {



                    attendanceCheckOutImage = attendance.getCheckOutImage();

                    attendanceCheckOutImageJavaLangObjectNull = (attendanceCheckOutImage) != (null);
                    if (attendanceCheckOutImageJavaLangObjectNull) {




                        attendanceCheckOutImageGet = attendanceCheckOutImage.get();

                        attendance.onThumbClick(attendanceCheckOutImageGet);
                    }
                }
                break;
            }
        }
    }
}
