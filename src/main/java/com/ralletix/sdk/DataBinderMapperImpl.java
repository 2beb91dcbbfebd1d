/*
 * Maps this package's seventeen layout resource ids to their data-binding classes, and back again.
 * getDataBinder first turns an R.layout id into a small local number from 1 to 17 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before building the matching binding class. getLayoutId goes the other
 * way, from a tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a BR field number into its field name through InnerBrLookup. collectDependencies returns
 * the base adapters mapper as this mapper's only dependency.
 */
package com.ralletix.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentEditProfileBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordByMobileBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentForgetPasswordInputBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentProtectAccountBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentTitleBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdateIdentifyInfoBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentUpdatePasswordBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentVerifyPhoneBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentWelcomeBindingImpl;
import com.ralletix.sdk.databinding.ComVgpSdkActivityBindingImpl;
import com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. The localizedLayoutId > 0 checks rely on 0 meaning "not one of these layouts", so no
   * constant here may be 0.
   */
  private static final int LAYOUT_COMVGPFRAGMENTACCOUNTINFO = 1;

  private static final int LAYOUT_COMVGPFRAGMENTACCOUNTLINK = 2;

  private static final int LAYOUT_COMVGPFRAGMENTDIALOGIDENTIFYINFOCONFIRM = 3;

  private static final int LAYOUT_COMVGPFRAGMENTEDITPROFILE = 4;

  private static final int LAYOUT_COMVGPFRAGMENTFORGETPASSWORD = 5;

  private static final int LAYOUT_COMVGPFRAGMENTFORGETPASSWORDBYMOBILE = 6;

  private static final int LAYOUT_COMVGPFRAGMENTFORGETPASSWORDINPUT = 7;

  private static final int LAYOUT_COMVGPFRAGMENTLOGIN = 8;

  private static final int LAYOUT_COMVGPFRAGMENTPROTECTACCOUNT = 9;

  private static final int LAYOUT_COMVGPFRAGMENTREGISTER = 10;

  private static final int LAYOUT_COMVGPFRAGMENTTITLE = 11;

  private static final int LAYOUT_COMVGPFRAGMENTUPDATEIDENTIFYINFO = 12;

  private static final int LAYOUT_COMVGPFRAGMENTUPDATEPASSWORD = 13;

  private static final int LAYOUT_COMVGPFRAGMENTVERIFYPHONE = 14;

  private static final int LAYOUT_COMVGPFRAGMENTWELCOME = 15;

  private static final int LAYOUT_COMVGPSDKACTIVITY = 16;

  private static final int LAYOUT_COMVGPUITOUCHBLOCKER = 17;

  /**
   * R.layout ids are large, scattered integers, so a sparse array keyed by them is used rather
   * than a plain array. The capacity of 17 matches the seventeen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call reads it.
    // Adding a layout takes four matching edits: a new constant, a put here, a case in the switch,
    // and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_account_info, LAYOUT_COMVGPFRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_account_link, LAYOUT_COMVGPFRAGMENTACCOUNTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_dialog_identify_info_confirm, LAYOUT_COMVGPFRAGMENTDIALOGIDENTIFYINFOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_edit_profile, LAYOUT_COMVGPFRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_forget_password, LAYOUT_COMVGPFRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_forget_password_by_mobile, LAYOUT_COMVGPFRAGMENTFORGETPASSWORDBYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_forget_password_input, LAYOUT_COMVGPFRAGMENTFORGETPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_login, LAYOUT_COMVGPFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_protect_account, LAYOUT_COMVGPFRAGMENTPROTECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_register, LAYOUT_COMVGPFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_title, LAYOUT_COMVGPFRAGMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_update_identify_info, LAYOUT_COMVGPFRAGMENTUPDATEIDENTIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_update_password, LAYOUT_COMVGPFRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_verify_phone, LAYOUT_COMVGPFRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_welcome, LAYOUT_COMVGPFRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_sdk_activity, LAYOUT_COMVGPSDKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker, LAYOUT_COMVGPUITOUCHBLOCKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this yields 0, which skips the whole block and reaches the
    // final return null. Null tells the caller that this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A known layout whose view has
      // no tag is an error, and this throws a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal the exact string for that layout,
      // ending in "_0", or an IllegalArgumentException is thrown. For example, the login layout id
      // maps to 8, and the view's tag must be "layout/com_ralletix_fragment_login_0".
      switch(localizedLayoutId) {
        case  LAYOUT_COMVGPFRAGMENTACCOUNTINFO: {
          // equals is called on the string literal, so a tag of any type can be compared here. A
          // tag that is not a String simply fails the match.
          if ("layout/com_ralletix_fragment_account_info_0".equals(tag)) {
            return new ComVgpFragmentAccountInfoBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // requested layout id can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTACCOUNTLINK: {
          if ("layout/com_ralletix_fragment_account_link_0".equals(tag)) {
            return new ComVgpFragmentAccountLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_account_link is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTDIALOGIDENTIFYINFOCONFIRM: {
          if ("layout/com_ralletix_fragment_dialog_identify_info_confirm_0".equals(tag)) {
            return new ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_dialog_identify_info_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTEDITPROFILE: {
          if ("layout/com_ralletix_fragment_edit_profile_0".equals(tag)) {
            return new ComVgpFragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTFORGETPASSWORD: {
          if ("layout/com_ralletix_fragment_forget_password_0".equals(tag)) {
            return new ComVgpFragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTFORGETPASSWORDBYMOBILE: {
          if ("layout/com_ralletix_fragment_forget_password_by_mobile_0".equals(tag)) {
            return new ComVgpFragmentForgetPasswordByMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_forget_password_by_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTFORGETPASSWORDINPUT: {
          if ("layout/com_ralletix_fragment_forget_password_input_0".equals(tag)) {
            return new ComVgpFragmentForgetPasswordInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_forget_password_input is invalid. Received: " + tag);
        }
        // Case 8 pairs the login layout with ComVgpFragmentLoginBindingImpl. A case whose
        // constant, tag string and binding class do not refer to the same layout would bind the
        // wrong class to the view.
        case  LAYOUT_COMVGPFRAGMENTLOGIN: {
          if ("layout/com_ralletix_fragment_login_0".equals(tag)) {
            return new ComVgpFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTPROTECTACCOUNT: {
          if ("layout/com_ralletix_fragment_protect_account_0".equals(tag)) {
            return new ComVgpFragmentProtectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_protect_account is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTREGISTER: {
          if ("layout/com_ralletix_fragment_register_0".equals(tag)) {
            return new ComVgpFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTTITLE: {
          if ("layout/com_ralletix_fragment_title_0".equals(tag)) {
            return new ComVgpFragmentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTUPDATEIDENTIFYINFO: {
          if ("layout/com_ralletix_fragment_update_identify_info_0".equals(tag)) {
            return new ComVgpFragmentUpdateIdentifyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_update_identify_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTUPDATEPASSWORD: {
          if ("layout/com_ralletix_fragment_update_password_0".equals(tag)) {
            return new ComVgpFragmentUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTVERIFYPHONE: {
          if ("layout/com_ralletix_fragment_verify_phone_0".equals(tag)) {
            return new ComVgpFragmentVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTWELCOME: {
          if ("layout/com_ralletix_fragment_welcome_0".equals(tag)) {
            return new ComVgpFragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPSDKACTIVITY: {
          if ("layout/com_ralletix_sdk_activity_0".equals(tag)) {
            return new ComVgpSdkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_sdk_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPUITOUCHBLOCKER: {
          if ("layout/com_ralletix_ui_touch_blocker_0".equals(tag)) {
            return new ComVgpUiTouchBlockerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_ui_touch_blocker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A known layout id
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Array form of getDataBinder, for layouts with more than one root view. A null or empty array
   * returns null. For a known layout id, the only effect is the missing-tag check on the first
   * view; every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/com_ralletix_fragment_login_0" to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the table, so callers cannot
    // tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Keys are full tag strings and must match exactly. "layout/com_ralletix_fragment_login_0"
    // gives the login layout id, while the same name without "_0" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold. For example, 2 gives "isVisible",
    // while 5 or any negative number gives null, and that null is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below. Any further dependency would be
    // added to this same list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on every call, so callers receive a fresh list and mapper each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for BR ids 0 through 4, matching the values of BR's constants. As a nested
   * static class, its table is filled the first time convertBrIdToString reads sKeys, not when the
   * outer class loads. A new BR field needs a matching put here, or its name lookup returns null.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five BR ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", which is BR._all. The remaining ids follow BR's constants one for
      // one.
      sKeys.put(0, "_all");
      sKeys.put(1, "dataManager");
      sKeys.put(2, "isVisible");
      sKeys.put(3, "titleText");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each key is the exact tag string that a case
   * in the switch accepts, and each value is the R.layout id of that layout. The two must stay in
   * step, or getLayoutId and getDataBinder will disagree about a layout. Like InnerBrLookup, its
   * table is built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 17 matches the seventeen layouts. A HashMap is used here because the keys
     * are strings rather than integers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each tag is "layout/" plus the layout's resource name plus "_0", the same form that
      // getDataBinder compares against the root view's tag.
      sKeys.put("layout/com_ralletix_fragment_account_info_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_account_info);
      sKeys.put("layout/com_ralletix_fragment_account_link_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_account_link);
      sKeys.put("layout/com_ralletix_fragment_dialog_identify_info_confirm_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_dialog_identify_info_confirm);
      sKeys.put("layout/com_ralletix_fragment_edit_profile_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_edit_profile);
      sKeys.put("layout/com_ralletix_fragment_forget_password_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_forget_password);
      sKeys.put("layout/com_ralletix_fragment_forget_password_by_mobile_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_forget_password_by_mobile);
      sKeys.put("layout/com_ralletix_fragment_forget_password_input_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_forget_password_input);
      sKeys.put("layout/com_ralletix_fragment_login_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_login);
      sKeys.put("layout/com_ralletix_fragment_protect_account_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_protect_account);
      sKeys.put("layout/com_ralletix_fragment_register_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_register);
      sKeys.put("layout/com_ralletix_fragment_title_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_title);
      sKeys.put("layout/com_ralletix_fragment_update_identify_info_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_update_identify_info);
      sKeys.put("layout/com_ralletix_fragment_update_password_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_update_password);
      sKeys.put("layout/com_ralletix_fragment_verify_phone_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_verify_phone);
      sKeys.put("layout/com_ralletix_fragment_welcome_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_welcome);
      sKeys.put("layout/com_ralletix_sdk_activity_0", com.ralletix.sdk.R.layout.com_ralletix_sdk_activity);
      sKeys.put("layout/com_ralletix_ui_touch_blocker_0", com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker);
    }
  }
}
