/*
 * Maps 21 Android layout resource ids and root-view tags to their binding classes. getDataBinder
 * turns a resource id into a local case number from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP,
 * then requires the view's tag to equal that layout's "layout/<name>_0" string before it builds
 * the binding. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric variable id into its name through
 * InnerBrLookup. The local table, the switch and InnerLayoutIdLookup must list the same layouts:
 * one missing from the first two makes getDataBinder return null, and one missing from the last
 * makes getLayoutId return 0. collectDependencies gives the framework one further mapper to
 * consult.
 */
package com.ixdano.mzm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;
import com.ixdano.mzm.databinding.DialogBottomJujiBindingImpl;
import com.ixdano.mzm.databinding.DialogBottomSpeedBindingImpl;
import com.ixdano.mzm.databinding.MvMediaControlerPhoneBindingImpl;
import com.ixdano.mzm.databinding.MvMediaPlayTopBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivityHistoryCollectBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivityMainBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivityMsgBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivityMsgDetailBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivitySearchBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivitySettingsBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivitySplashBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivityVideoDetailPlayBindingImpl;
import com.ixdano.mzm.databinding.PhoneActivityWebBindingImpl;
import com.ixdano.mzm.databinding.PhoneFragmentMainBindingImpl;
import com.ixdano.mzm.databinding.PhoneFragmentMainRecBindingImpl;
import com.ixdano.mzm.databinding.PhoneFragmentMainTypeBindingImpl;
import com.ixdano.mzm.databinding.PhoneFragmentMineBindingImpl;
import com.ixdano.mzm.databinding.PopupWindowJujiBindingImpl;
import com.ixdano.mzm.databinding.PopupWindowScaleBindingImpl;
import com.ixdano.mzm.databinding.PopupWindowSkipBindingImpl;
import com.ixdano.mzm.databinding.PopupWindowSpeedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables filled once when each class is first
 * initialized, so instances can be shared freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each resource id to a dense case number from 1 to 21 so getDataBinder can switch on small
   * constants. Case numbers start at 1 because a missing key reads back as 0. The capacity of 21
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each case number here must match the switch case that builds the same layout's binding.
    // Renumbering one side only would build the wrong binding class or throw on a valid tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_juji, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_speed, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mv_media_controler_phone, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mv_media_play_top, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_history_collect, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_main, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_msg, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_msg_detail, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_search, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_settings, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_splash, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_video_detail_play, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_activity_web, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_fragment_main, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_fragment_main_rec, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_fragment_main_type, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_fragment_mine, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_juji, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_scale, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_skip, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_speed, 21);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of the 21 known layouts. It throws when the layout is known but the root view carries no tag
   * or a tag that does not match the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown resource id yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skips the tag check for unknown ids, so an untagged view of some other layout still gets
    // null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is compared with equals against a String below, so a non-String tag with the same
      // text still fails the match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A case number put in the table without a matching case falls
      // out of the switch and reaches the null return.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. For example, R.layout.phone_activity_web looks up as
        // 13, and a tag of "layout/phone_activity_web_0" produces a PhoneActivityWebBindingImpl.
        // Any other tag, such as one for a different layout, throws and names both the layout and
        // the tag received.
        case  1: {
          if ("layout/dialog_bottom_juji_0".equals(tag)) {
            return new DialogBottomJujiBindingImpl(component, view);
          }
          // A known layout with the wrong tag is treated as an error, not as an unknown layout, so
          // it does not quietly return null.
          throw new IllegalArgumentException("The tag for dialog_bottom_juji is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_bottom_speed_0".equals(tag)) {
            return new DialogBottomSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_speed is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/mv_media_controler_phone_0".equals(tag)) {
            return new MvMediaControlerPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_media_controler_phone is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/mv_media_play_top_0".equals(tag)) {
            return new MvMediaPlayTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_media_play_top is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/phone_activity_history_collect_0".equals(tag)) {
            return new PhoneActivityHistoryCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_history_collect is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/phone_activity_main_0".equals(tag)) {
            return new PhoneActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_main is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/phone_activity_msg_0".equals(tag)) {
            return new PhoneActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_msg is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/phone_activity_msg_detail_0".equals(tag)) {
            return new PhoneActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_msg_detail is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/phone_activity_search_0".equals(tag)) {
            return new PhoneActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_search is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/phone_activity_settings_0".equals(tag)) {
            return new PhoneActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_settings is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/phone_activity_splash_0".equals(tag)) {
            return new PhoneActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_splash is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/phone_activity_video_detail_play_0".equals(tag)) {
            return new PhoneActivityVideoDetailPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_video_detail_play is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/phone_activity_web_0".equals(tag)) {
            return new PhoneActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_activity_web is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/phone_fragment_main_0".equals(tag)) {
            return new PhoneFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_fragment_main is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/phone_fragment_main_rec_0".equals(tag)) {
            return new PhoneFragmentMainRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_fragment_main_rec is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/phone_fragment_main_type_0".equals(tag)) {
            return new PhoneFragmentMainTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_fragment_main_type is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/phone_fragment_mine_0".equals(tag)) {
            return new PhoneFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_fragment_mine is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/popup_window_juji_0".equals(tag)) {
            return new PopupWindowJujiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_juji is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/popup_window_scale_0".equals(tag)) {
            return new PopupWindowScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_scale is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/popup_window_skip_0".equals(tag)) {
            return new PopupWindowSkipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_skip is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/popup_window_speed_0".equals(tag)) {
            return new PopupWindowSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_speed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from the local table, or for case numbers the switch
    // does not handle.
    return null;
  }

  /**
   * Multi-view variant, used when a layout inflates more than one root view. It validates the
   * first view's tag for known layouts but constructs no binding, so each path ends in null or an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout resource id. For example,
   * "layout/popup_window_skip_0" yields R.layout.popup_window_skip.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, which also keeps null out of the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0, the same "not found" value that
    // getDataBinder checks for.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Translates a numeric variable id into its name; only id 0 is registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 yields null and is
    // not mapped to a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the androidx base-adapters mapper, which the data binding
   * framework also consults alongside this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is built only on first use, when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 names "_all", the only variable entry this mapper knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder for the tag-to-resource-id table; it is initialized on the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for its 21 entries. Its keys are the same tag strings that getDataBinder compares
     * against, so changing a string in only one place breaks the round trip between the two
     * methods.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every tag follows "layout/<layout name>_0", and each value is the resource id of that same
      // layout.
      sKeys.put("layout/dialog_bottom_juji_0", R.layout.dialog_bottom_juji);
      sKeys.put("layout/dialog_bottom_speed_0", R.layout.dialog_bottom_speed);
      sKeys.put("layout/mv_media_controler_phone_0", R.layout.mv_media_controler_phone);
      sKeys.put("layout/mv_media_play_top_0", R.layout.mv_media_play_top);
      sKeys.put("layout/phone_activity_history_collect_0", R.layout.phone_activity_history_collect);
      sKeys.put("layout/phone_activity_main_0", R.layout.phone_activity_main);
      sKeys.put("layout/phone_activity_msg_0", R.layout.phone_activity_msg);
      sKeys.put("layout/phone_activity_msg_detail_0", R.layout.phone_activity_msg_detail);
      sKeys.put("layout/phone_activity_search_0", R.layout.phone_activity_search);
      sKeys.put("layout/phone_activity_settings_0", R.layout.phone_activity_settings);
      sKeys.put("layout/phone_activity_splash_0", R.layout.phone_activity_splash);
      sKeys.put("layout/phone_activity_video_detail_play_0", R.layout.phone_activity_video_detail_play);
      sKeys.put("layout/phone_activity_web_0", R.layout.phone_activity_web);
      sKeys.put("layout/phone_fragment_main_0", R.layout.phone_fragment_main);
      sKeys.put("layout/phone_fragment_main_rec_0", R.layout.phone_fragment_main_rec);
      sKeys.put("layout/phone_fragment_main_type_0", R.layout.phone_fragment_main_type);
      sKeys.put("layout/phone_fragment_mine_0", R.layout.phone_fragment_mine);
      sKeys.put("layout/popup_window_juji_0", R.layout.popup_window_juji);
      sKeys.put("layout/popup_window_scale_0", R.layout.popup_window_scale);
      sKeys.put("layout/popup_window_skip_0", R.layout.popup_window_skip);
      sKeys.put("layout/popup_window_speed_0", R.layout.popup_window_speed);
    }
  }
}
