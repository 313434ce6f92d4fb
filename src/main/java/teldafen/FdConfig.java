/*
 * Plain holder for two long settings and a boolean, whose toString prints all three by field name,
 * for example "FdConfig{fdCountThreshold=10, collectIntervalMs=500, isSampled=true}".
 */
package teldafen;

public final class FdConfig {
    public long fdCountThreshold;
    public long collectIntervalMs;
    public boolean isSampled;

    @Override
    public final String toString() {
        return "FdConfig{fdCountThreshold=" + this.fdCountThreshold + ", collectIntervalMs=" + this.collectIntervalMs + ", isSampled=" + this.isSampled + '}';
    }
}
