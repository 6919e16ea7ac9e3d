package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up: the app's mapper, whose collectDependencies() brings in
 * the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalladex.carrefouruae.DataBinderMapperImpl());
  }
}
