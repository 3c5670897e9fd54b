package androidx.databinding;

/**
 * What the data binding compiler would generate: the mapper DataBindingUtil loads, holding the
 * app's own mapper (com.melbeto.remote.tv.DataBinderMapperImpl), which adds the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The package and class name must stay as they are, or DataBindingUtil cannot find this
     * mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.melbeto.remote.tv.DataBinderMapperImpl());
    }
}
