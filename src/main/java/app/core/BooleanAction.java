/*
 * Adapts text-selection commands on a SelectionController to a no-argument callback, with actionId
 * choosing the command. Ids 0 to 3 run select all, cut, copy or paste and return Boolean.TRUE. Ids
 * 4 to 6 run copy, paste or select all, then hide the toolbar and return Unit. Any other id shows
 * the toolbar.
 */
package app.core;

public final class BooleanAction extends LambdaBase implements ActionCallback3 {
    public final int actionId;
    public final SelectionController target;

    public BooleanAction(SelectionController target, int actionId) {
        super(0);
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * The return type depends on actionId: Boolean.TRUE for 0 to 3 and Unit.INSTANCE otherwise, so
     * callers must not assume one result type. Cut and copy are passed true in every case that
     * calls them.
     */
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.target.selectAll();
                return Boolean.TRUE;
            case 1:
                this.target.cut(true);
                return Boolean.TRUE;
            case 2:
                this.target.copy(true);
                return Boolean.TRUE;
            case 3:
                this.target.paste();
                return Boolean.TRUE;
            case 4:
                this.target.copy(true);
                this.target.hideToolbar();
                return Unit.INSTANCE;
            case 5:
                this.target.paste();
                this.target.hideToolbar();
                return Unit.INSTANCE;
            case 6:
                this.target.selectAll();
                this.target.hideToolbar();
                return Unit.INSTANCE;
            // Ids outside 0 to 6, negative ones included, fall here and only show the toolbar.
            default:
                this.target.showToolbar();
                return Unit.INSTANCE;
        }
    }
}
