package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates (normally generated per app): merges the app
 * module's mapper (the booking module's is named below).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
        // The booking module's mapper (com.belronex.booking.DataBinderMapperImpl) joins once its
        // bindings compile (build/excluded.txt).
    }
}
