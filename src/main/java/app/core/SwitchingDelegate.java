/*
 * A PlacementResult wrapper whose snapshot, count, size and map reads always come from primary.
 * Only applyUpdate depends on variant: it writes index into the host, runs the secondary update,
 * and then performs host-side follow-up work.
 */
package app.core;

import java.util.Map;

public final class SwitchingDelegate implements PlacementResult {
    public final RouteHost host;
    public final int variant;
    public final PlacementResult primary;
    public final PlacementResult secondary;
    public final int index;

    public SwitchingDelegate(PlacementResult primary, RouteHost host, int index, PlacementResult secondary, int variant) {
        this.variant = variant;
        this.host = host;
        this.index = index;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public LayoutFunction getSnapshot() {
        // Both branches return primary's value, so variant has no effect on this or the other
        // three getters.
        switch (this.variant) {
            case 0:
                return this.primary.getSnapshot();
            default:
                return this.primary.getSnapshot();
        }
    }

    @Override
    public int getCount() {
        switch (this.variant) {
            case 0:
                return this.primary.getCount();
            default:
                return this.primary.getCount();
        }
    }

    @Override
    public int getSize() {
        switch (this.variant) {
            case 0:
                return this.primary.getSize();
            default:
                return this.primary.getSize();
        }
    }

    @Override
    public Map asMap() {
        switch (this.variant) {
            case 0:
                return this.primary.asMap();
            default:
                return this.primary.asMap();
        }
    }

    @Override
    public void applyUpdate() {
        switch (this.variant) {
            case 0:
                // For variant 0, nodeId is set before the secondary update runs. Afterwards, the
                // host's entry set is filtered in place with a ProviderCallback bound to the host.
                this.host.nodeId = this.index;
                this.secondary.applyUpdate();
                RouteHost routeHost = this.host;
                Iterable entries = routeHost.entries.entrySet();
                ProviderCallback callback = new ProviderCallback(8, this.host);
                NullChecks.checkParameter(entries, "<this>");
                CollectionAppender.filterInPlace(entries, callback, true);
                break;
            default:
                // For any other variant, currentIndex is set first. After the secondary update,
                // the field is read again for applyIndex, so any change the secondary update made
                // is the value applied.
                this.host.currentIndex = this.index;
                this.secondary.applyUpdate();
                RouteHost routeHost2 = this.host;
                routeHost2.applyIndex(routeHost2.currentIndex);
                break;
        }
    }
}
