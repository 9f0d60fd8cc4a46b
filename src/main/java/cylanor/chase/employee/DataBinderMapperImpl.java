/*
 * Resolves a layout resource id, plus the tag on the inflated root view, to the binding class
 * built for that layout, and also maps tag strings back to layout ids and small integer property
 * ids to their names. The path runs from a resource id, through a compact local id, to a switch
 * that checks the root view's tag and constructs one binding. The three lookup tables are static
 * and filled once in class initializers. Layouts this class does not know are reported as null or
 * 0, and two other mappers are listed as dependencies for those.
 */
package cylanor.chase.employee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cylanor.chase.employee.databinding.ActivityAddEmployeeDetailBindingImpl;
import cylanor.chase.employee.databinding.ActivityAddNoticeAcitivityBindingImpl;
import cylanor.chase.employee.databinding.ActivityAddSubAdminBindingImpl;
import cylanor.chase.employee.databinding.ActivityAddTargetBindingImpl;
import cylanor.chase.employee.databinding.ActivityAddTaskBindingImpl;
import cylanor.chase.employee.databinding.ActivityAdminLoginBindingImpl;
import cylanor.chase.employee.databinding.ActivityAdminRegisterBindingImpl;
import cylanor.chase.employee.databinding.ActivityAllowancesBindingImpl;
import cylanor.chase.employee.databinding.ActivityChatBindingImpl;
import cylanor.chase.employee.databinding.ActivityChatWithBindingImpl;
import cylanor.chase.employee.databinding.ActivityContactBindingImpl;
import cylanor.chase.employee.databinding.ActivityDailyReportBindingImpl;
import cylanor.chase.employee.databinding.ActivityEmployeeListBindingImpl;
import cylanor.chase.employee.databinding.ActivityExportBindingImpl;
import cylanor.chase.employee.databinding.ActivityGetAttendanceBindingImpl;
import cylanor.chase.employee.databinding.ActivityGetLeavesBindingImpl;
import cylanor.chase.employee.databinding.ActivityHistoryBindingImpl;
import cylanor.chase.employee.databinding.ActivityHomeBindingImpl;
import cylanor.chase.employee.databinding.ActivityLaisionOfficierBindingImpl;
import cylanor.chase.employee.databinding.ActivityLeaveBindingImpl;
import cylanor.chase.employee.databinding.ActivityLoginBindingImpl;
import cylanor.chase.employee.databinding.ActivityMarkAttendanceBindingImpl;
import cylanor.chase.employee.databinding.ActivityNoticeBoardBindingImpl;
import cylanor.chase.employee.databinding.ActivityNoticeViewListBindingImpl;
import cylanor.chase.employee.databinding.ActivityPreviewBindingImpl;
import cylanor.chase.employee.databinding.ActivityQuotationFormBindingImpl;
import cylanor.chase.employee.databinding.ActivitySalesTrackerBindingImpl;
import cylanor.chase.employee.databinding.ActivityServiceTeamBindingImpl;
import cylanor.chase.employee.databinding.ActivitySubAdminListBindingImpl;
import cylanor.chase.employee.databinding.ActivitySubadminSelectBindingImpl;
import cylanor.chase.employee.databinding.ActivitySubscriptionBindingImpl;
import cylanor.chase.employee.databinding.ActivityTargetAllotedBindingImpl;
import cylanor.chase.employee.databinding.ActivityTaskListBindingImpl;
import cylanor.chase.employee.databinding.ActivityTodaysAppointmentBindingImpl;
import cylanor.chase.employee.databinding.ActivityViewSaleFormBindingImpl;
import cylanor.chase.employee.databinding.FragmentTargetListBindingImpl;
import cylanor.chase.employee.databinding.ItemAttachmentBindingImpl;
import cylanor.chase.employee.databinding.ViewChatListBindingImpl;
import cylanor.chase.employee.databinding.ViewEmployeelistBindingImpl;
import cylanor.chase.employee.databinding.ViewGetLeavesBindingImpl;
import cylanor.chase.employee.databinding.ViewHistoryAdapterBindingImpl;
import cylanor.chase.employee.databinding.ViewInboxListBindingImpl;
import cylanor.chase.employee.databinding.ViewNoticeBoardBindingImpl;
import cylanor.chase.employee.databinding.ViewSearchBindingImpl;
import cylanor.chase.employee.databinding.ViewSubadminListBindingImpl;
import cylanor.chase.employee.databinding.ViewTodaysAppointmentAdapterBindingImpl;
import cylanor.chase.employee.databinding.ViewTodaysSalesAppointmentAdapterBindingImpl;

