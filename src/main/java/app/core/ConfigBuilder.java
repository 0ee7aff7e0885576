/*
 * Plain mutable holder of eight boolean flags, a title, a subtitle, an icon spec and a shape spec,
 * with public fields and no behaviour.
 */
package app.core;

public final class ConfigBuilder {
    public boolean enabled;
    public boolean loading;
    public boolean dismissible;
    public boolean expanded;
    public boolean visible;
    public boolean cancelable;
    public boolean clickable;
    public boolean focusable;
    public String title;
    public String subtitle;
    public IconSpec icon;
    public ShapeSpec shape;
}
