package util

/** The log helpers stand in helpers.RememberHelper. */
typealias RememberHelper = helpers.RememberHelper
