// Stand-in for the APM SDK's report encryptor. The stand-in sends no reports, so nothing is
// encrypted; the app only hands an instance to ApmStartConfigBuilder.
package apmconfig;

public class ApmEncryptor {
}
