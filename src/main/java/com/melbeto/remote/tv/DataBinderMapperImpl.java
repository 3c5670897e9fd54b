/*
 * Resolves a data binding class for an inflated layout. getDataBinder turns the layout resource id
 * into a small local number through layoutIds, checks the root view's tag against the tag expected
 * for that layout, and constructs the matching binding. getLayoutId goes the other way, from a
 * root tag to a layout id, by reflection on R.layout limited to the same table.
 * collectDependencies names one further mapper from the data binding library, and
 * convertBrIdToString answers only for id 0. layoutIds is filled once in the static initializer
 * and only read afterwards.
 */
package com.melbeto.remote.tv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.DeviceItemBindingImpl;
import app.databinding.DialogLoadingBindingImpl;
import app.databinding.DialogPurchaseSuccessBindingImpl;
import app.databinding.DialogRateBindingImpl;
import app.databinding.DialogSyncTvBindingImpl;
import app.databinding.DialogUpdateAppBindingImpl;
import app.databinding.DisconnectDialogBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.FragmentAppBindingImpl;
import app.databinding.FragmentLanguageBindingImpl;
import app.databinding.FragmentPremiumBindingImpl;
import app.databinding.ItemAppBindingImpl;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.SearchDeviceFragmentBinding;
import app.databinding.NativeAdItemBindingImpl;
import app.databinding.PinCodeDialogBindingImpl;
import app.databinding.PutTextDialogBindingImpl;
import app.databinding.RemoteFragmentBinding;
import app.databinding.RemoteTypeDirectionBindingImpl;
import app.databinding.RemoteTypeNumberBindingImpl;
import app.databinding.SearchDeviceBindingImpl;
import app.databinding.SettingFragmentBinding;
import app.databinding.ShimmerNative300LayoutBindingImpl;
import app.databinding.SwitchTypeLayoutBindingImpl;
import app.databinding.SyncFragmentBinding;
import app.databinding.TutorialActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local numbers 1 to 28 used as switch cases.
   * SparseIntArray.get returns 0 for an absent key, which is why no layout is given 0. The
   * capacity 28 equals the number of entries put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(28);

  static {
    // Local numbers follow the alphabetical order of the layout names. Each must equal the case in
    // getDataBinder that builds that layout's binding; a mismatch either builds the wrong class or
    // throws on the tag check.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_splash, 2);
    layoutIds.put(R.layout.activity_tutorial, 3);
    layoutIds.put(R.layout.dialog_disconnect, 4);
    layoutIds.put(R.layout.dialog_exit_app, 5);
    layoutIds.put(R.layout.dialog_loading, 6);
    layoutIds.put(R.layout.dialog_pin_code, 7);
    layoutIds.put(R.layout.dialog_purchase_success, 8);
    layoutIds.put(R.layout.dialog_put_text, 9);
    layoutIds.put(R.layout.dialog_rate, 10);
    layoutIds.put(R.layout.dialog_sync_tv, 11);
    layoutIds.put(R.layout.dialog_update_app, 12);
    layoutIds.put(R.layout.fragment_app, 13);
    layoutIds.put(R.layout.fragment_language, 14);
    layoutIds.put(R.layout.fragment_premium, 15);
    layoutIds.put(R.layout.fragment_remote, 16);
    layoutIds.put(R.layout.fragment_search_device, 17);
    layoutIds.put(R.layout.fragment_setting, 18);
    layoutIds.put(R.layout.fragment_sync, 19);
    layoutIds.put(R.layout.item_app, 20);
    layoutIds.put(R.layout.item_device, 21);
    layoutIds.put(R.layout.item_language, 22);
    layoutIds.put(R.layout.item_native_ad, 23);
    layoutIds.put(R.layout.remote_type_direction_layout, 24);
    layoutIds.put(R.layout.remote_type_number_layout, 25);
    layoutIds.put(R.layout.search_device_layout, 26);
    layoutIds.put(R.layout.shimmer_native_300_layout, 27);
    layoutIds.put(R.layout.switch_type_layout, 28);
  }

  @Override
  public List<DataBinderMapper> collectDependencies( ) {
    // Sized for its single element, the mapper from the data binding library's base adapters
    // package. It is written fully qualified because it shares this class's simple name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout id is not in the table. For a known layout, a null tag throws
   * RuntimeException, and a tag other than the expected one throws IllegalArgumentException naming
   * the layout and the tag received. The expected tag yields a new binding built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, activity_main's id maps to 1, while an id not put in the table maps to 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is checked, and it is compared with equals, so a tag that is not
      // a String never matches.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is layout/ followed by the layout name and _0; any other tag,
          // including one with a different suffix, reaches the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name. activity_tutorial builds
        // TutorialActivityBinding, with the words reordered and no Impl suffix. dialog_disconnect,
        // dialog_exit_app, fragment_remote, fragment_search_device, fragment_setting and
        // fragment_sync likewise build classes without Impl.
        case  3: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new TutorialActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_disconnect_0".equals(tag)) {
            return new DisconnectDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disconnect is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new ExitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // Here too the class reorders the layout's words, PinCodeDialogBindingImpl for
        // dialog_pin_code. dialog_put_text, item_device, item_language and item_native_ad below do
        // the same.
        case  7: {
          if ("layout/dialog_pin_code_0".equals(tag)) {
            return new PinCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin_code is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_purchase_success_0".equals(tag)) {
            return new DialogPurchaseSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_success is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_put_text_0".equals(tag)) {
            return new PutTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_put_text is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_sync_tv_0".equals(tag)) {
            return new DialogSyncTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_tv is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_app_0".equals(tag)) {
            return new FragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_remote_0".equals(tag)) {
            return new RemoteFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_search_device_0".equals(tag)) {
            return new SearchDeviceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_sync_0".equals(tag)) {
            return new SyncFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_device_0".equals(tag)) {
            return new DeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_native_ad_0".equals(tag)) {
            return new NativeAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/remote_type_direction_layout_0".equals(tag)) {
            return new RemoteTypeDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_type_direction_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/remote_type_number_layout_0".equals(tag)) {
            return new RemoteTypeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_type_number_layout is invalid. Received: " + tag);
        }
        // search_device_layout builds SearchDeviceBindingImpl, a different class from the
        // SearchDeviceFragmentBinding built for fragment_search_device in case 17.
        case  26: {
          if ("layout/search_device_layout_0".equals(tag)) {
            return new SearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_device_layout is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/shimmer_native_300_layout_0".equals(tag)) {
            return new ShimmerNative300LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_300_layout is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/switch_type_layout_0".equals(tag)) {
            return new SwitchTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_type_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for layoutId, since every case from 1 to 28 either
    // returns or throws.
    return null;
  }

  /**
   * Takes several root views. It returns null on every path, after the same null-tag check as the
   * single-view overload when the layout is in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read, so no index error arises.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A root tag "layout/<name>_0" names its layout; 0 when it is not one of the layouts above.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring drops the 7 characters of layout/ and the trailing _0, so layout/item_app_0
      // becomes item_app. That field's static int is then read from R.layout by reflection, with
      // null as the receiver because the field is static.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but was never put in the table still yields 0, so only the
      // 28 mapped layouts produce an id.
      return layoutIds.indexOfKey(id) >= 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Any id other than 0 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables; BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }
}
