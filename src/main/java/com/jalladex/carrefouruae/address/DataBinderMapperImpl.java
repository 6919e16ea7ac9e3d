/*
 * Maps this module's layouts to their data binding classes for the Android data binding framework.
 * A layout resource id is first turned into a small index through layoutIds; getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding class. getLayoutId runs the other way, from a tag back to a layout id through
 * LayoutTagIds. convertBrIdToString turns a binding variable id into its name through BrIdNames,
 * and collectDependencies lists the mappers of other modules for the framework to consult as well.
 */
package com.jalladex.carrefouruae.address;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import address.databinding.AddressListBinding;
import address.databinding.AddressToolbarBindingImpl;
import address.databinding.ComposeAddressBindingImpl;
import address.databinding.AddressLoaderBinding;
import address.databinding.AddressOtpBindingImpl;
import address.databinding.AddressSelectionItemBinding;
import address.databinding.ChooseLocationBinding;
import address.databinding.LayoutProgressBarBindingImpl;
import address.databinding.MyAddressesDataBinding;
import address.databinding.MyClubCardBindingImpl;
import address.databinding.SelectableAddressLabelBindingImpl;
import address.databinding.SingleTextBindingImpl;
import address.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keyed by layout resource id; the value is an index that selects a case in getDataBinder. Zero
    * is never stored, because SparseIntArray.get returns 0 for a missing key and the callers treat
    * 0 as an unknown layout. The indices skip some numbers, such as 2, 5 and 6. The capacity of 21
    * is only an initial size, and 13 entries are put.
    */
   private static final SparseIntArray layoutIds = new SparseIntArray(21);

   static {
      layoutIds.put(R.layout.activity_address, 1);
      layoutIds.put(R.layout.activity_my_addresses, 3);
      layoutIds.put(R.layout.add_address_form, 4);
      layoutIds.put(R.layout.address_toolbar, 7);
      layoutIds.put(R.layout.address_phone_verification, 8);
      layoutIds.put(R.layout.bottom_sheet_address_component, 9);
      layoutIds.put(R.layout.choose_location_toolbar, 10);
      layoutIds.put(R.layout.city_spinner_row_item, 11);
      layoutIds.put(R.layout.fragment_choose_location, 14);
      layoutIds.put(R.layout.fragment_select_address_bottom_sheet, 15);
      layoutIds.put(R.layout.item_existing_address, 17);
      layoutIds.put(R.layout.fendabex_card_dialog_layout, 20);
      layoutIds.put(R.layout.view_selectable_address_label, 21);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Each call builds new mapper instances: the base adapters mapper from the data binding
      // library, followed by the mappers of four other modules.
      ArrayList<DataBinderMapper> list = new ArrayList<>(5);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
      list.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
      list.add(new com.jalladex.carrefouruae.titaniumfeatures.DataBinderMapperImpl());
      list.add(new com.cysanex.base.DataBinderMapperImpl());
      return list;
   }

   @Override
   public String convertBrIdToString(int id) {
      // SparseArray.get returns null for an id not put in BrIdNames, so a negative id or one above
      // 22 gives null. For example, id 22 gives "viewModel".
      return BrIdNames.namesById.get(id);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Example: R.layout.city_spinner_row_item yields 11, so case 11 is taken. For a layout not
      // in the table, get returns 0, and the outer else returns null without touching the view.
      int index = layoutIds.get(layoutId);
      if (index > 0) {
         Object tag = view.getTag();
         // For a known layout, a root view without a tag is a hard error rather than a null
         // result, because the tag is what the switch below matches against.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Each case accepts only the exact tag string for its layout, with suffix _0. Any
            // other tag, including another known layout's tag, throws IllegalArgumentException
            // naming the layout and the received tag. Case order does not matter, because every
            // case ends in a return or a throw.
            switch (index) {
               case 20:
                  if ("layout/fendabex_card_dialog_layout_0".equals(tag)) {
                     return new MyClubCardBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for fendabex_card_dialog_layout is invalid. Received: " + tag);
               case 21:
                  if ("layout/view_selectable_address_label_0".equals(tag)) {
                     return new SelectableAddressLabelBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for view_selectable_address_label is invalid. Received: " + tag);
               // Reached only for an index with no case. Every index put in layoutIds has one, so
               // this applies only if the table gains an entry without a matching case.
               default:
                  return null;
               case 1:
                  if ("layout/activity_address_0".equals(tag)) {
                     return new AddressLoaderBinding(component, view);
                  }

                  throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
               case 3:
                  if ("layout/activity_my_addresses_0".equals(tag)) {
                     return new MyAddressesDataBinding(component, view);
                  }

                  throw new IllegalArgumentException("The tag for activity_my_addresses is invalid. Received: " + tag);
               case 9:
                  if ("layout/bottom_sheet_address_component_0".equals(tag)) {
                     return new LayoutProgressBarBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for bottom_sheet_address_component is invalid. Received: " + tag);
               case 10:
                  if ("layout/choose_location_toolbar_0".equals(tag)) {
                     return new ToolbarBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for choose_location_toolbar is invalid. Received: " + tag);
               case 11:
                  if ("layout/city_spinner_row_item_0".equals(tag)) {
                     return new SingleTextBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for city_spinner_row_item is invalid. Received: " + tag);
               case 14:
                  if ("layout/fragment_choose_location_0".equals(tag)) {
                     return new ChooseLocationBinding(component, view);
                  }

                  throw new IllegalArgumentException("The tag for fragment_choose_location is invalid. Received: " + tag);
               case 15:
                  if ("layout/fragment_select_address_bottom_sheet_0".equals(tag)) {
                     return new AddressListBinding(component, view);
                  }

                  throw new IllegalArgumentException("The tag for fragment_select_address_bottom_sheet is invalid. Received: " + tag);
               case 17:
                  if ("layout/item_existing_address_0".equals(tag)) {
                     return new AddressSelectionItemBinding(component, view);
                  }

                  throw new IllegalArgumentException("The tag for item_existing_address is invalid. Received: " + tag);
               case 4:
                  if ("layout/add_address_form_0".equals(tag)) {
                     return new ComposeAddressBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for add_address_form is invalid. Received: " + tag);
               case 7:
                  if ("layout/address_toolbar_0".equals(tag)) {
                     return new AddressToolbarBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for address_toolbar is invalid. Received: " + tag);
               case 8:
                  if ("layout/address_phone_verification_0".equals(tag)) {
                     return new AddressOtpBindingImpl(component, view);
                  }

                  throw new IllegalArgumentException("The tag for address_phone_verification is invalid. Received: " + tag);
            }
         }
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // For a view array, only the first view's tag is checked. The method throws when a known
      // layout's first view has no tag, and returns null in every other case, including a null or
      // empty array and an unknown layout.
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag returns 0 before the map is consulted.
      if (tag == null) {
         return 0;
      } else {
         // The map holds boxed Integers, and the null check avoids unboxing a missing entry. For
         // example, "layout/address_toolbar_0" gives R.layout.address_toolbar, while an unlisted
         // tag gives 0.
         Integer id = LayoutTagIds.idsByTag.get(tag);
         return id != null ? id : 0;
      }
   }

   private static class BrIdNames {
      /**
       * Variable ids run without gaps from 0 to 22, so the capacity of 23 fits them all; id 0 is
       * "_all".
       */
      static final SparseArray<String> namesById = new SparseArray<>(23);

      static {
         namesById.put(0, "_all");
         namesById.put(1, "alertdailog");
         namesById.put(2, "country");
         namesById.put(3, "currency");
         namesById.put(4, "datePickerDialog");
         namesById.put(5, "isCarrefourNowJourneySupported");
         namesById.put(6, "isViewDontReplace");
         namesById.put(7, "msg");
         namesById.put(8, "negativemsg");
         namesById.put(9, "noSimilarProducts");
         namesById.put(10, "onItemSelected");
         namesById.put(11, "openedFromAddToCart");
         namesById.put(12, "outOfStock");
         namesById.put(13, "positivemsg");
         namesById.put(14, "productName");
         namesById.put(15, "productTotalPrice");
         namesById.put(16, "quantity");
         namesById.put(17, "selected");
         namesById.put(18, "substituteProducts");
         namesById.put(19, "substituteTitle");
         namesById.put(20, "titleMsg");
         namesById.put(21, "unitPrice");
         namesById.put(22, "viewModel");
      }
   }

   private static class LayoutTagIds {
      /**
       * Mirrors the tag checks in getDataBinder: each of the 13 tags here is the string that one
       * switch case accepts. Adding a layout means updating this map, layoutIds and the switch
       * together.
       */
      static final HashMap<String, Integer> idsByTag = new HashMap<>(21);

      static {
         idsByTag.put("layout/activity_address_0", R.layout.activity_address);
         idsByTag.put("layout/activity_my_addresses_0", R.layout.activity_my_addresses);
         idsByTag.put("layout/add_address_form_0", R.layout.add_address_form);
         idsByTag.put("layout/address_toolbar_0", R.layout.address_toolbar);
         idsByTag.put("layout/address_phone_verification_0", R.layout.address_phone_verification);
         idsByTag.put("layout/bottom_sheet_address_component_0", R.layout.bottom_sheet_address_component);
         idsByTag.put("layout/choose_location_toolbar_0", R.layout.choose_location_toolbar);
         idsByTag.put("layout/city_spinner_row_item_0", R.layout.city_spinner_row_item);
         idsByTag.put("layout/fragment_choose_location_0", R.layout.fragment_choose_location);
         idsByTag.put("layout/fragment_select_address_bottom_sheet_0", R.layout.fragment_select_address_bottom_sheet);
         idsByTag.put("layout/item_existing_address_0", R.layout.item_existing_address);
         idsByTag.put("layout/fendabex_card_dialog_layout_0", R.layout.fendabex_card_dialog_layout);
         idsByTag.put("layout/view_selectable_address_label_0", R.layout.view_selectable_address_label);
      }
   }
}
