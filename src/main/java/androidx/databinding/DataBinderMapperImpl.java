package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name: it joins the app module's mapper, which in
 * turn adds the base adapters library's mapper as a dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torletor.justfriends.DataBinderMapperImpl());
  }
}
