// Stand-in for the data binding mapper BRV's AAR generates (com.github.liangjingkanji:BRV, not served): BRV ships no
// binding layouts, so it maps none.
package com.drake.brv;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

  @Override
  public int getLayoutId(String tag) { return 0; }

  @Override
  public String convertBrIdToString(int id) { return null; }
}
