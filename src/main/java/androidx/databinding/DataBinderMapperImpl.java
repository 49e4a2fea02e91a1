package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates (normally generated per app): merges the app
 * module's mapper and the booking module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
        addMapper(new com.belronex.booking.DataBinderMapperImpl());
    }
}
