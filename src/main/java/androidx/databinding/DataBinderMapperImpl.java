/*
 * Registering the app's mapper in the constructor is what lets binding lookups for the app's own
 * layouts succeed.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, normally generated: it hands each layout to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ui.base.DataBinderMapperImpl());
    }
}
