// Stands in for androidx.databinding.DataBinderMapper from the data binding runtime
// (androidx.databinding:databinding-runtime), which no registry here serves. Written from the callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Builds the binding for an inflated layout. Each module has one; collectDependencies names the
 * mappers of the libraries it uses.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Layout resource id for a root tag such as "layout-land/name_0", 0 when unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
