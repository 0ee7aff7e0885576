/*
 * Holds a char with a list of child nodes and builds a 256-slot table from char code to child, so
 * a child can be found by indexing instead of scanning the list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharTrieNode {
    public Object immutableRootMap;
    public final char rootChar;
    public final ArrayList rootChildren;

    public CharTrieNode(char c, List list, ArrayList children) {
        this.rootChar = c;
        this.rootChildren = children;
        // For every char code, the single child with that char, or null when there is none or more than one.
        Object[] objArr = new CharTrieNode[256];
        // Only codes 0 to 255 get a slot, so a child whose char is above 255 is never placed in
        // the table.
        for (int code = 0; code < 256; code++) {
            Iterator iterator = this.rootChildren.iterator();
            Object obj = null;
            Object candidate = null;
            int found = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    if (found != 0) {
                        obj = candidate;
                    }
                    break;
                }
                Object next = iterator.next();
                if (((CharTrieNode) next).rootChar != code) {
                    continue;
                }
                // A second match leaves obj null: with children 'a', 'b', 'a', slot 'a' stays null
                // and slot 'b' holds the 'b' node.
                if (found != 0) {
                    break;
                }
                found = 1;
                candidate = next;
            }
            objArr[code] = obj;
        }
        this.immutableRootMap = objArr;
    }
}
