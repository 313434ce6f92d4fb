// Stand-in for the APM SDK's provider of the settings-server URLs (an SDK class R8 moved to the
// package "slardarparams"); the stand-in's settings manager fetches nothing, so it names none.
package slardarparams;

public final class BaseUrl {
}