/**
 * Keeps four parallel listings in step for every layout: a local constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding a layout needs all four. If the constant and the lookup entry are
 * added without a case, the layout is recognised but the switch falls through to null. If the tag
 * entry is left out, getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 47 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this mapper".
   */
  private static final int LAYOUT_ACTIVITYADDEMPLOYEEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYADDNOTICEACITIVITY = 2;

  private static final int LAYOUT_ACTIVITYADDSUBADMIN = 3;

  private static final int LAYOUT_ACTIVITYADDTARGET = 4;

  private static final int LAYOUT_ACTIVITYADDTASK = 5;

  private static final int LAYOUT_ACTIVITYADMINLOGIN = 6;

  private static final int LAYOUT_ACTIVITYADMINREGISTER = 7;

  private static final int LAYOUT_ACTIVITYALLOWANCES = 8;

  private static final int LAYOUT_ACTIVITYCHAT = 9;

  private static final int LAYOUT_ACTIVITYCHATWITH = 10;

  private static final int LAYOUT_ACTIVITYCONTACT = 11;

  private static final int LAYOUT_ACTIVITYDAILYREPORT = 12;

  private static final int LAYOUT_ACTIVITYEMPLOYEELIST = 13;

  private static final int LAYOUT_ACTIVITYEXPORT = 14;

  private static final int LAYOUT_ACTIVITYGETATTENDANCE = 15;

  private static final int LAYOUT_ACTIVITYGETLEAVES = 16;

  private static final int LAYOUT_ACTIVITYHISTORY = 17;

  /**
   * Worked example: a lookup of R.layout.activity_home yields 18, which selects the activity_home
   * case in the switch.
   */
  private static final int LAYOUT_ACTIVITYHOME = 18;

  private static final int LAYOUT_ACTIVITYLAISIONOFFICIER = 19;

  private static final int LAYOUT_ACTIVITYLEAVE = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYMARKATTENDANCE = 22;

  private static final int LAYOUT_ACTIVITYNOTICEBOARD = 23;

  private static final int LAYOUT_ACTIVITYNOTICEVIEWLIST = 24;

  private static final int LAYOUT_ACTIVITYPREVIEW = 25;

  private static final int LAYOUT_ACTIVITYQUOTATIONFORM = 26;

  private static final int LAYOUT_ACTIVITYSALESTRACKER = 27;

  private static final int LAYOUT_ACTIVITYSERVICETEAM = 28;

  private static final int LAYOUT_ACTIVITYSUBADMINLIST = 29;

  private static final int LAYOUT_ACTIVITYSUBADMINSELECT = 30;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 31;

  private static final int LAYOUT_ACTIVITYTARGETALLOTED = 32;

  private static final int LAYOUT_ACTIVITYTASKLIST = 33;

  private static final int LAYOUT_ACTIVITYTODAYSAPPOINTMENT = 34;

  private static final int LAYOUT_ACTIVITYVIEWSALEFORM = 35;

  /**
   * Fragment and item layouts share the same numbering as activity layouts. The prefix only
   * follows the layout file name and does not change how the mapper treats the entry.
   */
  private static final int LAYOUT_FRAGMENTTARGETLIST = 36;

  private static final int LAYOUT_ITEMATTACHMENT = 37;

  private static final int LAYOUT_VIEWCHATLIST = 38;

  private static final int LAYOUT_VIEWEMPLOYEELIST = 39;

  private static final int LAYOUT_VIEWGETLEAVES = 40;

  private static final int LAYOUT_VIEWHISTORYADAPTER = 41;

  private static final int LAYOUT_VIEWINBOXLIST = 42;

  private static final int LAYOUT_VIEWNOTICEBOARD = 43;

  private static final int LAYOUT_VIEWSEARCH = 44;

  private static final int LAYOUT_VIEWSUBADMINLIST = 45;

  private static final int LAYOUT_VIEWTODAYSAPPOINTMENTADAPTER = 46;

  /**
   * The highest local id, 47, equals the number of layouts, the initial capacity of both lookup
   * tables, and the number of switch cases in the single-view getDataBinder.
   */
  private static final int LAYOUT_VIEWTODAYSSALESAPPOINTMENTADAPTER = 47;

  /**
   * Translates an R.layout resource id, whose value is chosen by the resource system and is not
   * small or contiguous, into the dense local id used by the switch. It is static final and filled
   * once, so every instance of the mapper shares the same table. It is declared above the static
   * block because static initializers run in text order, and the block needs the array to exist
   * already.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put stores one resource id as a key. SparseIntArray.put replaces any earlier value for
    // the same key, so a resource id listed twice would keep only its last local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_employee_detail, LAYOUT_ACTIVITYADDEMPLOYEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_notice_acitivity, LAYOUT_ACTIVITYADDNOTICEACITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sub_admin, LAYOUT_ACTIVITYADDSUBADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_target, LAYOUT_ACTIVITYADDTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_task, LAYOUT_ACTIVITYADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_login, LAYOUT_ACTIVITYADMINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_register, LAYOUT_ACTIVITYADMINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allowances, LAYOUT_ACTIVITYALLOWANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_with, LAYOUT_ACTIVITYCHATWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_report, LAYOUT_ACTIVITYDAILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_list, LAYOUT_ACTIVITYEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, LAYOUT_ACTIVITYEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_attendance, LAYOUT_ACTIVITYGETATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_leaves, LAYOUT_ACTIVITYGETLEAVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laision_officier, LAYOUT_ACTIVITYLAISIONOFFICIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave, LAYOUT_ACTIVITYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mark_attendance, LAYOUT_ACTIVITYMARKATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_board, LAYOUT_ACTIVITYNOTICEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_view_list, LAYOUT_ACTIVITYNOTICEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_form, LAYOUT_ACTIVITYQUOTATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_tracker, LAYOUT_ACTIVITYSALESTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_team, LAYOUT_ACTIVITYSERVICETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_admin_list, LAYOUT_ACTIVITYSUBADMINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subadmin_select, LAYOUT_ACTIVITYSUBADMINSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_alloted, LAYOUT_ACTIVITYTARGETALLOTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todays_appointment, LAYOUT_ACTIVITYTODAYSAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_sale_form, LAYOUT_ACTIVITYVIEWSALEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_target_list, LAYOUT_FRAGMENTTARGETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_list, LAYOUT_VIEWCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_employeelist, LAYOUT_VIEWEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_get_leaves, LAYOUT_VIEWGETLEAVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_history_adapter, LAYOUT_VIEWHISTORYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inbox_list, LAYOUT_VIEWINBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notice_board, LAYOUT_VIEWNOTICEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subadmin_list, LAYOUT_VIEWSUBADMINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_todays_appointment_adapter, LAYOUT_VIEWTODAYSAPPOINTMENTADAPTER);
    // After this line the table holds 47 entries, matching its initial capacity, so the array is
    // not grown while the class is initialised.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_todays_sales_appointment_adapter, LAYOUT_VIEWTODAYSSALESAPPOINTMENTADAPTER);
  }

  /**
   * Builds the binding for a layout whose inflated root is a single view. The method first turns
   * layoutId into a local id. For a known layout it then requires the view's tag to be exactly the
   * expected string before it calls that layout's binding constructor. It returns null only when
   * layoutId is not in the table, so a caller can ask other mappers for unknown layouts. A known
   * layout with a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId that was never put into the table, this gives 0 rather than throwing. For
    // example, a layout id from one of the dependency libraries yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive test covers only the missing-key result of 0, because every stored local id is
    // between 1 and 47. The tag is never read for unknown layouts, so those return null even when
    // the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by all cases. Each case compares it through the string
      // literal's equals, so a tag of any type other than String fails the comparison and reaches
      // the exception in that case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case owns one layout. It returns only when the tag is the exact literal for that
      // layout, with "layout/", the file name and "_0" all included. Any other tag ends in an
      // IllegalArgumentException, so no case falls through to the next.
      switch(localizedLayoutId) {
        // The pattern here repeats in every case below. If the tag matches, the view and component
        // go to the binding constructor. Otherwise the exception message names the layout and
        // shows the tag that was received.
        case  LAYOUT_ACTIVITYADDEMPLOYEEDETAIL: {
          if ("layout/activity_add_employee_detail_0".equals(tag)) {
            return new ActivityAddEmployeeDetailBindingImpl(component, view);
          }
          // Worked example: layoutId is R.layout.activity_add_employee_detail but the view's tag
          // is "layout/activity_home_0". The local id is 1, the equals test fails, and the message
          // reads "The tag for activity_add_employee_detail is invalid. Received:
          // layout/activity_home_0".
          throw new IllegalArgumentException("The tag for activity_add_employee_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNOTICEACITIVITY: {
          if ("layout/activity_add_notice_acitivity_0".equals(tag)) {
            return new ActivityAddNoticeAcitivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_notice_acitivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSUBADMIN: {
          if ("layout/activity_add_sub_admin_0".equals(tag)) {
            return new ActivityAddSubAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_sub_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTARGET: {
          if ("layout/activity_add_target_0".equals(tag)) {
            return new ActivityAddTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTASK: {
          if ("layout/activity_add_task_0".equals(tag)) {
            return new ActivityAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINLOGIN: {
          if ("layout/activity_admin_login_0".equals(tag)) {
            return new ActivityAdminLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINREGISTER: {
          if ("layout/activity_admin_register_0".equals(tag)) {
            return new ActivityAdminRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLOWANCES: {
          if ("layout/activity_allowances_0".equals(tag)) {
            return new ActivityAllowancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allowances is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATWITH: {
          if ("layout/activity_chat_with_0".equals(tag)) {
            return new ActivityChatWithBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_with is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYREPORT: {
          if ("layout/activity_daily_report_0".equals(tag)) {
            return new ActivityDailyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPLOYEELIST: {
          if ("layout/activity_employee_list_0".equals(tag)) {
            return new ActivityEmployeeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORT: {
          if ("layout/activity_export_0".equals(tag)) {
            return new ActivityExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETATTENDANCE: {
          if ("layout/activity_get_attendance_0".equals(tag)) {
            return new ActivityGetAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETLEAVES: {
          if ("layout/activity_get_leaves_0".equals(tag)) {
            return new ActivityGetLeavesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_leaves is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAISIONOFFICIER: {
          if ("layout/activity_laision_officier_0".equals(tag)) {
            return new ActivityLaisionOfficierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_laision_officier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVE: {
          if ("layout/activity_leave_0".equals(tag)) {
            return new ActivityLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave is invalid. Received: " + tag);
        }
        // Worked example: R.layout.activity_login maps to 21, so this case runs. A tag of
        // "layout/activity_login_0" returns a new ActivityLoginBindingImpl. A tag such as
        // "layout/activity_login" without the suffix throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKATTENDANCE: {
          if ("layout/activity_mark_attendance_0".equals(tag)) {
            return new ActivityMarkAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mark_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEBOARD: {
          if ("layout/activity_notice_board_0".equals(tag)) {
            return new ActivityNoticeBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEVIEWLIST: {
          if ("layout/activity_notice_view_list_0".equals(tag)) {
            return new ActivityNoticeViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONFORM: {
          if ("layout/activity_quotation_form_0".equals(tag)) {
            return new ActivityQuotationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESTRACKER: {
          if ("layout/activity_sales_tracker_0".equals(tag)) {
            return new ActivitySalesTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICETEAM: {
          if ("layout/activity_service_team_0".equals(tag)) {
            return new ActivityServiceTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBADMINLIST: {
          if ("layout/activity_sub_admin_list_0".equals(tag)) {
            return new ActivitySubAdminListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_admin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBADMINSELECT: {
          if ("layout/activity_subadmin_select_0".equals(tag)) {
            return new ActivitySubadminSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subadmin_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGETALLOTED: {
          if ("layout/activity_target_alloted_0".equals(tag)) {
            return new ActivityTargetAllotedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_target_alloted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKLIST: {
          if ("layout/activity_task_list_0".equals(tag)) {
            return new ActivityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYSAPPOINTMENT: {
          if ("layout/activity_todays_appointment_0".equals(tag)) {
            return new ActivityTodaysAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todays_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWSALEFORM: {
          if ("layout/activity_view_sale_form_0".equals(tag)) {
            return new ActivityViewSaleFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_sale_form is invalid. Received: " + tag);
        }
        // The lone fragment layout is checked the same way as the activity layouts. Its binding
        // needs a tagged root view just like the others.
        case  LAYOUT_FRAGMENTTARGETLIST: {
          if ("layout/fragment_target_list_0".equals(tag)) {
            return new FragmentTargetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATLIST: {
          if ("layout/view_chat_list_0".equals(tag)) {
            return new ViewChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPLOYEELIST: {
          if ("layout/view_employeelist_0".equals(tag)) {
            return new ViewEmployeelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_employeelist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGETLEAVES: {
          if ("layout/view_get_leaves_0".equals(tag)) {
            return new ViewGetLeavesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_get_leaves is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHISTORYADAPTER: {
          if ("layout/view_history_adapter_0".equals(tag)) {
            return new ViewHistoryAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_history_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINBOXLIST: {
          if ("layout/view_inbox_list_0".equals(tag)) {
            return new ViewInboxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_inbox_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTICEBOARD: {
          if ("layout/view_notice_board_0".equals(tag)) {
            return new ViewNoticeBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notice_board is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCH: {
          if ("layout/view_search_0".equals(tag)) {
            return new ViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBADMINLIST: {
          if ("layout/view_subadmin_list_0".equals(tag)) {
            return new ViewSubadminListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subadmin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTODAYSAPPOINTMENTADAPTER: {
          if ("layout/view_todays_appointment_adapter_0".equals(tag)) {
            return new ViewTodaysAppointmentAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_todays_appointment_adapter is invalid. Received: " + tag);
        }
        // The last case, local id 47. A local id outside 1 to 47 could not reach the switch,
        // because the table stores no other values, so the switch has no default branch.
        case  LAYOUT_VIEWTODAYSSALESAPPOINTMENTADAPTER: {
          if ("layout/view_todays_sales_appointment_adapter_0".equals(tag)) {
            return new ViewTodaysSalesAppointmentAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_todays_sales_appointment_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id was 0, meaning layoutId is not one of the 47 layouts listed
    // in the static block.
    return null;
  }

  /**
   * Handles layouts whose inflation produces several root views and is given them as an array. No
   * layout of this mapper has a case in the switch below. A known layout with a tagged first view
   * therefore returns null, just as an unknown layout does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch without returning, whatever the local id
      // is.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layouts, and also for known layouts once the tag check has passed.
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder: it turns a tag string back into its
   * R.layout resource id. The result is 0 when the tag is null or is not one of the 47 listed
   * strings.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the nested class's static initializer, so the tag map is filled
    // only once a caller asks for a layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 here before unboxing, because
    // unboxing null would throw a NullPointerException. Worked example: "layout/view_search_0"
    // returns R.layout.view_search, and "layout/view_search_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer property id into its name by a direct table lookup. The keys are 0
   * through 13, and any other value, negative ones included, returns null because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, InnerBrLookup is initialised on first use, so the name table costs
    // nothing until this method runs. Worked example: 12 gives "vm", and 14 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts and property ids from libraries: the androidx
   * base-adapters mapper and the signature-pad mapper. Each call returns a new list with new
   * instances, and the capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each dependency is built with a no-argument constructor. This mapper keeps no reference to
    // the instances it hands out.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table in its own nested class so that the table is built only when
   * convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of keys 0 to 13 put below, so the sparse array does not
     * grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is bound to "_all", and the named properties follow from 1 to 13 in alphabetical
      // order. The ids are dense, so convertBrIdToString returns a name for every value in 0 to
      // 13.
      sKeys.put(0, "_all");
      sKeys.put(1, "addEmp");
      sKeys.put(2, "attendance");
      sKeys.put(3, "handler");
      sKeys.put(4, "history");
      sKeys.put(5, "list");
      sKeys.put(6, "listvm");
      sKeys.put(7, "login");
      sKeys.put(8, "mapvm");
      sKeys.put(9, "preview");
      sKeys.put(10, "targetvm");
      sKeys.put(11, "todayVM");
      sKeys.put(12, "vm");
      sKeys.put(13, "vmhistory");
    }
  }

  /**
   * Holds the tag-to-layout map separately for the same lazy reason. Its key strings must match
   * the literals in getDataBinder character for character, or getLayoutId and the tag checks will
   * disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Java rounds a requested capacity of 47 up to a table of 64 slots. With the default load
     * factor of 0.75 the table resizes only after 48 entries, so the 47 entries below fit without
     * a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each value is the R.layout id itself, not the local id. getLayoutId therefore returns ids
      // that can be passed straight back into getDataBinder.
      sKeys.put("layout/activity_add_employee_detail_0", R.layout.activity_add_employee_detail);
      sKeys.put("layout/activity_add_notice_acitivity_0", R.layout.activity_add_notice_acitivity);
      sKeys.put("layout/activity_add_sub_admin_0", R.layout.activity_add_sub_admin);
      sKeys.put("layout/activity_add_target_0", R.layout.activity_add_target);
      sKeys.put("layout/activity_add_task_0", R.layout.activity_add_task);
      sKeys.put("layout/activity_admin_login_0", R.layout.activity_admin_login);
      sKeys.put("layout/activity_admin_register_0", R.layout.activity_admin_register);
      sKeys.put("layout/activity_allowances_0", R.layout.activity_allowances);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_with_0", R.layout.activity_chat_with);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_daily_report_0", R.layout.activity_daily_report);
      sKeys.put("layout/activity_employee_list_0", R.layout.activity_employee_list);
      sKeys.put("layout/activity_export_0", R.layout.activity_export);
      sKeys.put("layout/activity_get_attendance_0", R.layout.activity_get_attendance);
      sKeys.put("layout/activity_get_leaves_0", R.layout.activity_get_leaves);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_laision_officier_0", R.layout.activity_laision_officier);
      sKeys.put("layout/activity_leave_0", R.layout.activity_leave);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mark_attendance_0", R.layout.activity_mark_attendance);
      sKeys.put("layout/activity_notice_board_0", R.layout.activity_notice_board);
      sKeys.put("layout/activity_notice_view_list_0", R.layout.activity_notice_view_list);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_quotation_form_0", R.layout.activity_quotation_form);
      sKeys.put("layout/activity_sales_tracker_0", R.layout.activity_sales_tracker);
      sKeys.put("layout/activity_service_team_0", R.layout.activity_service_team);
      sKeys.put("layout/activity_sub_admin_list_0", R.layout.activity_sub_admin_list);
      sKeys.put("layout/activity_subadmin_select_0", R.layout.activity_subadmin_select);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_target_alloted_0", R.layout.activity_target_alloted);
      sKeys.put("layout/activity_task_list_0", R.layout.activity_task_list);
      sKeys.put("layout/activity_todays_appointment_0", R.layout.activity_todays_appointment);
      sKeys.put("layout/activity_view_sale_form_0", R.layout.activity_view_sale_form);
      sKeys.put("layout/fragment_target_list_0", R.layout.fragment_target_list);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/view_chat_list_0", R.layout.view_chat_list);
      sKeys.put("layout/view_employeelist_0", R.layout.view_employeelist);
      sKeys.put("layout/view_get_leaves_0", R.layout.view_get_leaves);
      sKeys.put("layout/view_history_adapter_0", R.layout.view_history_adapter);
      sKeys.put("layout/view_inbox_list_0", R.layout.view_inbox_list);
      sKeys.put("layout/view_notice_board_0", R.layout.view_notice_board);
      sKeys.put("layout/view_search_0", R.layout.view_search);
      sKeys.put("layout/view_subadmin_list_0", R.layout.view_subadmin_list);
      sKeys.put("layout/view_todays_appointment_adapter_0", R.layout.view_todays_appointment_adapter);
      sKeys.put("layout/view_todays_sales_appointment_adapter_0", R.layout.view_todays_sales_appointment_adapter);
    }
  }
}
