/*
 * Enumerates three constants, Tabs, Divider and Indicator, in that order.
 */
package app.core;

public enum TabBarPart {
    Tabs,
    Divider,
    Indicator;

    TabBarPart() {
    }
}
