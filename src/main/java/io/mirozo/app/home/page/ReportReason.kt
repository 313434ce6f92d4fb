/*
 * Defines eight report reasons, each pairing a key used to look up its on-screen text with a fixed
 * English label for the feedback type; OTHER is the catch-all choice.
 */
package io.mirozo.app.home.page

enum class ReportReason(val displayKey: String, val feedbackType: String) {
    HARMFUL("Axon_Mobile_Report_Reason_Harmful", "Harmful or Unsafe"),
    PORNOGRAPHIC("Axon_Mobile_Report_Reason_Pornographic", "Pornographic or Vulgar"),
    ABUSIVE("Axon_Mobile_Report_Reason_Abusive", "Abusive or Harassing"),
    ILLEGAL("Axon_Mobile_Report_Reason_Illegal", "Illegal Content"),
    PRIVACY("Axon_Mobile_Report_Reason_Privacy", "Privacy Violation"),
    FALSE_INFO("Axon_Mobile_Report_Reason_FalseInfo", "False Information"),
    COPYRIGHT("Axon_Mobile_Report_Reason_Copyright", "Copyright Infringement"),
    OTHER("Axon_Mobile_Report_Reason_Other", "Other")
}
