/*
 * Connects this module's layouts to their binding classes for the AndroidX data binding library,
 * and connects binding ids to their names. A layout id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root
 * view's tag and builds the matching binding. getLayoutId runs the other way, from a tag string
 * back to the layout id, and convertBrIdToString turns a BR number into its name. Layouts not
 * listed here give null or 0, and collectDependencies returns two further mappers. All tables are
 * static and are filled once, when their class is first used.
 */
package com.lormetia.escan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.databinding.DialogBankDetailsBindingImpl;
import com.lormetia.escan.databinding.DialogFiltersBindingImpl;
import com.lormetia.escan.databinding.DialogPlanDetailsBindingImpl;
import com.lormetia.escan.databinding.DialogStoreDetailsBindingImpl;
import com.lormetia.escan.databinding.DialogStoresBindingImpl;
import com.lormetia.escan.databinding.DialogTransactionDetailsBindingImpl;
import com.lormetia.escan.databinding.FragmentAddBasicInfoBindingImpl;
import com.lormetia.escan.databinding.FragmentAddPropertyDetailsBindingImpl;
import com.lormetia.escan.databinding.FragmentAddPropertyImagesBindingImpl;
import com.lormetia.escan.databinding.FragmentProfileBindingImpl;
import com.lormetia.escan.databinding.FragmentSupportBindingImpl;
import com.lormetia.escan.databinding.FragmentVoucherDetailsBindingImpl;
import com.lormetia.escan.databinding.ItemAmenitiesBindingImpl;
import com.lormetia.escan.databinding.ItemBankBindingImpl;
import com.lormetia.escan.databinding.ItemCategoryBindingImpl;
import com.lormetia.escan.databinding.ItemDealVouchersBindingImpl;
import com.lormetia.escan.databinding.ItemFaqBindingImpl;
import com.lormetia.escan.databinding.ItemHomeListBindingImpl;
import com.lormetia.escan.databinding.ItemHomeRibbonBindingImpl;
import com.lormetia.escan.databinding.ItemMessageReceivedBindingImpl;
import com.lormetia.escan.databinding.ItemMessageSentBindingImpl;
import com.lormetia.escan.databinding.ItemMessagesBindingImpl;
import com.lormetia.escan.databinding.ItemMyPropertiesBindingImpl;
import com.lormetia.escan.databinding.ItemNotificationsBindingImpl;
import com.lormetia.escan.databinding.ItemPaymentMethodBindingImpl;
import com.lormetia.escan.databinding.ItemPlanBindingImpl;
import com.lormetia.escan.databinding.ItemRelatedPropertiesBindingImpl;
import com.lormetia.escan.databinding.ItemStoreBindingImpl;
import com.lormetia.escan.databinding.ItemUnclimedVoucherBindingImpl;
import com.lormetia.escan.databinding.ItemUnitTypeBindingImpl;
import com.lormetia.escan.databinding.ItemVouchersBindingImpl;
import com.lormetia.escan.databinding.ItemWalletTransactionsBindingImpl;
import com.lormetia.escan.databinding.ItemWishlistBindingImpl;
import com.lormetia.escan.databinding.PropertyDetailsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance holds no state of its own because every table is static, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts. Each is above zero, because INTERNAL_LAYOUT_ID_LOOKUP.get
   * returns zero for an unknown layout id and getDataBinder reads zero as not handled here. The
   * numbers 1 to 34 follow the layout file names in sorted order, not the order of these fields.
   */
  private static final int LAYOUT_DIALOGBANKDETAILS = 1;

  private static final int LAYOUT_DIALOGFILTERS = 2;

  private static final int LAYOUT_DIALOGPLANDETAILS = 3;

  private static final int LAYOUT_DIALOGSTOREDETAILS = 4;

  private static final int LAYOUT_DIALOGSTORES = 5;

  private static final int LAYOUT_DIALOGTRANSACTIONDETAILS = 6;

  private static final int LAYOUT_FRAGMENTADDBASICINFO = 7;

  private static final int LAYOUT_FRAGMENTADDPROPERTYDETAILS = 8;

  private static final int LAYOUT_FRAGMENTADDPROPERTYIMAGES = 9;

  private static final int LAYOUT_FRAGMENTPROFILE = 10;

  private static final int LAYOUT_FRAGMENTSUPPORT = 11;

  private static final int LAYOUT_FRAGMENTVOUCHERDETAILS = 12;

  /**
   * The gap at 13 belongs to LAYOUT_ITEMUNCLIMEDVOUCHER further down. Its layout name
   * item__unclimed_voucher has a double underscore, and '_' sorts before 'a', so that name comes
   * before item_amenities and takes 13.
   */
  private static final int LAYOUT_ITEMAMENITIES = 14;

  private static final int LAYOUT_ITEMBANK = 15;

  private static final int LAYOUT_ITEMCATEGORY = 16;

  private static final int LAYOUT_ITEMDEALVOUCHERS = 17;

  private static final int LAYOUT_ITEMFAQ = 18;

  private static final int LAYOUT_ITEMHOMELIST = 19;

  private static final int LAYOUT_ITEMHOMERIBBON = 20;

  private static final int LAYOUT_ITEMMESSAGERECEIVED = 21;

  /**
   * Numbered 23, after LAYOUT_ITEMMESSAGESENT's 22, because item_message_sent sorts before
   * item_messages: at the first differing character '_' sorts before 's'.
   */
  private static final int LAYOUT_ITEMMESSAGES = 23;

  /**
   * Declared after LAYOUT_ITEMMESSAGES but numbered 22; the value decides the switch case, not the
   * order in which the fields are declared.
   */
  private static final int LAYOUT_ITEMMESSAGESENT = 22;

  private static final int LAYOUT_ITEMMYPROPERTIES = 24;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 25;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 26;

  private static final int LAYOUT_ITEMPLAN = 27;

  private static final int LAYOUT_ITEMRELATEDPROPERTIES = 28;

  private static final int LAYOUT_ITEMSTORE = 29;

  /**
   * Must differ from every other LAYOUT_ value, because getDataBinder uses these values as case
   * labels and two equal labels would not compile.
   */
  private static final int LAYOUT_ITEMUNCLIMEDVOUCHER = 13;

  private static final int LAYOUT_ITEMUNITTYPE = 30;

  private static final int LAYOUT_ITEMVOUCHERS = 31;

  private static final int LAYOUT_ITEMWALLETTRANSACTIONS = 32;

  private static final int LAYOUT_ITEMWISHLIST = 33;

  /**
   * 34 is both the highest local number and the count of layouts, which is why both lookup tables
   * are created with size 34.
   */
  private static final int LAYOUT_PROPERTYDETAILSFRAGMENT = 34;

  /**
   * Keyed by the R.layout id and holding the local number. SparseIntArray.get(key) returns 0 when
   * the key is absent, so any layout not put here reads as 0. The initial capacity of 34 matches
   * the 34 puts below, so the backing arrays need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once, when the class is initialized and before any method can read the table. Every
    // LAYOUT_ constant gets exactly one entry, so every case in getDataBinder can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.dialog_bank_details, LAYOUT_DIALOGBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.dialog_filters, LAYOUT_DIALOGFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.dialog_plan_details, LAYOUT_DIALOGPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.dialog_store_details, LAYOUT_DIALOGSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.dialog_stores, LAYOUT_DIALOGSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.dialog_transaction_details, LAYOUT_DIALOGTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.fragment_add_basic_info, LAYOUT_FRAGMENTADDBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.fragment_add_property_details, LAYOUT_FRAGMENTADDPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.fragment_add_property_images, LAYOUT_FRAGMENTADDPROPERTYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.fragment_voucher_details, LAYOUT_FRAGMENTVOUCHERDETAILS);
    // Entered in name order like the rest, so it sits here between fragment_voucher_details and
    // item_amenities even though its field is declared near the end.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item__unclimed_voucher, LAYOUT_ITEMUNCLIMEDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_amenities, LAYOUT_ITEMAMENITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_bank, LAYOUT_ITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_deal_vouchers, LAYOUT_ITEMDEALVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_home_list, LAYOUT_ITEMHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_home_ribbon, LAYOUT_ITEMHOMERIBBON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_message_received, LAYOUT_ITEMMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_message_sent, LAYOUT_ITEMMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_messages, LAYOUT_ITEMMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_my_properties, LAYOUT_ITEMMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_plan, LAYOUT_ITEMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_related_properties, LAYOUT_ITEMRELATEDPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_unit_type, LAYOUT_ITEMUNITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_vouchers, LAYOUT_ITEMVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_wallet_transactions, LAYOUT_ITEMWALLETTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.item_wishlist, LAYOUT_ITEMWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormetia.escan.R.layout.property_details_fragment, LAYOUT_PROPERTYDETAILSFRAGMENT);
  }

  /**
   * Looks up layoutId; for a layout of this module it returns a new binding for view, and for any
   * other layout it returns null without reading the view. For a known layout the view must carry
   * a tag. A null tag throws RuntimeException, and any tag other than the exact string
   * layout/<name>_0 throws IllegalArgumentException naming the layout and the tag received.
   * Example: R.layout.item_bank maps to 15, the switch picks LAYOUT_ITEMBANK, and the tag
   * layout/item_bank_0 yields a new ItemBankBindingImpl, while layout/item_bank_1 throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means layoutId has no entry in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so an unknown layout returns null even when the view
    // has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The missing tag is checked before the switch, so every known layout fails the same way.
      if(tag == null) {
        // Thrown as a plain RuntimeException rather than IllegalArgumentException, so code that
        // catches only the latter will not catch this.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a fixed string literal with the tag as argument. A tag that is
      // not a String is therefore simply unequal and throws IllegalArgumentException, with no cast
      // failure.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBANKDETAILS: {
          // Only the _0 variant is accepted. This string is the same key that getLayoutId maps
          // back to R.layout.dialog_bank_details.
          if ("layout/dialog_bank_details_0".equals(tag)) {
            // Every call builds a new binding object; nothing is cached here.
            return new DialogBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERS: {
          if ("layout/dialog_filters_0".equals(tag)) {
            return new DialogFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANDETAILS: {
          if ("layout/dialog_plan_details_0".equals(tag)) {
            return new DialogPlanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOREDETAILS: {
          if ("layout/dialog_store_details_0".equals(tag)) {
            return new DialogStoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORES: {
          if ("layout/dialog_stores_0".equals(tag)) {
            return new DialogStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSACTIONDETAILS: {
          if ("layout/dialog_transaction_details_0".equals(tag)) {
            return new DialogTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBASICINFO: {
          if ("layout/fragment_add_basic_info_0".equals(tag)) {
            return new FragmentAddBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROPERTYDETAILS: {
          if ("layout/fragment_add_property_details_0".equals(tag)) {
            return new FragmentAddPropertyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_property_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROPERTYIMAGES: {
          if ("layout/fragment_add_property_images_0".equals(tag)) {
            return new FragmentAddPropertyImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_property_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERDETAILS: {
          if ("layout/fragment_voucher_details_0".equals(tag)) {
            return new FragmentVoucherDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_details is invalid. Received: " + tag);
        }
        // Case for local number 13. Its tag keeps the layout name's double underscore, so
        // layout/item_unclimed_voucher_0, with a single underscore, would throw.
        case  LAYOUT_ITEMUNCLIMEDVOUCHER: {
          if ("layout/item__unclimed_voucher_0".equals(tag)) {
            return new ItemUnclimedVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item__unclimed_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMENITIES: {
          if ("layout/item_amenities_0".equals(tag)) {
            return new ItemAmenitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amenities is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANK: {
          if ("layout/item_bank_0".equals(tag)) {
            return new ItemBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALVOUCHERS: {
          if ("layout/item_deal_vouchers_0".equals(tag)) {
            return new ItemDealVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIST: {
          if ("layout/item_home_list_0".equals(tag)) {
            return new ItemHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERIBBON: {
          if ("layout/item_home_ribbon_0".equals(tag)) {
            return new ItemHomeRibbonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ribbon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGERECEIVED: {
          if ("layout/item_message_received_0".equals(tag)) {
            return new ItemMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
        }
        // Case 22 comes before case 23 below; the labels follow the numbers, not the order in
        // which the fields are declared.
        case  LAYOUT_ITEMMESSAGESENT: {
          if ("layout/item_message_sent_0".equals(tag)) {
            return new ItemMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGES: {
          if ("layout/item_messages_0".equals(tag)) {
            return new ItemMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPROPERTIES: {
          if ("layout/item_my_properties_0".equals(tag)) {
            return new ItemMyPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new ItemPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAN: {
          if ("layout/item_plan_0".equals(tag)) {
            return new ItemPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDPROPERTIES: {
          if ("layout/item_related_properties_0".equals(tag)) {
            return new ItemRelatedPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITTYPE: {
          if ("layout/item_unit_type_0".equals(tag)) {
            return new ItemUnitTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERS: {
          if ("layout/item_vouchers_0".equals(tag)) {
            return new ItemVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETTRANSACTIONS: {
          if ("layout/item_wallet_transactions_0".equals(tag)) {
            return new ItemWalletTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWISHLIST: {
          if ("layout/item_wishlist_0".equals(tag)) {
            return new ItemWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wishlist is invalid. Received: " + tag);
        }
        // Last case, number 34. If a layout were added to INTERNAL_LAYOUT_ID_LOOKUP without a case
        // here, the switch would match nothing and the method would return null instead of
        // throwing.
        case  LAYOUT_PROPERTYDETAILSFRAGMENT: {
          if ("layout/property_details_fragment_0".equals(tag)) {
            return new PropertyDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP, or when its local number
    // has no case.
    return null;
  }

  /**
   * Handles a layout given as several root views. A null or empty array returns null before any
   * lookup. For a known layout only views[0] is checked, and a null tag there throws
   * RuntimeException. In every other case, known layout or not, the result is null, because no
   * branch builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, with 0 for an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag strings that getDataBinder checks: it looks the tag up in InnerLayoutIdLookup
   * and returns the R.layout id. A null tag, or one not in the map, gives 0. For example,
   * layout/item_faq_0 gives R.layout.item_faq, while layout/item_faq_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never reaches the nested map or causes its class to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that class and runs its static
    // block, so the map is already filled when this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR number from InnerBrLookup; for example, 17 gives txt_floor and 0
   * gives _all. SparseArray.get returns null for a number not in the table, such as 20, and that
   * null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds new instances, in a fixed order: the AndroidX base-adapters mapper first,
    // then the mapper of the com.lormetia.base package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lormetia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR number-to-name table in a nested class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 covers ids 0 to 19.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Each key and name must match a constant in BR; for example, BR.model is 11, and 11 maps to
      // model here. If BR changes and this table does not, convertBrIdToString returns a wrong
      // name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "ageText");
      sKeys.put(2, "amenity");
      sKeys.put(3, "bank");
      sKeys.put(4, "category");
      sKeys.put(5, "faq");
      sKeys.put(6, "fragment");
      sKeys.put(7, "furnished");
      sKeys.put(8, "hideContact");
      sKeys.put(9, "item");
      sKeys.put(10, "message");
      sKeys.put(11, "model");
      sKeys.put(12, "selectedPropertyPlanId");
      sKeys.put(13, "settings");
      sKeys.put(14, "store");
      sKeys.put(15, "title");
      sKeys.put(16, "transaction");
      sKeys.put(17, "txt_floor");
      sKeys.put(18, "type");
      sKeys.put(19, "user");
    }
  }

  /**
   * Holds the tag-to-layout table; it is filled when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(34) rounds its table up to 64 slots with a resize threshold of 48 at the default
     * load factor of 0.75, so the 34 puts never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // The keys are the same literal tags that getDataBinder compares against, one per layout.
      // For each layout, getLayoutId(tag) returns the R.layout id whose local number leads to the
      // case that accepts that tag.
      sKeys.put("layout/dialog_bank_details_0", com.lormetia.escan.R.layout.dialog_bank_details);
      sKeys.put("layout/dialog_filters_0", com.lormetia.escan.R.layout.dialog_filters);
      sKeys.put("layout/dialog_plan_details_0", com.lormetia.escan.R.layout.dialog_plan_details);
      sKeys.put("layout/dialog_store_details_0", com.lormetia.escan.R.layout.dialog_store_details);
      sKeys.put("layout/dialog_stores_0", com.lormetia.escan.R.layout.dialog_stores);
      sKeys.put("layout/dialog_transaction_details_0", com.lormetia.escan.R.layout.dialog_transaction_details);
      sKeys.put("layout/fragment_add_basic_info_0", com.lormetia.escan.R.layout.fragment_add_basic_info);
      sKeys.put("layout/fragment_add_property_details_0", com.lormetia.escan.R.layout.fragment_add_property_details);
      sKeys.put("layout/fragment_add_property_images_0", com.lormetia.escan.R.layout.fragment_add_property_images);
      sKeys.put("layout/fragment_profile_0", com.lormetia.escan.R.layout.fragment_profile);
      sKeys.put("layout/fragment_support_0", com.lormetia.escan.R.layout.fragment_support);
      sKeys.put("layout/fragment_voucher_details_0", com.lormetia.escan.R.layout.fragment_voucher_details);
      sKeys.put("layout/item__unclimed_voucher_0", com.lormetia.escan.R.layout.item__unclimed_voucher);
      sKeys.put("layout/item_amenities_0", com.lormetia.escan.R.layout.item_amenities);
      sKeys.put("layout/item_bank_0", com.lormetia.escan.R.layout.item_bank);
      sKeys.put("layout/item_category_0", com.lormetia.escan.R.layout.item_category);
      sKeys.put("layout/item_deal_vouchers_0", com.lormetia.escan.R.layout.item_deal_vouchers);
      sKeys.put("layout/item_faq_0", com.lormetia.escan.R.layout.item_faq);
      sKeys.put("layout/item_home_list_0", com.lormetia.escan.R.layout.item_home_list);
      sKeys.put("layout/item_home_ribbon_0", com.lormetia.escan.R.layout.item_home_ribbon);
      sKeys.put("layout/item_message_received_0", com.lormetia.escan.R.layout.item_message_received);
      sKeys.put("layout/item_message_sent_0", com.lormetia.escan.R.layout.item_message_sent);
      sKeys.put("layout/item_messages_0", com.lormetia.escan.R.layout.item_messages);
      sKeys.put("layout/item_my_properties_0", com.lormetia.escan.R.layout.item_my_properties);
      sKeys.put("layout/item_notifications_0", com.lormetia.escan.R.layout.item_notifications);
      sKeys.put("layout/item_payment_method_0", com.lormetia.escan.R.layout.item_payment_method);
      sKeys.put("layout/item_plan_0", com.lormetia.escan.R.layout.item_plan);
      sKeys.put("layout/item_related_properties_0", com.lormetia.escan.R.layout.item_related_properties);
      sKeys.put("layout/item_store_0", com.lormetia.escan.R.layout.item_store);
      sKeys.put("layout/item_unit_type_0", com.lormetia.escan.R.layout.item_unit_type);
      sKeys.put("layout/item_vouchers_0", com.lormetia.escan.R.layout.item_vouchers);
      sKeys.put("layout/item_wallet_transactions_0", com.lormetia.escan.R.layout.item_wallet_transactions);
      sKeys.put("layout/item_wishlist_0", com.lormetia.escan.R.layout.item_wishlist);
      // Last of 34 entries, matching the 34 entries of INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout
      // means adding an entry to both tables, a LAYOUT_ constant and a switch case.
      sKeys.put("layout/property_details_fragment_0", com.lormetia.escan.R.layout.property_details_fragment);
    }
  }
}
