package mapper

/** What ProvideMapperModule provides; no members, as nothing calls it. */
interface Mapper
