package app.booking.mapping

/** The module ProvideMapperModule takes; it only checks it is there. */
class MappingModule
