package app.util

/**
 * Applies [trimmer] to this text and [part] when both are known and the text contains the part
 * (e.g. bolds a vehicle's model in its description); null otherwise.
 */
fun String?.trimmed(part: String?, trimmer: (String, String) -> CharSequence): CharSequence? =
    if (this != null && !part.isNullOrEmpty() && contains(part)) trimmer(this, part) else null
