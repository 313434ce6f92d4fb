package helper

/** The list spacer and log helpers stand in helpers.RememberHelper. */
typealias RememberHelper = helpers.RememberHelper
