/*
 * Produces a state Bundle for one of several owners, and kind chooses how owner is cast and saved:
 * result-registry bookkeeping, saveable lists, a host fragment being stopped, a fragment manager,
 * a navigation controller, a nav host's graph id, or an ObjectReader for any other kind. A kind
 * that does not match the owner's type fails with ClassCastException.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSaver implements StateProvider {
    public final int kind;
    public final Object owner;

    public BundleSaver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Bundle stateBundle = new Bundle();
                ResultRegistry registry = ((ResultRegistryOwner) obj).resultRegistry;
                registry.getClass();
                // Codes and keys are stored as two separate lists from the same map, so restoring
                // them depends on both lists keeping the same order.
                stateBundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.requestCodesByKey.values()));
                stateBundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.requestCodesByKey.keySet()));
                stateBundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                stateBundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return stateBundle;
            case 1:
                Map values = ((SaveableRegistry) obj).performSave();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // Bundle takes only an ArrayList here, so other List types are copied and an
                    // existing ArrayList is stored as is.
                    bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList<>(value));
                }
                return bundle;
            case 2:
                HostFragment activity = (HostFragment) obj;
                // Repeats until markStateCreated returns false and then dispatches ON_STOP; the
                // bundle returned is always empty.
                while (HostFragment.markStateCreated(activity.getHostedFragmentManager())) {
                }
                activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            case 3:
                return ((FragmentManagerWrapper) obj).saveAllState();
            case 4:
                NavigationController navController = (NavigationController) obj;
                Intrinsics.w(navController, "$this_apply");
                Bundle bundle2 = navController.saveState();
                // A null saved state becomes Bundle.EMPTY, so this kind never returns null.
                if (bundle2 == null) {
                    bundle2 = Bundle.EMPTY;
                    Intrinsics.v(bundle2, "EMPTY");
                }
                return bundle2;
            case 5:
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                Intrinsics.w(navHostFragment, "this$0");
                int graphId = navHostFragment.n0;
                Bundle graphBundle;
                // A graph id of 0 means none, and it is saved as an empty bundle with no key.
                if (graphId != 0) {
                    graphBundle = IconCatalog.bundleOf(new ClickEvent2("android-support-nav:fragment:graphId", Integer.valueOf(graphId)));
                } else {
                    graphBundle = Bundle.EMPTY;
                    Intrinsics.v(graphBundle, "{\n                    Bu\u2026e.EMPTY\n                }");
                }
                return graphBundle;
            default:
                return ObjectReader.toBundle((ObjectReader) obj);
        }
    }
}
