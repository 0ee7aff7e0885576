package app.core;

/**
 * Title and enabled state depend on the context; description does not.
 */
public interface ItemDescriptor {
    String getTitle(ItemContext itemContext);

    boolean isEnabled(ItemContext itemContext);

    String getDescription();
}
