package app.di2;

import app.booking.mapping.MappingModule;
import mapper.Mapper;
import mapper.MapperImpl;

import java.util.Objects;

/** Makes the app's Mapper (its static provide method). */
public final class ProvideMapperModule {
    /**
     * The module is only null-checked; every call returns a new MapperImpl.
     */
    public static Mapper provide(MappingModule module) {
        Objects.requireNonNull(module);
        return new MapperImpl();
    }
}
