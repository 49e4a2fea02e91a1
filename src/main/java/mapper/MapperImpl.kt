package mapper

/** The Mapper that ProvideMapperModule makes. */
class MapperImpl : Mapper
