package app.data.userprofile

/** [UserProfileDataSource] kept in process memory (one for the whole app). */
class UserProfileCache : UserProfileDataSource
