package app.di2;

import app.booking.mapping.MappingModule;
import mapper.Mapper;
import mapper.MapperImpl;

import java.util.Objects;

public final class ProvideMapperModule implements javax.inject.Provider {
    /**
     * The module is only null-checked; every call returns a new MapperImpl.
     */
    public static Mapper provide(MappingModule module) {
        Objects.requireNonNull(module);
        return new MapperImpl();
    }
}
