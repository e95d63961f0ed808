// Stands in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl from
// androidx.databinding:databinding-adapters, which no registry here serves. Written from the callers
// (com.obtevan.photodive.DataBinderMapperImpl.collectDependencies).
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The adapters library has no layouts, so this mapper knows none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Always null in this stub; the library's generated mapper returns the BR field name, such
        // as "_all" for 0.
        return null;
    }
}
