/*
 * Picks one strategy implementation per instance from a feature flag and the JVM vendor, and wraps
 * the given StrategyFactory in it.
 */
package app.core;

public final class PlatformChooser {
 public static final PlatformChooser defaultStrategy = new PlatformChooser(new AppUtils3(5));
 public static final PlatformChooser alternateStrategy = new PlatformChooser(new AppUtils3(6));
 public final StrategyBase strategy;

 public PlatformChooser(StrategyFactory strategyFactory) {
  // The flag is checked first and wins; otherwise the Android vendor string selects HomeBinding,
  // and any other JVM gets SearchQueryListener.
  if (FeatureFlags.b.get()) {
   this.strategy = new ParcelWriter(5, strategyFactory);
  } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
   this.strategy = new HomeBinding(26, strategyFactory);
  } else {
   this.strategy = new SearchQueryListener(28, strategyFactory);
  }
 }

 static {
  new PlatformChooser(new NotificationStrategy(6));
  new PlatformChooser(new ColorStrategy(6));
  new PlatformChooser(new ColorStrategy(5));
  new PlatformChooser(new BrushTokens(5));
  new PlatformChooser(new NotificationStrategy(5));
 }
}
