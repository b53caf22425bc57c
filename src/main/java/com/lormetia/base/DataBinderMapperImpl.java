/*
 * Answers the data binding framework's lookups for this module: a layout tag to a layout id, a
 * view to a binding object, and a BR id to a variable name. Both layout tables are empty, so
 * binding requests and tag lookups never produce a result. BR ids 0 to 19 resolve to names through
 * a nested class whose table is filled the first time it is used. collectDependencies lets the
 * merged mapper reach the base-adapters mapper as well.
 */
package com.lormetia.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base module's mapper. Its two layouts (base_dialog, dialog_select_image) use view binding,
 * so no layout is routed here; it only names its BR variables and its dependency's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, so get() returns its default 0 for any layoutId and the tag checks below never
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends here, so this mapper never creates a binding for a single root view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0, the same answer an unknown tag gets; the table is empty, so every
    // tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key: 11 gives "model", while 20 or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency; listing the base-adapters mapper lets its bindings be
    // searched along with this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The inverse of com.lormetia.base.BR, 0 to 19.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
