package app.di.activity

/**
 * Activity-scoped module held by each activity component; the component builds the activity's bindings itself, so it carries no state.
 */
class ActivityModule
