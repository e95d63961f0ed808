/*
 * Combines several data binding mappers into one. The constructor registers the app's mapper and
 * then, depth first, every mapper it depends on, each class once. Every lookup asks the registered
 * mappers in that order and returns the first answer that is not empty. The list is filled only
 * during construction and only read afterwards. A null binder, a layout id of 0 or a null string
 * means that no mapper knew the layout, tag or id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper DataBindingUtil instantiates, as the data binding compiler would generate it for the
 * app: it holds the app's mapper and, through collectDependencies, the mappers of the libraries,
 * and asks each in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Registration order decides which mapper wins when two know the same layout: the earlier one
     * does.
     */
    private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();
    private final Set<Class<? extends DataBinderMapper>> mMapperClasses =
            new HashSet<Class<? extends DataBinderMapper>>();

    DataBinderMapperImpl() {
        addMapper(new com.obtevan.photodive.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        // Each mapper class is asked once, even when several modules depend on it.
        if (mMapperClasses.add(mapper.getClass())) {
            mMappers.add(mapper);
            // The class is recorded before its dependencies are visited, so a cycle between
            // mappers ends when it comes back to a class already seen.
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            // 0 is the no-match answer, so the loop moves on past it.
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
