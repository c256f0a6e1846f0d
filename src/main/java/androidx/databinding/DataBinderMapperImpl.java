package androidx.databinding;

/** What a data-binding build generates for the app module: the runtime's entry mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solmeno.id3.ui.DataBinderMapperImpl());
  }
}
