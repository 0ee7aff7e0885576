/*
 * Builder for a FeatureUsageReport message that reads and replaces its single entry.
 */
package app.core;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder(LiteMessage message) {
        super(message);
    }

    public final UsageEntry getCurrentValue() {
        return ((FeatureUsageReport) this.instance).getEntry();
    }

    public final void setValue(UsageEntry entry) {
        // ensureMutable runs before the write; the builder's instance must be a FeatureUsageReport
        // or the cast fails.
        ensureMutable();
        FeatureUsageReport featureUsageReport = (FeatureUsageReport) this.instance;
        FeatureUsageReport.setEntry(featureUsageReport, entry);
    }
}
