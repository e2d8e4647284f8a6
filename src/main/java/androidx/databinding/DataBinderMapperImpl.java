package androidx.databinding;

/**
 * Generated-style companion: the mapper DataBindingUtil creates, joining the app's layouts (and,
 * through its dependencies, the libraries' ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinelio.learning.DataBinderMapperImpl());
    addMapper(new com.prinelio.learning.databinding.MoreDataBinderMapperImpl());
  }
}
