package app.api

/** A feature flow of the app: the activity it runs in, by class name. */
class FlowDestination(val className: String)
