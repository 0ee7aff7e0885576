/*
 * One callback class whose kind field picks one of six behaviors over a shared SwipeState. Kinds 0
 * and 1 are Boolean predicates on a ScrollItem that compare its index with the list state's
 * current scroll index. Kinds 2 to 5 take a c42, pass it one axis of either the raw drag offset or
 * the current animated offset, and return LG2.a.
 */
package app.core;

import app.core.LG2;
import app.core.c42;
import app.core.sB0;

public final class GraphicsLayerAction implements sB0 {
    public final int kind;
    public final SwipeState state;

    public GraphicsLayerAction(SwipeState swipeState, int i) {
        this.kind = i;
        this.state = swipeState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 4 takes the default branch, so it behaves as kind 5.
        switch (this.kind) {
            case 0:
                ScrollItem scrollItem = (ScrollItem) obj;
                SwipeState swipeState = state;
                return Boolean.valueOf(scrollItem.index() != swipeState.listState.scrollPosition.indexState.holder.intValue());
            case 1:
                ScrollItem scrollItem2 = (ScrollItem) obj;
                SwipeState swipeState2 = this.state;
                // True only for an item whose key is in the keys collection and that is not at the
                // current scroll index.
                return Boolean.valueOf(swipeState2.keys.contains(scrollItem2.info.key) && scrollItem2.index() != swipeState2.listState.scrollPosition.indexState.holder.intValue());
            case 2:
                c42 graphicsLayerScope = (c42) obj;
                SwipeState swipeState3 = this.state;
                graphicsLayerScope.r(AnimationCallback.getX(swipeState3.dragOffset()));
                return LG2.a;
            case 3:
                c42 graphicsLayerScope2 = (c42) obj;
                SwipeState swipeState4 = this.state;
                graphicsLayerScope2.q(AnimationCallback.getY(swipeState4.dragOffset()));
                return LG2.a;
            case 4:
                c42 graphicsLayerScope3 = (c42) obj;
                SwipeState swipeState5 = this.state;
                graphicsLayerScope3.r(AnimationCallback.getX(((AnimationCallback) swipeState5.animatedOffset.getValue()).packedValue));
                return LG2.a;
            default:
                c42 graphicsLayerScope4 = (c42) obj;
                SwipeState swipeState6 = this.state;
                graphicsLayerScope4.q(AnimationCallback.getY(((AnimationCallback) swipeState6.animatedOffset.getValue()).packedValue));
                return LG2.a;
        }
    }
}
