package appconfig

/**
 * The salts put around a user id before it is hashed for the event log. The maker's values are
 * not in the tree; empty salts keep the hash one-way and stable.
 */
object UserIdSalt {
    const val prefix: String = ""

    const val suffix: String = ""
}
