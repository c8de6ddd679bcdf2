package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name, written by the data binding compiler in a Gradle build:
 * it joins the app's mapper, which brings in the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.DataBinderMapperImpl());
    }
}
