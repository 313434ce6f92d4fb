// Stand-in for a node of ktor's internal ASCII char tree (its R8 name "a_2"; the real class is
// internal to ktor): b holds the values of the keys that end here, d the child of each char code.
package io.ktor.http.cio.internals

class a_2(@JvmField val b: List<*>, @JvmField val d: Array<a_2?>)
