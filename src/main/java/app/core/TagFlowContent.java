/*
 * Renders a list of tags in order, each through MapRendererLoader.render with the shared enabled
 * flag and separator. Each tag also gets a TagClickAction built from onTagClick, the tag's index
 * and the tag. The action is stored on the composer and rebuilt only when a key changes.
 */
package app.core;

import java.util.List;

import app.core.Ey0;
import app.core.LG2;
import app.core.NP;
import app.core.OP;
import app.core.VP;
import app.core.vB0;
import app.core.yR0;

public final class TagFlowContent implements ComposeFunction3 {
    public final boolean enabled;
    public final vB0 onTagClick;
    public final String separator;
    public final List<String> tags;

    public TagFlowContent(List<String> tags, boolean enabled, String separator, vB0 onTagClick) {
        this.tags = tags;
        this.enabled = enabled;
        this.separator = separator;
        this.onTagClick = onTagClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Ey0 flowRowScope = (Ey0) scope;
        OP composer = (OP) composerObject;
        int changed = ((Number) changedObject).intValue();
        yR0.w(flowRowScope, "$this$FlowRow");
        // Nothing is rendered only when changed & 17 equals 16 and C() returns true. For example,
        // changed 17 always renders.
        if ((changed & 17) == 16 && ((VP) composer).C()) {
            ((VP) composer).R();
        } else {
            int index = 0;
            for (String tag : this.tags) {
                int nextIndex = index + 1;
                // The index can only go negative after int overflow; in that case indexOverflow
                // runs and null is thrown.
                if (index < 0) {
                    ListFactory.indexOverflow();
                    throw null;
                }
                ((VP) composer).X(1347215427);
                vB0 tagClick = this.onTagClick;
                // The non-short-circuit | makes all three checks run on every tag, even when an
                // earlier one already reports a change.
                boolean keysChanged = ((VP) composer).f(tagClick) | ((VP) composer).d(index) | ((VP) composer).f(tag);
                Object remembered = ((VP) composer).N();
                if (keysChanged || remembered == NP.a) {
                    remembered = new TagClickAction(tagClick, index, tag);
                    ((VP) composer).h0(remembered);
                }
                ((VP) composer).q(false);
                MapRendererLoader.render(tag, this.enabled, this.separator, (ActionCallback3) remembered, (VP) composer, 0, 4);
                index = nextIndex;
            }
        }
        return LG2.a;
    }
}
