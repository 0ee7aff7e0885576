/*
 * Node of a directed graph that keeps predecessor and successor links symmetric: adding either
 * kind of link also records the reverse link on the other node. Each node carries a fixed depth
 * and a mutable state starting at NONE. Equality, hashing and toString use depth, state and the
 * neighbour lists, comparing neighbours by identity rather than by their own equals.
 */
package app.core;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import nl.adaptivity.xmlutil.serialization.structure.XmlOrderNode;

import unnamed.StringConcat;

public final class GraphNode {
    public final int depth;
    public final ArrayList predecessors;
    public final ArrayList successors;
    /**
     * Changing the state changes both equals and hashCode results for this node.
     */
    public XmlOrderNode.OrderWildcard state;

    public GraphNode(int depth) {
        this.depth = depth;
        this.predecessors = new ArrayList();
        this.successors = new ArrayList();
        this.state = XmlOrderNode.OrderWildcard.NONE;
    }

    /**
     * Trace a.addPredecessor(b): b joins a.predecessors, then b.addSuccessor(a) adds a to
     * b.successors and calls a.addPredecessor(b), which finds b present and stops; duplicates are
     * skipped the same way.
     */
    public final void addPredecessor(GraphNode... nodes) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        for (GraphNode graphNode : nodes) {
            ArrayList arrayList = this.predecessors;
            if (!arrayList.contains(graphNode)) {
                arrayList.add(graphNode);
                graphNode.addSuccessor(this);
            }
        }
    }

    public final void addSuccessor(GraphNode... nodes) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        for (GraphNode graphNode : nodes) {
            ArrayList arrayList = this.successors;
            if (!arrayList.contains(graphNode)) {
                arrayList.add(graphNode);
                graphNode.addPredecessor(this);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GraphNode graphNode = (GraphNode) obj;
        // Equality compares depth, state and both neighbour lists by node identity, in order.
        if (this.depth != graphNode.depth || !sameNodes(this.predecessors, graphNode.predecessors) || !sameNodes(this.successors, graphNode.successors) || this.state != graphNode.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields as ((depth*31 + predecessor hash)*31 + successor hash)*31 + state hash;
        // depth 2 with both lists empty gives 60574 plus the state hash.
        return this.state.hashCode() + ((nodesHash(this.successors) + ((nodesHash(this.predecessors) + (this.depth * 31)) * 31)) * 31);
    }

    private static boolean sameNodes(ArrayList a, ArrayList b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            // Neighbours are compared with == so equals never calls equals on another node and
            // cannot cycle through the mutual links.
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }

    private static int nodesHash(ArrayList list) {
        int h = 1;
        for (Object o : list) {
            h = (h * 31) + System.identityHashCode(o);
        }
        return h;
    }

    @Override
    public final String toString() {
        // Lists neighbours by depth only, e.g. "(3, p=[1, 2], s=[4])"; limit -1 means no
        // truncation.
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.depth);
        sb.append(", p=[");
        sb.append(CollectionsKt.joinToString(this.predecessors, ", ", "", "", -1, "...", (Function1<GraphNode, CharSequence>) node -> String.valueOf(node.depth)));
        sb.append("], s=[");
        return StringConcat.appendTwo(sb, CollectionsKt.joinToString(this.successors, ", ", "", "", -1, "...", (Function1<GraphNode, CharSequence>) node -> String.valueOf(node.depth)), "])");
    }
}
