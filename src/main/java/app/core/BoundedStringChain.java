/*
 * Keeps a newest-first linked chain of PropertyScope entries in WebViewHolder nodes and a running
 * total of their text lengths. append ignores an entry equal to the head and overwrites the head
 * in place when the texts match. Otherwise it pushes a new head and clears cursor, then trims the
 * tail once the total passes 100000.
 */
package app.core;

public final class BoundedStringChain {
    public WebViewHolder cursor;
    public WebViewHolder head;
    public Long lastKey;
    public int totalLength;
    public boolean snapshotPending;

    public BoundedStringChain() {
    }

    public final void append(PropertyScope entry) {
        this.snapshotPending = false;
        WebViewHolder webViewHolder = this.head;
        // An entry equal to the current head is ignored. On an empty chain the comparison is
        // against null.
        if (RuntimeChecks.areEqual(entry, webViewHolder != null ? (PropertyScope) webViewHolder.value : null)) {
            return;
        }
        String key = entry.content.text;
        WebViewHolder webViewHolder2 = this.head;
        PropertyScope propertyScope;
        String key2 = (webViewHolder2 == null || (propertyScope = (PropertyScope) webViewHolder2.value) == null) ? null : propertyScope.content.text;
        // The text matches the head's but the entry differs, so the head's value is replaced.
        // totalLength and cursor are left unchanged on this path.
        if (RuntimeChecks.areEqual(key, key2)) {
            WebViewHolder webViewHolder3 = this.head;
            if (webViewHolder3 != null) {
                webViewHolder3.value = entry;
                return;
            }
            return;
        }
        this.head = new WebViewHolder(16, this.head, entry);
        this.cursor = null;
        // The total grows by the new text's length. For example, 99990 plus a 20-character text
        // gives 100010, which triggers the trim below.
        this.totalLength = entry.content.text.length() + this.totalLength;
        // Past the size limit the oldest entry is dropped from the chain
        if (this.totalLength > 100000) {
            WebViewHolder next = this.head;
            // Trimming needs at least two nodes, so a single-node chain is kept even above the
            // limit.
            if ((next != null ? (WebViewHolder) next.link : null) != null) {
                WebViewHolder notNull = next;
                // Stops at the node whose next node has no successor, that is the second-to-last
                // node, and unlinks the node after it. Only one node is dropped per append, and
                // totalLength is not reduced here, so each later append over the limit drops one
                // more node.
                while (true) {
                    WebViewHolder nextNotNull = notNull != null ? (WebViewHolder) notNull.link : null;
                    WebViewHolder nextNextNotNull = nextNotNull != null ? (WebViewHolder) nextNotNull.link : null;
                    if (nextNextNotNull == null) {
                        break;
                    } else {
                        notNull = (WebViewHolder) notNull.link;
                    }
                }
                if (notNull != null) {
                    notNull.link = null;
                }
            }
        }
    }
}
