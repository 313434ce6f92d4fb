/*
 * Declares an empty class whose private constructor stops instances being created outside it.
 */
package io.mirozo.app.home.search

class SearchRepositoryCompanion private constructor()
