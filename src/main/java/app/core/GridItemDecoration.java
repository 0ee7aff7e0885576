/*
 * RecyclerView decoration that holds a Jo1 and, in b, acts only when the view's adapter is a vT2
 * and its layout manager is a GridLayoutManager.
 */
package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Jo1;
import app.core.PY1;
import app.core.VH2;
import app.core.vT2;

public final class GridItemDecoration extends PY1 {
    public final Jo1 helper;

    public GridItemDecoration(Jo1 helper) {
        this.helper = helper;
        VH2.c(null);
        VH2.c(null);
    }

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        // For any other adapter or layout manager, including none, b returns without doing
        // anything.
        if ((recyclerView.getAdapter() instanceof vT2) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            Jo1 owner = this.helper;
            vT2 adapter = (vT2) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            owner.getClass();
            throw null;
        }
    }
}
