/*
 * Turns layout resource ids and view tags into the matching data binding objects. A static table
 * first maps each R.layout id to a dense local id from 1 to 35. getDataBinder switches on that
 * local id, checks the root view's tag against one fixed string and builds the matching binding
 * class. getLayoutId goes the other way, turning such a tag string back into its R.layout id, and
 * convertBrIdToString names the four bindable property ids. All tables are filled once in static
 * initializers and only read afterwards, so the tag literals in the switch and in the
 * tag-to-layout table must stay identical.
 */
package com.obtevan.photodive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.databinding.ActivityNewBindingImpl;
import com.obtevan.photodive.databinding.DialogBrowserBindingImpl;
import com.obtevan.photodive.databinding.DialogConnectSuccessBindingImpl;
import com.obtevan.photodive.databinding.DialogMenuFilterBindingImpl;
import com.obtevan.photodive.databinding.DialogMenuSettingsBindingImpl;
import com.obtevan.photodive.databinding.DialogMenuZoomBindingImpl;
import com.obtevan.photodive.databinding.DialogPointerBindingImpl;
import com.obtevan.photodive.databinding.DialogPreviewBindingImpl;
import com.obtevan.photodive.databinding.DialogScanBindingImpl;
import com.obtevan.photodive.databinding.DialogUserManualBindingImpl;
import com.obtevan.photodive.databinding.FragmentKeyboardMenuBindingImpl;
import com.obtevan.photodive.databinding.FragmentSurfaceBindingImpl;
import com.obtevan.photodive.databinding.ItemWindowListBindingImpl;
import com.obtevan.photodive.databinding.ItemWindowSingleBindingImpl;
import com.obtevan.photodive.databinding.LayoutBottomBindingImpl;
import com.obtevan.photodive.databinding.LayoutFilterMenuBindingImpl;
import com.obtevan.photodive.databinding.LayoutFilterZoom1BindingImpl;
import com.obtevan.photodive.databinding.LayoutFilterZoomBindingImpl;
import com.obtevan.photodive.databinding.LayoutMainKeyboardBindingImpl;
import com.obtevan.photodive.databinding.LayoutMainLeftBindingImpl;
import com.obtevan.photodive.databinding.LayoutMainTopBindingImpl;
import com.obtevan.photodive.databinding.LayoutSettingsImgBindingImpl;
import com.obtevan.photodive.databinding.LayoutSettingsSysBindingImpl;
import com.obtevan.photodive.databinding.LayoutSettingsVideoBindingImpl;
import com.obtevan.photodive.databinding.PopLayout10BindingImpl;
import com.obtevan.photodive.databinding.PopLayout1BindingImpl;
import com.obtevan.photodive.databinding.PopLayout2BindingImpl;
import com.obtevan.photodive.databinding.PopLayout3BindingImpl;
import com.obtevan.photodive.databinding.PopLayout4BindingImpl;
import com.obtevan.photodive.databinding.PopLayout5BindingImpl;
import com.obtevan.photodive.databinding.PopLayout6BindingImpl;
import com.obtevan.photodive.databinding.PopLayout7BindingImpl;
import com.obtevan.photodive.databinding.PopLayout8BindingImpl;
import com.obtevan.photodive.databinding.PopLayout9BindingImpl;
import com.obtevan.photodive.databinding.PopupWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here has exactly one binding class and exactly one accepted tag. A layout id
 * absent from the lookup makes both getDataBinder overloads return null instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". The values run from 1 to 35 with no
   * gaps, one per layout.
   */
  private static final int LAYOUT_ACTIVITYNEW = 1;

  private static final int LAYOUT_DIALOGBROWSER = 2;

  private static final int LAYOUT_DIALOGCONNECTSUCCESS = 3;

  private static final int LAYOUT_DIALOGMENUFILTER = 4;

  private static final int LAYOUT_DIALOGMENUSETTINGS = 5;

  private static final int LAYOUT_DIALOGMENUZOOM = 6;

  private static final int LAYOUT_DIALOGPOINTER = 7;

  private static final int LAYOUT_DIALOGPREVIEW = 8;

  private static final int LAYOUT_DIALOGSCAN = 9;

  private static final int LAYOUT_DIALOGUSERMANUAL = 10;

  private static final int LAYOUT_FRAGMENTKEYBOARDMENU = 11;

  private static final int LAYOUT_FRAGMENTSURFACE = 12;

  private static final int LAYOUT_ITEMWINDOWLIST = 13;

  private static final int LAYOUT_ITEMWINDOWSINGLE = 14;

  private static final int LAYOUT_LAYOUTBOTTOM = 15;

  private static final int LAYOUT_LAYOUTFILTERMENU = 16;

  /**
   * LAYOUT_LAYOUTFILTERZOOM (17) and LAYOUT_LAYOUTFILTERZOOM1 (18) are separate layouts with
   * separate keys, tags and binding classes.
   */
  private static final int LAYOUT_LAYOUTFILTERZOOM = 17;

  private static final int LAYOUT_LAYOUTFILTERZOOM1 = 18;

  private static final int LAYOUT_LAYOUTMAINKEYBOARD = 19;

  private static final int LAYOUT_LAYOUTMAINLEFT = 20;

  private static final int LAYOUT_LAYOUTMAINTOP = 21;

  private static final int LAYOUT_LAYOUTSETTINGSIMG = 22;

  private static final int LAYOUT_LAYOUTSETTINGSSYS = 23;

  private static final int LAYOUT_LAYOUTSETTINGSVIDEO = 24;

  /**
   * LAYOUT_POPLAYOUT10 sits between LAYOUT_POPLAYOUT1 and LAYOUT_POPLAYOUT2 because the values
   * follow the text order of the layout names, where "pop_layout_10" sorts before "pop_layout_2".
   * The lookup needs each value only to be unique and above zero.
   */
  private static final int LAYOUT_POPLAYOUT1 = 25;

  private static final int LAYOUT_POPLAYOUT10 = 26;

  private static final int LAYOUT_POPLAYOUT2 = 27;

  private static final int LAYOUT_POPLAYOUT3 = 28;

  private static final int LAYOUT_POPLAYOUT4 = 29;

  private static final int LAYOUT_POPLAYOUT5 = 30;

  private static final int LAYOUT_POPLAYOUT6 = 31;

  private static final int LAYOUT_POPLAYOUT7 = 32;

  private static final int LAYOUT_POPLAYOUT8 = 33;

  private static final int LAYOUT_POPLAYOUT9 = 34;

  /**
   * 35 is both the highest local id and the number of layouts, which matches the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_POPUPWINDOW = 35;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 35 holds
   * every entry put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once at class load, before any getDataBinder call can read it. A layout left out here
    // falls through to the null return even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new, LAYOUT_ACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser, LAYOUT_DIALOGBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_success, LAYOUT_DIALOGCONNECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_filter, LAYOUT_DIALOGMENUFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_settings, LAYOUT_DIALOGMENUSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_zoom, LAYOUT_DIALOGMENUZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pointer, LAYOUT_DIALOGPOINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preview, LAYOUT_DIALOGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan, LAYOUT_DIALOGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_manual, LAYOUT_DIALOGUSERMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyboard_menu, LAYOUT_FRAGMENTKEYBOARDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_surface, LAYOUT_FRAGMENTSURFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_window_list, LAYOUT_ITEMWINDOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_window_single, LAYOUT_ITEMWINDOWSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom, LAYOUT_LAYOUTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_menu, LAYOUT_LAYOUTFILTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_zoom, LAYOUT_LAYOUTFILTERZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_zoom_1, LAYOUT_LAYOUTFILTERZOOM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_keyboard, LAYOUT_LAYOUTMAINKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_left, LAYOUT_LAYOUTMAINLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_top, LAYOUT_LAYOUTMAINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_img, LAYOUT_LAYOUTSETTINGSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_sys, LAYOUT_LAYOUTSETTINGSSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_video, LAYOUT_LAYOUTSETTINGSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_1, LAYOUT_POPLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_10, LAYOUT_POPLAYOUT10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_2, LAYOUT_POPLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_3, LAYOUT_POPLAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_4, LAYOUT_POPLAYOUT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_5, LAYOUT_POPLAYOUT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_6, LAYOUT_POPLAYOUT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_7, LAYOUT_POPLAYOUT7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_8, LAYOUT_POPLAYOUT8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_layout_9, LAYOUT_POPLAYOUT9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window, LAYOUT_POPUPWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: a view inflated from R.layout.dialog_scan gives local id 9 and selects
    // LAYOUT_DIALOGSCAN. With the tag "layout-land/dialog_scan_0" it yields a new
    // DialogScanBindingImpl. Any layout id not put in the table gives 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids are 1 to 35, so "greater than zero" is exactly the test for "found in the table".
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The tag does not choose the case; it only has to equal
      // the single string that the chosen case accepts.
      final Object tag = view.getTag();
      // For every known layout, a null tag fails here with a RuntimeException before any case
      // runs. Unknown layouts never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only from the given component and view. Nothing is cached, so
      // every successful call returns a new instance.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEW: {
          // Calling equals on the literal works with any tag type: a non-String tag just fails the
          // comparison and reaches the IllegalArgumentException below, whose message includes the
          // tag's string form.
          if ("layout-land/activity_new_0".equals(tag)) {
            return new ActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSER: {
          if ("layout-land/dialog_browser_0".equals(tag)) {
            return new DialogBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTSUCCESS: {
          if ("layout-land/dialog_connect_success_0".equals(tag)) {
            return new DialogConnectSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUFILTER: {
          if ("layout-land/dialog_menu_filter_0".equals(tag)) {
            return new DialogMenuFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUSETTINGS: {
          if ("layout-land/dialog_menu_settings_0".equals(tag)) {
            return new DialogMenuSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENUZOOM: {
          if ("layout-land/dialog_menu_zoom_0".equals(tag)) {
            return new DialogMenuZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOINTER: {
          if ("layout-land/dialog_pointer_0".equals(tag)) {
            return new DialogPointerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pointer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEW: {
          if ("layout-land/dialog_preview_0".equals(tag)) {
            return new DialogPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCAN: {
          if ("layout-land/dialog_scan_0".equals(tag)) {
            return new DialogScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMANUAL: {
          if ("layout-land/dialog_user_manual_0".equals(tag)) {
            return new DialogUserManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYBOARDMENU: {
          if ("layout-land/fragment_keyboard_menu_0".equals(tag)) {
            return new FragmentKeyboardMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keyboard_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURFACE: {
          if ("layout-land/fragment_surface_0".equals(tag)) {
            return new FragmentSurfaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_surface is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWINDOWLIST: {
          if ("layout-land/item_window_list_0".equals(tag)) {
            return new ItemWindowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_window_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWINDOWSINGLE: {
          if ("layout-land/item_window_single_0".equals(tag)) {
            return new ItemWindowSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_window_single is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOM: {
          if ("layout-land/layout_bottom_0".equals(tag)) {
            return new LayoutBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERMENU: {
          if ("layout-land/layout_filter_menu_0".equals(tag)) {
            return new LayoutFilterMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERZOOM: {
          if ("layout-land/layout_filter_zoom_0".equals(tag)) {
            return new LayoutFilterZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERZOOM1: {
          // Unlike most cases, this one accepts only a tag with the "layout/" prefix. A
          // "layout-land/" tag for this layout is rejected with IllegalArgumentException.
          if ("layout/layout_filter_zoom_1_0".equals(tag)) {
            return new LayoutFilterZoom1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_zoom_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINKEYBOARD: {
          if ("layout-land/layout_main_keyboard_0".equals(tag)) {
            return new LayoutMainKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINLEFT: {
          // This is the second case that expects the "layout/" prefix; the same string appears as
          // a key in InnerLayoutIdLookup.
          if ("layout/layout_main_left_0".equals(tag)) {
            return new LayoutMainLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTOP: {
          if ("layout-land/layout_main_top_0".equals(tag)) {
            return new LayoutMainTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSIMG: {
          if ("layout-land/layout_settings_img_0".equals(tag)) {
            return new LayoutSettingsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSSYS: {
          if ("layout-land/layout_settings_sys_0".equals(tag)) {
            return new LayoutSettingsSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSVIDEO: {
          if ("layout-land/layout_settings_video_0".equals(tag)) {
            return new LayoutSettingsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_video is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT1: {
          if ("layout-land/pop_layout_1_0".equals(tag)) {
            return new PopLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT10: {
          if ("layout-land/pop_layout_10_0".equals(tag)) {
            return new PopLayout10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT2: {
          if ("layout-land/pop_layout_2_0".equals(tag)) {
            return new PopLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT3: {
          if ("layout-land/pop_layout_3_0".equals(tag)) {
            return new PopLayout3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT4: {
          if ("layout-land/pop_layout_4_0".equals(tag)) {
            return new PopLayout4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT5: {
          if ("layout-land/pop_layout_5_0".equals(tag)) {
            return new PopLayout5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT6: {
          if ("layout-land/pop_layout_6_0".equals(tag)) {
            return new PopLayout6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT7: {
          if ("layout-land/pop_layout_7_0".equals(tag)) {
            return new PopLayout7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT8: {
          if ("layout-land/pop_layout_8_0".equals(tag)) {
            return new PopLayout8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_8 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLAYOUT9: {
          if ("layout-land/pop_layout_9_0".equals(tag)) {
            return new PopLayout9BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_layout_9 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOW: {
          // This is the last local id, 35. Adding a layout takes four steps: a new constant, an
          // entry in INTERNAL_LAYOUT_ID_LOOKUP, a case here and a tag key in InnerLayoutIdLookup.
          if ("layout-land/popup_window_0".equals(tag)) {
            return new PopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each local id
    // from 1 to 35 has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: only views[0] supplies the tag, and the other array elements are never
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so an empty array never throws, even
    // for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table and the same rule that 0 means absent as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, a null tag on the first view still throws, as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout with a tagged first view, control also reaches
      // return null. No layout here yields a binding from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: for example, "layout-land/dialog_scan_0" maps back to
   * R.layout.dialog_scan.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched. An unknown tag also returns 0 below, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The key is compared with String.equals, so the prefix, spelling and case must match a stored
    // key exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a missing entry would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for ids 0 to 3; for example, 2 gives "showBorder". Any other id
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the one further mapper this mapper depends on: the base adapters mapper from the data
   * binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry added. A new mapper instance is built on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed id-to-name table read by convertBrIdToString. It is filled once at class load, and its
   * capacity of 4 equals the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys run from 0 to 3 with no gaps, so an id of 4 or more, or a negative id, finds no name.
      sKeys.put(0, "_all");
      sKeys.put(1, "mode");
      sKeys.put(2, "showBorder");
      sKeys.put(3, "st");
    }
  }

  /**
   * The inverse of the tag literals checked in getDataBinder. Each key must match its case's
   * literal character for character, or getLayoutId and getDataBinder would disagree about the
   * same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Keys are tags and values are R.layout ids. All 35 keys are distinct, so no put overwrites
      // an earlier one.
      sKeys.put("layout-land/activity_new_0", R.layout.activity_new);
      sKeys.put("layout-land/dialog_browser_0", R.layout.dialog_browser);
      sKeys.put("layout-land/dialog_connect_success_0", R.layout.dialog_connect_success);
      sKeys.put("layout-land/dialog_menu_filter_0", R.layout.dialog_menu_filter);
      sKeys.put("layout-land/dialog_menu_settings_0", R.layout.dialog_menu_settings);
      sKeys.put("layout-land/dialog_menu_zoom_0", R.layout.dialog_menu_zoom);
      sKeys.put("layout-land/dialog_pointer_0", R.layout.dialog_pointer);
      sKeys.put("layout-land/dialog_preview_0", R.layout.dialog_preview);
      sKeys.put("layout-land/dialog_scan_0", R.layout.dialog_scan);
      sKeys.put("layout-land/dialog_user_manual_0", R.layout.dialog_user_manual);
      sKeys.put("layout-land/fragment_keyboard_menu_0", R.layout.fragment_keyboard_menu);
      sKeys.put("layout-land/fragment_surface_0", R.layout.fragment_surface);
      sKeys.put("layout-land/item_window_list_0", R.layout.item_window_list);
      sKeys.put("layout-land/item_window_single_0", R.layout.item_window_single);
      sKeys.put("layout-land/layout_bottom_0", R.layout.layout_bottom);
      sKeys.put("layout-land/layout_filter_menu_0", R.layout.layout_filter_menu);
      sKeys.put("layout-land/layout_filter_zoom_0", R.layout.layout_filter_zoom);
      // One of the two "layout/" keys; it pairs with the layout_filter_zoom_1 case, as the key two
      // lines below pairs with layout_main_left.
      sKeys.put("layout/layout_filter_zoom_1_0", R.layout.layout_filter_zoom_1);
      sKeys.put("layout-land/layout_main_keyboard_0", R.layout.layout_main_keyboard);
      sKeys.put("layout/layout_main_left_0", R.layout.layout_main_left);
      sKeys.put("layout-land/layout_main_top_0", R.layout.layout_main_top);
      sKeys.put("layout-land/layout_settings_img_0", R.layout.layout_settings_img);
      sKeys.put("layout-land/layout_settings_sys_0", R.layout.layout_settings_sys);
      sKeys.put("layout-land/layout_settings_video_0", R.layout.layout_settings_video);
      sKeys.put("layout-land/pop_layout_1_0", R.layout.pop_layout_1);
      sKeys.put("layout-land/pop_layout_10_0", R.layout.pop_layout_10);
      sKeys.put("layout-land/pop_layout_2_0", R.layout.pop_layout_2);
      sKeys.put("layout-land/pop_layout_3_0", R.layout.pop_layout_3);
      sKeys.put("layout-land/pop_layout_4_0", R.layout.pop_layout_4);
      sKeys.put("layout-land/pop_layout_5_0", R.layout.pop_layout_5);
      sKeys.put("layout-land/pop_layout_6_0", R.layout.pop_layout_6);
      sKeys.put("layout-land/pop_layout_7_0", R.layout.pop_layout_7);
      sKeys.put("layout-land/pop_layout_8_0", R.layout.pop_layout_8);
      sKeys.put("layout-land/pop_layout_9_0", R.layout.pop_layout_9);
      sKeys.put("layout-land/popup_window_0", R.layout.popup_window);
    }
  }
}
