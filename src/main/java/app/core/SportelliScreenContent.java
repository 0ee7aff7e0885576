/*
 * Each constructor fixes variant and stores its arguments in the seven Object fields, and h casts
 * them back by variant to run one of six Compose callbacks. Variants 0, 1, 2, 3 and 5 emit UI
 * through the composer in p1. In order these are a forwarding call, a DettaglioPrenotazSlotState
 * screen whose first button depends on ids stored in SharedPreferences, a DettaglioSedeAttivaState
 * screen with up to four buttons, a node fed by a chain of Gn1 setters, and a column with an
 * optional drag handle. Variant 4 measures a vertical lazy grid and returns the result. Mutable
 * state lives in captured objects, such as the slot cache that variant 4 rewrites.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeAttivaState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.core.Ab1;
import app.core.Av1;
import app.core.Bb1;
import app.core.CD0;
import app.core.CQ0;
import app.core.Cb1;
import app.core.Db1;
import app.core.Do2;
import app.core.Dt0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EI;
import app.core.Fn1;
import app.core.Fu;
import app.core.GI;
import app.core.GQ1;
import app.core.Gb;
import app.core.Gb1;
import app.core.Gn1;
import app.core.Gr;
import app.core.H0;
import app.core.HI;
import app.core.Hn1;
import app.core.I72;
import app.core.Ir;
import app.core.JD0;
import app.core.JQ0;
import app.core.Jj;
import app.core.Js;
import app.core.KP;
import app.core.Kb1;
import app.core.Kp;
import app.core.Kp0;
import app.core.LF1;
import app.core.LG1;
import app.core.LG2;
import app.core.LP;
import app.core.LQ;
import app.core.Lc;
import app.core.Lf;
import app.core.Mp;
import app.core.NG1;
import app.core.NJ1;
import app.core.NP;
import app.core.NT2;
import app.core.OA2;
import app.core.OD0;
import app.core.OP;
import app.core.OQ1;
import app.core.OX0;
import app.core.Oc1;
import app.core.Ol;
import app.core.Pg2;
import app.core.QL;
import app.core.QP1;
import app.core.QQ1;
import app.core.RV1;
import app.core.RX2;
import app.core.SE2;
import app.core.TL;
import app.core.TW2;
import app.core.VP;
import app.core.W1;
import app.core.Wn1;
import app.core.XE2;
import app.core.Y1;
import app.core.ZQ1;
import app.core.a50;
import app.core.aQ2;
import app.core.bD2;
import app.core.bf;
import app.core.cI;
import app.core.cX0;
import app.core.ce;
import app.core.cn1;
import app.core.dE0;
import app.core.dP1;
import app.core.fI2;
import app.core.fR1;
import app.core.g71;
import app.core.gg0;
import app.core.hj;
import app.core.hj2;
import app.core.iB0;
import app.core.iR1;
import app.core.jO0;
import app.core.jn1;
import app.core.kj;
import app.core.kj2;
import app.core.lv2;
import app.core.mQ;
import app.core.mS;
import app.core.mj2;
import app.core.nQ0;
import app.core.oD0;
import app.core.po0;
import app.core.q33;
import app.core.qj;
import app.core.qw;
import app.core.rb1;
import app.core.rw0;
import app.core.sB0;
import app.core.sQ1;
import app.core.se2;
import app.core.ta1;
import app.core.uK;
import app.core.ub1;
import app.core.vB0;
import app.core.vb1;
import app.core.vp1;
import app.core.wb1;
import app.core.wo0;
import app.core.wp1;
import app.core.xB0;
import app.core.xO;
import app.core.xP1;
import app.core.xb1;
import app.core.yF;
import app.core.yR0;
import app.core.yb1;
import app.core.zD0;
import app.core.zP2;
import app.core.zb1;
import app.core.zn1;

/* Two-argument lambda whose behaviour is selected by variant; the captured values live in first..seventh. */
public final class SportelliScreenContent extends g71 implements vB0 {
    /**
     * Fixed by whichever constructor ran, with values 0 to 5, and never changed afterwards, so h's
     * default branch serves only variant 5. A new variant needs its own constructor value and its
     * own case, or it lands in that branch.
     */
    public final int variant;
    /**
     * The role depends on variant: 0 a Boolean flag, 1 the slot state, 2 a Dx1 that h sets to unit
     * on every pass that is not skipped, 3 the jn1 holder, 4 the Kb1 grid state, 5 the lambda h
     * invokes for insets. h casts without checking, so a wrong argument fails there with
     * ClassCastException.
     */
    public final Object first;
    /**
     * 0 the Av1 modifier, 1 the SharedPreferences read for stored ids, 2 the
     * DettaglioSedeAttivaState, 3 the camera Dx1, 4 the NG1 content padding, 5 the bf value that
     * keys and feeds oD0.
     */
    public final Object second;
    /**
     * 0 an sB0 callback, 1 onSendDocuments, 2 onMyBookings, 3 the style Dx1, 4 the cX0 that
     * measure invokes once per pass to get the item provider, 5 the Pg2 sheet state.
     */
    public final Object third;
    /**
     * 0 the Mp options, 1 the SlotDetailViewModel given to Ol, 2 the Context, 3 a Dx1 that must
     * hold null or h throws ClassCastException, 4 the dE0 slot cache that measure reads and
     * rewrites, 5 onDismiss.
     */
    public final Object fourth;
    /**
     * 0 the text, 1 the Context, 2 onBook, 3 the properties Dx1, 4 the vertical arrangement, which
     * measure rejects when null, 5 the Fu scope.
     */
    public final Object fifth;
    /**
     * 0 the W1 settings, 1 a Dx1 passed on to Ol, 2 onRoute, 3 the settings Dx1, 4 the coroutine
     * scope handed to the item animator, 5 the column content lambda.
     */
    public final Object sixth;
    /**
     * 0 the uK content, 1 the second Dx1 for Ol, 2 onNews, 3 a Dx1 whose value, when non-null, is
     * invoked after the node, 4 the graphics context for the item animator, 5 the optional drag
     * handle.
     */
    public final Object seventh;

    /**
     * Variant 1 stores its fields in parameter order. h reads the two Dx1 values only to hand them
     * to Ol when the "W" service-type button is built.
     */
    public SportelliScreenContent(DettaglioPrenotazSlotState state, SharedPreferences preferences, vB0 onSendDocuments,
            SlotDetailViewModel viewModel, Context context, Dx1 firstState, Dx1 secondState) {
        super(2);
        variant = 1;
        first = state;
        second = preferences;
        third = onSendDocuments;
        fourth = viewModel;
        fifth = context;
        sixth = firstState;
        seventh = secondState;
    }

    /* Lazy grid measurement for a vertical grid. */
    private final Object measure(Object p1, Object p2) {
        // p1 is the measure scope and p2 boxes the incoming constraints. The raw long in its a
        // field is what the slot cache compares and what contentConstraints are derived from.
        Oc1 scope = (Oc1) p1;
        long constraints = ((mS) p2).a;
        Kb1 state = (Kb1) this.first;
        state.q.getValue();
        LF1 orientation = LF1.Vertical;
        RV1.z(constraints, orientation);
        ta1 layoutDirection = scope.l.getLayoutDirection();
        NG1 contentPadding = (NG1) this.second;
        // Start and end padding take the layout direction as an argument, while top and bottom
        // come from fields b and d without it.
        float startPaddingValue = contentPadding.a(layoutDirection);
        int startPadding = scope.l.I(startPaddingValue);
        float endPaddingValue = contentPadding.b(scope.l.getLayoutDirection());
        int endPadding = scope.l.I(endPaddingValue);
        float topPaddingValue = contentPadding.b;
        int beforeContentPadding = scope.l.I(topPaddingValue);
        a50 density = scope.l;
        // totalVerticalPadding adds bottom to top, so afterContentPadding below equals the bottom
        // value. For example, top 8 and bottom 16 give a total of 24 and an after padding of 16.
        int totalVerticalPadding = density.I(contentPadding.d) + beforeContentPadding;
        int totalHorizontalPadding = startPadding + endPadding;
        int afterContentPadding = totalVerticalPadding - beforeContentPadding;
        // contentConstraints come from the incoming constraints and the negated padding totals.
        // They, not the raw constraints, go into the later width and height calls.
        long contentConstraints = Lc.f0(-totalHorizontalPadding, -totalVerticalPadding, constraints);
        rb1 itemProvider = (rb1) ((cX0) third).invoke();
        Gb1 spanLayoutProvider = itemProvider.b.l;
        dE0 slotsCache = (dE0) this.fourth;
        Cb1 resolvedSlots;
        // The slot layout is memoised in slotsCache, where d is the last result, b the constraints
        // it was built for and c the density value. It is reused only when d is non-null, mS.b
        // matches the constraints and the density value is equal. Otherwise b and c are updated
        // first and slotsCache.a.h builds a fresh result, which is stored in d, so a change in
        // either input forces a rebuild.
        if (slotsCache.d != null && mS.b(slotsCache.b, constraints) && slotsCache.c == density.e()) {
            resolvedSlots = slotsCache.d;
            yR0.t(resolvedSlots);
        } else {
            slotsCache.b = constraints;
            slotsCache.c = density.e();
            mS boxedConstraints = new mS(constraints);
            resolvedSlots = slotsCache.d = (Cb1) slotsCache.a.h(scope, boxedConstraints);
        }
        // The slot count per line is the length of the resolved array; every later span and line
        // calculation depends on it.
        int slotsPerLine = resolvedSlots.a.length;
        // When the slot count differs from the one the span provider last recorded, its
        // bookkeeping is reset: one Db1(0, 0) entry, c, d and e set to 0, f to -1 and g emptied.
        // Nothing recorded under the old count then carries over, for example when going from two
        // slots per line to three.
        if (slotsPerLine != spanLayoutProvider.i) {
            spanLayoutProvider.i = slotsPerLine;
            ArrayList buckets = spanLayoutProvider.b;
            buckets.clear();
            buckets.add(new Db1(0, 0));
            spanLayoutProvider.c = 0;
            spanLayoutProvider.d = 0;
            spanLayoutProvider.e = 0;
            spanLayoutProvider.f = -1;
            spanLayoutProvider.g.clear();
        }
        hj verticalArrangement = (hj) this.fifth;
        if (verticalArrangement == null) {
            throw new IllegalArgumentException("null verticalArrangement when isVertical == true");
        }
        // spaceBetweenLines may be negative. Both the start limit and the leading-line trimming
        // further down have a separate case for that.
        int spaceBetweenLines = density.I(verticalArrangement.b());
        int itemsCount = itemProvider.b.D().l;
        // Both vertical paddings are removed from the main-axis size, so 1000 from the constraints
        // with 24 of padding leaves 976. The value can go negative, which the maxMainAxis clamp
        // below tolerates.
        int mainAxisAvailableSize = mS.g(constraints) - totalVerticalPadding;
        long visualItemOffset = NT2.g(startPadding, beforeContentPadding);
        Kb1 scrollState;
        // measuredItemProvider is built from the item provider, scope, spacing, grid state and
        // paddings. It is the input to measuredLineProvider, which also gets the slots, the item
        // count and the span provider. prefetchInfo bundles the span provider with the line
        // provider and travels in the result.
        vb1 measuredItemProvider = new vb1(itemProvider, scope, spaceBetweenLines, scrollState = (Kb1) this.first,
                beforeContentPadding, afterContentPadding, visualItemOffset);
        wb1 measuredLineProvider = new wb1(resolvedSlots, itemsCount, spaceBetweenLines, measuredItemProvider,
                spanLayoutProvider);
        Gb1 lineIndexProvider;
        Dt0 prefetchInfo = new Dt0(6, lineIndexProvider = spanLayoutProvider, measuredLineProvider);
        // The scroll position is read, and possibly rewritten, between xP1.r and the xP1.z call in
        // finally. That call receives the snapshot, the value xP1.r returned and the snapshot's
        // read observer, which is null without a snapshot. The finally makes that call run even if
        // the index lookup throws.
        Do2 snapshot = xP1.l();
        List pinnedAfter = null;
        sB0 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.f();
        } else {
            readObserver = null;
        }
        Do2 previousSnapshot = xP1.r(snapshot);
        int firstLineIndex;
        int firstLineScrollOffset;
        try {
            Bb1 scrollPosition = scrollState.b;
            int firstVisibleItem = scrollPosition.b.e();
            // When OX0.x, given scrollPosition.e and the provider, returns an index other than the
            // stored one, the new index is written into scrollPosition.b and the old one is passed
            // to scrollPosition.f.b before any line is looked up.
            int updatedIndex = OX0.x(firstVisibleItem, scrollPosition.e, itemProvider);
            if (firstVisibleItem != updatedIndex) {
                scrollPosition.b.f(updatedIndex);
                scrollPosition.f.b(firstVisibleItem);
            }
            // A stored index at or past the end is clamped to the line of the last item with
            // offset 0, so index 12 with 10 items starts at the line holding item 9. With zero
            // items the else branch runs, but the empty branch below does not use its values.
            if (updatedIndex >= itemsCount && itemsCount > 0) {
                firstLineIndex = lineIndexProvider.c(itemsCount - 1);
                firstLineScrollOffset = 0;
            } else {
                firstLineIndex = lineIndexProvider.c(updatedIndex);
                firstLineScrollOffset = scrollPosition.c.e();
            }
        } finally {
            xP1.z(snapshot, previousSnapshot, readObserver);
        }
        // pinnedItems holds item indices. Those lying before the first visible item or after the
        // last one are measured separately below and placed around the visible lines.
        List pinnedItems = nQ0.q(itemProvider, state.o_3, state.l);
        float scrollDelta = state.e;
        ub1 layout = new ub1(scope, constraints, totalHorizontalPadding, totalVerticalPadding, 0);
        // Both paddings must be non-negative: startLimit is built from the negated before padding
        // and the end limit adds the after padding.
        if (beforeContentPadding < 0) {
            throw new IllegalArgumentException("negative beforeContentPadding");
        }
        if (afterContentPadding < 0) {
            throw new IllegalArgumentException("negative afterContentPadding");
        }
        // po0.k is the default for afterItems, and also for beforeItems when nothing is pinned
        // before the viewport. The emptiness checks below therefore see the same list object in
        // both cases.
        List afterItems = po0.k;
        Fu coroutineScope = (Fu) this.sixth;
        androidx.compose.foundation.lazy.layout.a itemAnimator = state.k;
        OD0 graphicsContext = (OD0) this.seventh;
        yb1 result;
        Kb1 resultState;
        if (itemsCount > 0) {
            int consumedScroll = Math.round(scrollDelta);
            int currentOffset = firstLineScrollOffset - consumedScroll;
            if (firstLineIndex == 0 && currentOffset < 0) {
                consumedScroll += currentOffset;
                currentOffset = 0;
            }
            // startLimit is the lowest start a kept line may have: the negated before padding,
            // lowered further by a negative spacing. Before padding 8 gives -8, or -12 with
            // spacing -4, while a positive spacing adds nothing.
            qj visibleLines = new qj();
            int minOffset = -beforeContentPadding;
            int startLimit = (spaceBetweenLines < 0 ? spaceBetweenLines : 0) + minOffset;
            int offset;
            Ab1 line;
            for (offset = currentOffset + startLimit; offset < 0 && firstLineIndex > 0; offset += line.g) {
                firstLineIndex--;
                line = measuredLineProvider.d(firstLineIndex);
                visibleLines.add(0, line);
            }
            if (offset < startLimit) {
                consumedScroll += offset;
                offset = startLimit;
            }
            // After that clamp offset is at least startLimit, so firstOffset, the distance from
            // startLimit to the first kept line, cannot be negative here.
            int firstOffset = offset - startLimit;
            // maxOffset lets lines run into the after padding. A negative value is clamped to 0
            // for the fill loops, while the unclamped maxOffset still goes into the result.
            int maxOffset = mainAxisAvailableSize + afterContentPadding;
            int maxMainAxis;
            if (maxOffset < 0) {
                maxMainAxis = 0;
            } else {
                maxMainAxis = maxOffset;
            }
            // Walks the lines gathered so far from the top, adding each size g to
            // currentMainAxisOffset and advancing index. A line whose start is already at or past
            // maxMainAxis goes through visibleLines.y(position) and sets removedLines, and
            // position stays put. At the end, index is the next line to measure and
            // currentMainAxisOffset is the end of the kept lines.
            int currentMainAxisOffset = -firstOffset;
            int index = firstLineIndex;
            int position = 0;
            boolean removedLines = false;
            boolean canScrollForward;
            while (true) {
                int count = visibleLines.m;
                canScrollForward = true;
                if (position >= count) {
                    break;
                }
                if (currentMainAxisOffset >= maxMainAxis) {
                    visibleLines.y(position);
                    removedLines = true;
                    continue;
                }
                index++;
                currentMainAxisOffset += ((Ab1) visibleLines.get(position)).g;
                position++;
            }
            // Fills forward line by line while items remain and one of these holds: the end is
            // below maxMainAxis, the end is still at or before 0, or nothing has been kept yet.
            for (; index < itemsCount
                    && (currentMainAxisOffset < maxMainAxis || currentMainAxisOffset <= 0 || visibleLines.isEmpty()); index++) {
                Ab1 measuredLine = measuredLineProvider.d(index);
                zb1[] lineItems = measuredLine.b;
                // A line with no items stops the fill; it is neither sized nor kept.
                if (lineItems.length == 0) {
                    break;
                }
                int lineSize = measuredLine.g;
                currentMainAxisOffset += lineSize;
                // A line ending at or before startLimit is dropped and the start moves past it,
                // unless the item from Jj.Q0(lineItems) has index itemsCount - 1. With firstOffset
                // 120, startLimit -8 and a 100-unit line, the line ends at -20, so firstOffset
                // becomes 20 and firstLineIndex points to the next line.
                if (currentMainAxisOffset <= startLimit && ((zb1) Jj.Q0(lineItems)).a != itemsCount - 1) {
                    firstOffset -= lineSize;
                    firstLineIndex = index + 1;
                    removedLines = true;
                } else {
                    visibleLines.addLast(measuredLine);
                }
            }
            if (currentMainAxisOffset < mainAxisAvailableSize) {
                int toScrollBack = mainAxisAvailableSize - currentMainAxisOffset;
                firstOffset -= toScrollBack;
                currentMainAxisOffset += toScrollBack;
                Ab1 previousLine;
                for (; firstOffset < beforeContentPadding && firstLineIndex > 0; firstOffset += previousLine.g) {
                    firstLineIndex--;
                    previousLine = measuredLineProvider.d(firstLineIndex);
                    visibleLines.add(0, previousLine);
                }
                consumedScroll += toScrollBack;
                if (firstOffset < 0) {
                    consumedScroll += firstOffset;
                    currentMainAxisOffset += firstOffset;
                    firstOffset = 0;
                }
            }
            // The consumed amount replaces the requested delta only when both have the same sign
            // and the request is at least as large. A 30.4 request with 10 consumed reports 10,
            // while a consumed -5 leaves 30.4.
            if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(consumedScroll)
                    && Math.abs(Math.round(scrollDelta)) >= Math.abs(consumedScroll)) {
                scrollDelta = consumedScroll;
            }
            if (firstOffset < 0) {
                throw new IllegalArgumentException("negative initial offset");
            }
            // visibleLinesOffset is where the first kept line is drawn. It is captured before the
            // loop below may advance firstLine and shrink firstOffset, so placement and the
            // reported first line can differ.
            int visibleLinesOffset = -firstOffset;
            // firstItemIndex and lastItemIndex bound the visible range, and a missing item makes
            // either one 0. They decide which pinned items count as before or after and which
            // positioned items survive the final filter.
            Ab1 firstLine = (Ab1) visibleLines.first();
            zb1 firstItem = (zb1) Jj.H0(firstLine.b);
            int firstItemIndex;
            if (firstItem != null) {
                firstItemIndex = firstItem.a;
            } else {
                firstItemIndex = 0;
            }
            Ab1 lastLine = (Ab1) visibleLines.L();
            int lastItemIndex;
            if (lastLine != null) {
                zb1[] lastLineItems = lastLine.b;
                zb1 lastItem;
                if (lastLineItems.length == 0) {
                    lastItem = null;
                } else {
                    lastItem = lastLineItems[lastLineItems.length - 1];
                }
                if (lastItem != null) {
                    lastItemIndex = lastItem.a;
                } else {
                    lastItemIndex = 0;
                }
            } else {
                lastItemIndex = 0;
            }
            // Each pinned index in [0, firstItemIndex) is measured on the spot, using its span
            // from spanProvider.e, measuredLineProvider.c(0, span) and lane 0. beforeItems is
            // created only on the first match. With pinned [2, 40] and items 10 to 25 visible out
            // of 50, item 2 lands here and item 40 in the after list.
            int pinnedCount = pinnedItems.size();
            List beforeItems = null;
            int pinnedIndex = 0;
            Gb1 spanProvider;
            while (true) {
                spanProvider = (Gb1) measuredLineProvider.f;
                if (pinnedIndex >= pinnedCount) {
                    break;
                }
                int itemIndex = ((Number) pinnedItems.get(pinnedIndex)).intValue();
                if (itemIndex >= 0 && itemIndex < firstItemIndex) {
                    int slotCount = spanProvider.i;
                    int span = spanProvider.e(itemIndex);
                    zb1 pinnedItem = measuredItemProvider.b(itemIndex, measuredLineProvider.c(0, span), 0, span,
                            measuredItemProvider.c);
                    if (beforeItems == null) {
                        beforeItems = new ArrayList<>();
                    }
                    beforeItems.add(pinnedItem);
                }
                pinnedIndex++;
            }
            if (beforeItems == null) {
                beforeItems = afterItems;
            }
            // The after pass does the same for indices from lastItemIndex + 1 to itemsCount - 1,
            // using the spanProvider value read during the loop above.
            int pinnedCountAfter = pinnedItems.size();
            for (int i = 0; i < pinnedCountAfter; i++) {
                int itemIndex = ((Number) pinnedItems.get(i)).intValue();
                if (lastItemIndex + 1 <= itemIndex && itemIndex < itemsCount) {
                    int slotCount = spanProvider.i;
                    int span = spanProvider.e(itemIndex);
                    zb1 pinnedItem = measuredItemProvider.b(itemIndex, measuredLineProvider.c(0, span), 0, span,
                            measuredItemProvider.c);
                    if (pinnedAfter == null) {
                        pinnedAfter = new ArrayList<>();
                    }
                    pinnedAfter.add(pinnedItem);
                }
            }
            if (pinnedAfter != null) {
                afterItems = pinnedAfter;
            }
            // With before padding or negative spacing, the reported firstLine may lie wholly
            // within firstOffset. It is advanced past each line no larger than the remaining
            // offset, stopping at the index cI.Z gives for visibleLines. firstOffset 130 with
            // 100-unit lines yields the second line and 30.
            if (beforeContentPadding > 0 || spaceBetweenLines < 0) {
                int count = visibleLines.m;
                int lineIndex = 0;
                while (lineIndex < count) {
                    int lineSize = ((Ab1) visibleLines.get(lineIndex)).g;
                    if (firstOffset == 0 || lineSize > firstOffset || lineIndex == cI.Z(visibleLines)) {
                        break;
                    }
                    firstOffset -= lineSize;
                    lineIndex++;
                    firstLine = (Ab1) visibleLines.get(lineIndex);
                }
            }
            int layoutWidth = mS.h(contentConstraints);
            int layoutHeight = Lc.I(currentMainAxisOffset, contentConstraints);
            // hasSpareSpace is 1 when the content ends before both layoutHeight and the available
            // size. The lines are then placed by the arrangement instead of being stacked from the
            // scroll offset, and visibleLinesOffset must be 0 or the check below throws.
            int hasSpareSpace;
            if (currentMainAxisOffset < Math.min(layoutHeight, mainAxisAvailableSize)) {
                hasSpareSpace = 1;
            } else {
                hasSpareSpace = 0;
            }
            if (hasSpareSpace != 0 && visibleLinesOffset != 0) {
                throw new IllegalStateException("non-zero firstLineScrollOffset");
            }
            // The list is sized for the items in the visible lines; pinned items, when present,
            // make it grow past that.
            int lineCount = visibleLines.r();
            int itemCount = 0;
            for (int i = 0; i < lineCount; i++) {
                itemCount += ((Ab1) visibleLines.get(i)).b.length;
            }
            ArrayList positionedItems = new ArrayList<>(itemCount);
            // The arranged path accepts no pinned items: a non-empty before or after list throws,
            // since only visible lines get offsets here.
            if (hasSpareSpace != 0) {
                if (!beforeItems.isEmpty() || !afterItems.isEmpty()) {
                    throw new IllegalArgumentException("no items");
                }
                int linesSize = visibleLines.r();
                int[] lineSizes = new int[linesSize];
                for (int i = 0; i < linesSize; i++) {
                    lineSizes[i] = ((Ab1) visibleLines.get(i)).f;
                }
                int[] lineOffsets = new int[linesSize];
                for (int i = 0; i < linesSize; i++) {
                    lineOffsets[i] = 0;
                }
                if (verticalArrangement == null) {
                    throw new IllegalArgumentException("null verticalArrangement");
                }
                // lineOffsets starts zero-filled and is passed to verticalArrangement.i with the
                // layout height and each line's f size. Each line is then placed at the
                // lineOffsets entry for its index.
                verticalArrangement.i(scope, layoutHeight, lineSizes, lineOffsets);
                CQ0 indices = Jj.I0(lineOffsets);
                int lineIndex = indices.k;
                int lastLineIndex = indices.l;
                int step = indices.m;
                // indices from Jj.I0 supply a start, an end and a step in fields k, l and m. The
                // loop runs only when that range is non-empty for the sign of step, and it stops
                // after placing the end index.
                if (step > 0 && lineIndex <= lastLineIndex || step < 0 && lastLineIndex <= lineIndex) {
                    while (true) {
                        int lineOffset = lineOffsets[lineIndex];
                        zb1[] placedItems = ((Ab1) visibleLines.get(lineIndex)).a(lineOffset, layoutWidth, layoutHeight);
                        for (zb1 item : placedItems) {
                            positionedItems.add(item);
                        }
                        if (lineIndex == lastLineIndex) {
                            break;
                        }
                        lineIndex += step;
                    }
                }
            } else {
                // Pinned items before the viewport are stacked upward from visibleLinesOffset,
                // last entry first, each placed after subtracting its o_3. With visibleLinesOffset
                // -20 and entries of 50 then 60, the second lands at -80 and the first at -130.
                int beforeIndex = beforeItems.size() - 1;
                if (beforeIndex >= 0) {
                    int itemOffset = visibleLinesOffset;
                    while (true) {
                        int nextIndex = beforeIndex - 1;
                        zb1 item = (zb1) beforeItems.get(beforeIndex);
                        itemOffset -= item.o_3;
                        item.k(itemOffset, 0, layoutWidth, layoutHeight);
                        positionedItems.add(item);
                        if (nextIndex < 0) {
                            break;
                        }
                        beforeIndex = nextIndex;
                    }
                }
                // Visible lines are stacked downward from visibleLinesOffset by each line's g. The
                // pinned items after the viewport continue from where the last line ended,
                // advancing by o_3.
                int linesSize = visibleLines.r();
                for (int i = 0; i < linesSize; i++) {
                    Ab1 visibleLine = (Ab1) visibleLines.get(i);
                    zb1[] placedItems = visibleLine.a(visibleLinesOffset, layoutWidth, layoutHeight);
                    for (zb1 item : placedItems) {
                        positionedItems.add(item);
                    }
                    visibleLinesOffset += visibleLine.g;
                }
                int afterSize = afterItems.size();
                for (int i = 0; i < afterSize; i++) {
                    zb1 item = (zb1) afterItems.get(i);
                    item.k(visibleLinesOffset, 0, layoutWidth, layoutHeight);
                    positionedItems.add(item);
                    visibleLinesOffset += item.o_3;
                }
            }
            // The animator gets the delta truncated to an int, the layout size, every positioned
            // item including pinned ones, firstOffset and the content end. It runs before the size
            // is final because its b() value can widen the layout.
            int scrolled = (int) scrollDelta;
            itemAnimator.d(scrolled, layoutWidth, layoutHeight, positionedItems, measuredItemProvider.a.c,
                    measuredItemProvider, true, false, slotsPerLine, false, firstOffset, currentMainAxisOffset,
                    coroutineScope, graphicsContext);
            long minSize = itemAnimator.b();
            // A non-zero packed size from itemAnimator.b() holds a width in the high 32 bits and a
            // height in the low 32. Each is taken as the max with the current value, then passed
            // to Lc.J or Lc.I with contentConstraints. For example, a value packing 300 and 900
            // yields a width of at least 300 and a height of at least 900 going into those calls.
            if (!JQ0.a(minSize, 0L)) {
                layoutWidth = Lc.J(Math.max(layoutWidth, (int) (minSize >> 32)), contentConstraints);
                int newHeight = Lc.I(Math.max(layoutHeight, (int) (minSize & 0xffffffffL)), contentConstraints);
                // Items were placed with the old height, so the loop rewrites p and r on each of
                // them only when the height really changed.
                if (newHeight != layoutHeight) {
                    int positionedSize = positionedItems.size();
                    for (int i = 0; i < positionedSize; i++) {
                        zb1 item = (zb1) positionedItems.get(i);
                        item.p = newHeight;
                        item.r = item.f + newHeight;
                    }
                }
                layoutHeight = newHeight;
            }
            // canScrollForward stays true from the loops above unless the last visible item is
            // item itemsCount - 1 and the content end fits within the available size. For example,
            // 50 items with item 49 visible and the end at 900 of 976 clears it.
            if (lastItemIndex == itemsCount - 1 && currentMainAxisOffset <= mainAxisAvailableSize) {
                canScrollForward = false;
            }
            // layout.f receives the full positionedItems list, pinned items included, wrapped in
            // xb1 with state.p. resultState is assigned here so the shared call after both
            // branches has it.
            wp1 measureResult = (wp1) layout.f(layoutWidth, layoutHeight,
                    new xb1(positionedItems, (resultState = state).p, 0));
            // With pinned items present, the list for the result is cut to indices between
            // firstItemIndex and lastItemIndex. layout.f has already received the unfiltered list,
            // so only yb1 sees the cut one.
            if (!beforeItems.isEmpty() || !afterItems.isEmpty()) {
                ArrayList visibleItems = new ArrayList<>(positionedItems.size());
                int positionedSize = positionedItems.size();
                for (int i = 0; i < positionedSize; i++) {
                    Object item = positionedItems.get(i);
                    int itemIndex = ((zb1) item).a;
                    if (firstItemIndex <= itemIndex && itemIndex <= lastItemIndex) {
                        visibleItems.add(item);
                    }
                }
                positionedItems = visibleItems;
            }
            // The result carries the adjusted scrollDelta, removedLines, the slot count,
            // prefetchInfo and the unclamped maxOffset.
            result = new yb1(firstLine, firstOffset, canScrollForward, scrollDelta, measureResult, removedLines,
                    slotsPerLine, prefetchInfo, positionedItems, minOffset, maxOffset, itemsCount, orientation,
                    afterContentPadding, spaceBetweenLines);
        } else {
            // With no items, no line is measured and the size comes from contentConstraints
            // through mS.j and mS.i. The animator still runs with an empty list, so its b() size
            // can replace that size. The result has no first line, zero offsets and afterItems as
            // its item list.
            int width = mS.j(contentConstraints);
            int height = mS.i(contentConstraints);
            itemAnimator.d(0, width, height, new ArrayList<>(), itemProvider.c, measuredItemProvider, true, false,
                    slotsPerLine, false, 0, 0, coroutineScope, graphicsContext);
            long minSize = itemAnimator.b();
            if (!JQ0.a(minSize, 0L)) {
                width = Lc.J((int) (minSize >> 32), contentConstraints);
                height = Lc.I((int) (minSize & 0xffffffffL), contentConstraints);
            }
            wp1 measureResult = (wp1) layout.f(width, height, rw0.M);
            result = new yb1(null, 0, false, 0.0F, measureResult, false, slotsPerLine, prefetchInfo, afterItems,
                    -beforeContentPadding, mainAxisAvailableSize + afterContentPadding, 0, orientation,
                    afterContentPadding, spaceBetweenLines);
            resultState = state;
        }
        // Both branches end here: state.f receives the result with false, and the same result is
        // returned from h.
        resultState.f(result, false);
        return result;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    // Forwards the captured values to RV1.a in field order, together with the
                    // composer and the value of Gb.x(1573249).
                    OP composer = (OP) p1;
                    ((Number) p2).intValue();
                    int changed = Gb.x(1573249);
                    uK content = (uK) this.seventh;
                    Boolean flag = (Boolean) this.first;
                    Mp options = (Mp) this.fourth;
                    String text = (String) this.fifth;
                    RV1.a(flag, (Av1) this.second, (sB0) this.third, options, text, (W1) this.sixth, content, composer,
                            changed);
                    return LG2.a;
                }
            case 1:
                {
                    OP composer = (OP) p1;
                    VP skipComposer;
                    // The body is left out, with R() called instead, when the low two bits of p2
                    // equal 2 and C() returns true. Otherwise the whole screen is emitted.
                    if ((((Number) p2).intValue() & 3) == 2 && (skipComposer = (VP) composer).C()) {
                        skipComposer.R();
                    } else {
                        VP composerImpl = (VP) composer;
                        composerImpl.X(-57526275);
                        Av1 modifierCompanion = Av1.k;
                        // The outer layout fills the width and is tagged "boxTitolo". The later
                        // column is tagged "content" and the button row "button".
                        Dv1 titleModifier = androidx.compose.foundation.layout.c.e(
                                androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"), 1.0F);
                        vp1 titlePolicy = Gr.e(JD0.r, false);
                        int titleHash = composerImpl.P;
                        dP1 titleLocals = composerImpl.m();
                        Dv1 titleMaterialized = RV1.S(composerImpl, titleModifier);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        // The three layouts in this case share one emission sequence. It calls b0,
                        // then l(nodeFactory) when O is true or k0 otherwise. Next it writes the
                        // policy, locals and modifier through GQ1.C with the KP setters. The hash
                        // goes through Lf.v only when O is true or yR0.n finds N() differs from
                        // it. Keep this order when adding a layout.
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(titlePolicy, composerImpl, setMeasurePolicy);
                        xO setLocalMap = KP.f;
                        GQ1.C(titleLocals, composerImpl, setLocalMap);
                        xO setCompositeHash = KP.j;
                        if (composerImpl.O || !yR0.n(composerImpl.N(), titleHash)) {
                            Lf.v(titleHash, composerImpl, titleHash, setCompositeHash);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(titleMaterialized, composerImpl, setModifier);
                        OA2.a(true, QL.a, composerImpl, 54, 0);
                        Dv1 contentModifier = ZQ1.H(Lf.t(composerImpl, true, modifierCompanion, "content", 1.0F),
                                ZQ1.B(composerImpl));
                        Kp horizontalAlignment = JD0.A;
                        GI columnPolicy = EI.a(kj.c, horizontalAlignment, composerImpl, 48);
                        int columnHash = composerImpl.P;
                        dP1 columnLocals = composerImpl.m();
                        Dv1 columnMaterialized = RV1.S(composerImpl, contentModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(columnLocals, composerImpl, setLocalMap);
                        if (composerImpl.O || !yR0.n(composerImpl.N(), columnHash)) {
                            Lf.v(columnHash, composerImpl, columnHash, setCompositeHash);
                        }
                        GQ1.C(columnMaterialized, composerImpl, setModifier);
                        float horizontalPadding = 16;
                        Dv1 headerModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding,
                                0.0F, 2);
                        // Each text comes from a getter on the captured state, wrapped by sQ1.i
                        // and given 16 units of horizontal padding. getStTicketNum uses style l,
                        // getStCfUtente and getStDataOra use D, and the others use C.
                        DettaglioPrenotazSlotState state = (DettaglioPrenotazSlotState) this.first;
                        fR1.c(sQ1.i(null, state.getStIntestazione()), headerModifier, 0L, null, null, 0, 0,
                                iR1.u(composerImpl).C, composerImpl, 48, 124);
                        float spacing = 8;
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                        Dv1 logoModifier = androidx.compose.foundation.layout.c.m(modifierCompanion, 100);
                        TW2.j(fI2.C0(R.drawable.inps_logo_rgb, composerImpl, 6), null, logoModifier, null, null, 0.0F,
                                null, composerImpl, 432, 120);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                        Dv1 officeModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding,
                                0.0F, 2);
                        fR1.c(sQ1.i(null, state.getStTicketSede()), officeModifier, 0L, null, null, 0, 0,
                                iR1.u(composerImpl).C, composerImpl, 48, 124);
                        composerImpl.X(724858287);
                        String stTicketIndirizzoSede = state.getStTicketIndirizzoSede();
                        // The getStTicketIndirizzoSede text is emitted only when it is non-null
                        // and non-empty; the X(724858287) and q(false) around it run either way.
                        if (stTicketIndirizzoSede != null && stTicketIndirizzoSede.length() != 0) {
                            Dv1 addressModifier = androidx.compose.foundation.layout.a.m(modifierCompanion,
                                    horizontalPadding, 0.0F, 2);
                            fR1.c(sQ1.i(null, state.getStTicketIndirizzoSede()), addressModifier, 0L, null, null, 0, 0,
                                    iR1.u(composerImpl).C, composerImpl, 48, 124);
                        }
                        composerImpl.q(false);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                        Wn1.e(null, 0.0F, 0L, composerImpl, 0, 7);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                        Dv1 numberModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding,
                                0.0F, 2);
                        fR1.c(sQ1.i(null, state.getStTicketNum()), numberModifier, 0L, null, null, 0, 0,
                                iR1.u(composerImpl).l, composerImpl, 48, 124);
                        Dv1 deskModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding,
                                0.0F, 2);
                        fR1.c(sQ1.i(null, state.getStTicketNomeSportello()), deskModifier, 0L, null, null, 0, 0,
                                iR1.u(composerImpl).C, composerImpl, 48, 124);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                        Wn1.e(null, 0.0F, 0L, composerImpl, 0, 7);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                        Dv1 fiscalCodeModifier = androidx.compose.foundation.layout.a.m(modifierCompanion,
                                horizontalPadding, 0.0F, 2);
                        fR1.c(sQ1.i(null, state.getStCfUtente()), fiscalCodeModifier, 0L, null, null, 0, 0,
                                iR1.u(composerImpl).D, composerImpl, 48, 124);
                        Dv1 dateModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding,
                                0.0F, 2);
                        fR1.c(sQ1.i(null, state.getStDataOra()), dateModifier, 0L, null, null, 0, 0,
                                iR1.u(composerImpl).D, composerImpl, 48, 124);
                        composerImpl.X(724924223);
                        String stDescrMotivo = state.getStDescrMotivo();
                        // The reason label, its text and an 8-unit spacer before them appear only
                        // when getStDescrMotivo() is non-null and non-empty.
                        if (stDescrMotivo != null && stDescrMotivo.length() != 0) {
                            OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                            Dv1 reasonLabelModifier = androidx.compose.foundation.layout.a.m(modifierCompanion,
                                    horizontalPadding, 0.0F, 2);
                            fR1.c(QP1.L(R.string.InfoSportelliSede_motivo_prenotazione_sportelli_sede, composerImpl),
                                    reasonLabelModifier, 0L, null, null, 0, 0, iR1.u(composerImpl).D, composerImpl, 48,
                                    124);
                            Dv1 reasonModifier = androidx.compose.foundation.layout.a.m(modifierCompanion,
                                    horizontalPadding, 0.0F, 2);
                            fR1.c(sQ1.i(null, state.getStDescrMotivo()), reasonModifier, 0L, null, null, 0, 0,
                                    iR1.u(composerImpl).C, composerImpl, 48, 124);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                        Dv1 buttonRowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.ui.layout.a.c(
                                androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), "button"), 35, 0.0F, 2);
                        GI buttonRowPolicy = EI.a(kj.h(spacing), horizontalAlignment, composerImpl, 54);
                        int buttonRowHash = composerImpl.P;
                        dP1 buttonRowLocals = composerImpl.m();
                        Dv1 buttonRowMaterialized = RV1.S(composerImpl, buttonRowModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(buttonRowPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(buttonRowLocals, composerImpl, setLocalMap);
                        if (composerImpl.O || !yR0.n(composerImpl.N(), buttonRowHash)) {
                            Lf.v(buttonRowHash, composerImpl, buttonRowHash, setCompositeHash);
                        }
                        GQ1.C(buttonRowMaterialized, composerImpl, setModifier);
                        Set emptySet = wo0.k;
                        SharedPreferences preferences = (SharedPreferences) this.second;
                        // The string set under "id_prenotazione_slot_post_sessione" falls back to
                        // wo0.k when the key is absent or the stored value is null. postSession is
                        // true when that set contains the ticket's getIdPrenotazioneMobile();
                        // without a ticket the lookup uses null.
                        Set<String> stringSet = preferences.getStringSet("id_prenotazione_slot_post_sessione", emptySet);
                        Set bookedIds = stringSet != null ? stringSet : emptySet;
                        TicketVO ticket = state.getTicket();
                        boolean postSession = bookedIds.contains(ticket != null ? ticket.getIdPrenotazioneMobile() : null);
                        bD2 empty = NP.a;
                        Context context = (Context) this.fifth;
                        // postSession emits only the onSendDocuments button. Otherwise the "W"
                        // check decides whether the Ol button appears, so at most one of the two
                        // precedes the cancel button. Both paths pair their X and q(false) calls.
                        if (postSession) {
                            composerImpl.X(999407835);
                            String label = QP1.L(R.string.infosportellisede_invia_documenti_meeting, composerImpl);
                            hj2 style = hj2.Primary;
                            mj2 size = mj2.Medium;
                            Dv1 buttonModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                            composerImpl.X(724990377);
                            vB0 onSendDocuments = (vB0) this.third;
                            boolean changed = composerImpl.f(onSendDocuments) | composerImpl.h(state);
                            Object remembered = composerImpl.N();
                            // The click lambda is rebuilt only when f(onSendDocuments) or h(state)
                            // returns true, or N() yields NP.a; otherwise the stored
                            // ActionCallback3 is reused. Using | instead of || makes both checks
                            // run on every pass.
                            if (changed || remembered == empty) {
                                remembered = new ActionCallback3(5, onSendDocuments, state);
                                composerImpl.h0(remembered);
                            }
                            iB0 onClick = (iB0) remembered;
                            composerImpl.q(false);
                            kj2.d(size, style, buttonModifier, label, null, true, null, onClick, composerImpl, 197046,
                                    208);
                            composerImpl.q(false);
                        } else {
                            composerImpl.X(1000300511);
                            TicketVO currentTicket = state.getTicket();
                            // yR0.n compares the ticket's getTipologiaServizioErogato(), which is
                            // null without a ticket, with "W". Without a match this branch emits
                            // no button.
                            if (yR0.n(currentTicket != null ? currentTicket.getTipologiaServizioErogato() : null, "W")) {
                                String label = QP1.L(R.string.infosportellisede_attiva_web_meeting, composerImpl);
                                hj2 style = hj2.Primary;
                                mj2 size = mj2.Medium;
                                Dv1 buttonModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                                composerImpl.X(725024467);
                                SlotDetailViewModel viewModel = (SlotDetailViewModel) this.fourth;
                                boolean changed = composerImpl.h(viewModel) | composerImpl.h(context);
                                Object remembered = composerImpl.N();
                                if (changed || remembered == empty) {
                                    Ol activateMeeting = new Ol(viewModel, context, (Dx1) this.sixth, (Dx1) this.seventh,
                                            1);
                                    composerImpl.h0(activateMeeting);
                                    remembered = activateMeeting;
                                }
                                iB0 onClick = (iB0) remembered;
                                composerImpl.q(false);
                                kj2.d(size, style, buttonModifier, label, null, true, null, onClick, composerImpl,
                                        197046, 208);
                            }
                            composerImpl.q(false);
                        }
                        composerImpl.X(725072357);
                        // getBtnCancellaText() wins whenever it is non-null, even if empty; only
                        // null falls back to the string resource.
                        String cancelLabel = state.getBtnCancellaText() != null ? state.getBtnCancellaText()
                                : QP1.L(R.string.InfoSportelliSede_CANCELLA_sportelli_sede, composerImpl);
                        composerImpl.q(false);
                        hj2 cancelStyle = hj2.Primary;
                        mj2 cancelSize = mj2.Medium;
                        Dv1 cancelModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.X(725089363);
                        // The cancel callback captures only state and context, but preferences is
                        // also a change key, so a different SharedPreferences instance rebuilds it
                        // too.
                        boolean changed = composerImpl.h(state) | composerImpl.h(context);
                        boolean changedAny = composerImpl.h(preferences) | changed;
                        Object remembered = composerImpl.N();
                        if (changedAny || remembered == empty) {
                            remembered = new ActionCallback3(6, state, context);
                            composerImpl.h0(remembered);
                        }
                        iB0 onCancel = (iB0) remembered;
                        composerImpl.q(false);
                        kj2.d(cancelSize, cancelStyle, cancelModifier, cancelLabel, null, false, null, onCancel,
                                composerImpl, 438, 240);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                    return LG2.a;
                }
            case 2:
                {
                    OP composer = (OP) p1;
                    int skipBits = ((Number) p2).intValue() & 3;
                    LG2 unit = LG2.a;
                    // The early return with R() happens when the low two bits of p2 equal 2 and
                    // C() is true. In that case the first Dx1 is not set to unit, since that write
                    // comes only after this check.
                    if (skipBits == 2) {
                        VP skipComposer = (VP) composer;
                        if (skipComposer.C()) {
                            skipComposer.R();
                            return unit;
                        }
                    }
                    ((Dx1) this.first).setValue(unit);
                    VP composerImpl = (VP) composer;
                    composerImpl.X(-512329089);
                    Av1 modifierCompanion = Av1.k;
                    Dv1 titleModifier = androidx.compose.foundation.layout.c.e(
                            androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"), 1.0F);
                    vp1 titlePolicy = Gr.e(JD0.r, false);
                    int titleHash = composerImpl.P;
                    dP1 titleLocals = composerImpl.m();
                    Dv1 titleMaterialized = RV1.S(composerImpl, titleModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(titlePolicy, composerImpl, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(titleLocals, composerImpl, setLocalMap);
                    xO setCompositeHash = KP.j;
                    if (composerImpl.O || !yR0.n(composerImpl.N(), titleHash)) {
                        Lf.v(titleHash, composerImpl, titleHash, setCompositeHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(titleMaterialized, composerImpl, setModifier);
                    // The title layout is closed by q(true) right after OA2.a, before the content
                    // column opens.
                    OA2.a(true, TL.a, composerImpl, 54, 0);
                    composerImpl.q(true);
                    Dv1 contentModifier = ZQ1.H(androidx.compose.ui.layout.a.c(modifierCompanion, "content"),
                            ZQ1.B(composerImpl));
                    Kp horizontalAlignment = JD0.A;
                    XE2 topArrangement = kj.c;
                    GI columnPolicy = EI.a(topArrangement, horizontalAlignment, composerImpl, 48);
                    int columnHash = composerImpl.P;
                    dP1 columnLocals = composerImpl.m();
                    Dv1 columnMaterialized = RV1.S(composerImpl, contentModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(columnLocals, composerImpl, setLocalMap);
                    if (composerImpl.O || !yR0.n(composerImpl.N(), columnHash)) {
                        Lf.v(columnHash, composerImpl, columnHash, setCompositeHash);
                    }
                    GQ1.C(columnMaterialized, composerImpl, setModifier);
                    Context context;
                    DettaglioSedeAttivaState state;
                    // The q33.a block gets its body from RX2.N wrapping yF(4, state, context), so
                    // that body reads the same state and Context the buttons use.
                    q33.a(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), I72.a(0), 0L, null, 10,
                            RX2.N(-1587375163,
                            new yF(4, state = (DettaglioSedeAttivaState) this.second, context = (Context) this.fourth),
                            composerImpl), composerImpl, 1769478, 28);
                    float padding = 16;
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, padding));
                    Dv1 buttonsModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, padding, 0.0F, 2);
                    GI buttonsPolicy = EI.a(topArrangement, JD0.z, composerImpl, 0);
                    int buttonsHash = composerImpl.P;
                    dP1 buttonsLocals = composerImpl.m();
                    Dv1 buttonsMaterialized = RV1.S(composerImpl, buttonsModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(buttonsPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(buttonsLocals, composerImpl, setLocalMap);
                    if (composerImpl.O || !yR0.n(composerImpl.N(), buttonsHash)) {
                        Lf.v(buttonsHash, composerImpl, buttonsHash, setCompositeHash);
                    }
                    GQ1.C(buttonsMaterialized, composerImpl, setModifier);
                    // Every button here is Medium and Primary, with its label passed through Js.c.
                    // The gg0 callback is rebuilt when onMyBookings or context reports a change.
                    String bookingsLabel = Js.c(QP1.L(R.string.InfoSportelliSede_btn_le_mie_prenotazioni, composerImpl));
                    mj2 size = mj2.Medium;
                    hj2 style = hj2.Primary;
                    Dv1 bookingsModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composerImpl.X(-107561678);
                    sB0 onMyBookings = (sB0) this.third;
                    boolean changed = composerImpl.f(onMyBookings) | composerImpl.h(context);
                    Object remembered = composerImpl.N();
                    bD2 empty = NP.a;
                    if (changed || remembered == empty) {
                        remembered = new gg0(0, context, onMyBookings);
                        composerImpl.h0(remembered);
                    }
                    iB0 onBookingsClick = (iB0) remembered;
                    composerImpl.q(false);
                    kj2.d(size, style, bookingsModifier, bookingsLabel, null, false, null, onBookingsClick, composerImpl,
                            438, 240);
                    composerImpl.X(-107552789);
                    // The book button and its 8-unit spacer are left out when lv2.O matches
                    // getSportelliPrenotabili() against "False", with true as the third argument.
                    // Its Y1 callback captures context, state and onBook, which are also its
                    // change keys.
                    if (!lv2.O(state.getSportelliPrenotabili(), "False", true)) {
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                        String bookLabel = Js.c(QP1.L(R.string.InfoSportelliSede_PRENOTA_sportelli_sede, composerImpl));
                        Dv1 bookModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.X(-107528426);
                        xB0 onBook = (xB0) this.fifth;
                        boolean changedBook = composerImpl.f(onBook) | composerImpl.h(context) | composerImpl.h(state);
                        Object rememberedBook = composerImpl.N();
                        if (changedBook || rememberedBook == empty) {
                            rememberedBook = new Y1(1, context, state, onBook);
                            composerImpl.h0(rememberedBook);
                        }
                        iB0 onBookClick = (iB0) rememberedBook;
                        composerImpl.q(false);
                        kj2.d(size, style, bookModifier, bookLabel, null, false, null, onBookClick, composerImpl, 438,
                                240);
                    }
                    composerImpl.q(false);
                    String codiceSede = state.getCodiceSede();
                    composerImpl.X(-107512836);
                    // The news button needs a non-null getCodiceSede(). The code is captured in
                    // ActionCallback3(7, onNews, codiceSede) and is a change key, so a different
                    // code rebuilds the callback.
                    if (codiceSede != null) {
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                        String newsLabel = Js.c(QP1.L(R.string.InfoSportelliSede_btn_news_sede, composerImpl));
                        Dv1 newsModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.X(396597821);
                        sB0 onNews = (sB0) this.seventh;
                        boolean changedNews = composerImpl.f(onNews) | composerImpl.f(codiceSede);
                        Object rememberedNews = composerImpl.N();
                        if (changedNews || rememberedNews == empty) {
                            rememberedNews = new ActionCallback3(7, onNews, codiceSede);
                            composerImpl.h0(rememberedNews);
                        }
                        iB0 onNewsClick = (iB0) rememberedNews;
                        composerImpl.q(false);
                        kj2.d(size, style, newsModifier, newsLabel, null, false, null, onNewsClick, composerImpl, 438,
                                240);
                    }
                    composerImpl.q(false);
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                    String routeLabel = Js.c(QP1.L(R.string.InfoSportelliSede_btn_calcola_percorso, composerImpl));
                    Dv1 routeModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composerImpl.X(-107475442);
                    iB0 onRoute = (iB0) this.sixth;
                    boolean changedRoute = composerImpl.f(onRoute);
                    Object rememberedRoute = composerImpl.N();
                    // The route button has no condition; its LQ wrapper is keyed only on onRoute.
                    if (changedRoute || rememberedRoute == empty) {
                        rememberedRoute = new LQ(onRoute, 2);
                        composerImpl.h0(rememberedRoute);
                    }
                    iB0 onRouteClick = (iB0) rememberedRoute;
                    composerImpl.q(false);
                    kj2.d(size, style, routeModifier, routeLabel, null, false, null, onRouteClick, composerImpl, 438, 240);
                    Lf.x(composerImpl, true, true, false);
                    return unit;
                }
            case 3:
                {
                    OP composer = (OP) p1;
                    VP skipComposer;
                    // This case tests p2 against the mask 0xb rather than 3 before skipping.
                    if ((((Number) p2).intValue() & 0xb) == 2 && (skipComposer = (VP) composer).C()) {
                        skipComposer.R();
                    } else {
                        qw cameraState = (qw) ((Dx1) this.second).getValue();
                        LG1 styleValue = (LG1) ((Dx1) this.third).getValue();
                        // The fourth Dx1 must hold null; any other value throws ClassCastException
                        // before anything is emitted.
                        if (((Dx1) this.fourth).getValue() != null) {
                            throw new ClassCastException();
                        }
                        zn1 properties = (zn1) ((Dx1) this.fifth).getValue();
                        Fn1 uiSettings = (Fn1) ((Dx1) this.sixth).getValue();
                        VP composerImpl = (VP) composer;
                        composerImpl.Y(2146556458);
                        H0 applier = composerImpl.a;
                        cn1 mapApplier = (cn1) applier;
                        a50 density = (a50) composerImpl.k(mQ.f);
                        ta1 layoutDirection = (ta1) composerImpl.k(mQ.l);
                        zD0 map;
                        jn1 holder;
                        // The ce factory captures the map from the applier's o_3, the camera
                        // state, the holder, the density and the layout direction. It is used only
                        // when O is true, to build the node through jO0.
                        ce factory = new ce(map = mapApplier.o_3, cameraState, holder = (jn1) this.first, density,
                                layoutDirection, 2);
                        composerImpl.Y(1886828752);
                        if (!(applier instanceof cn1)) {
                            NJ1.F();
                            throw null;
                        }
                        composerImpl.S(125, 1, null, null);
                        composerImpl.q = true;
                        if (composerImpl.O) {
                            composerImpl.l(new jO0(22, factory));
                        } else {
                            composerImpl.k0();
                        }
                        // Density and layout direction are written with GQ1.G and the xO setters.
                        // The values that follow go through GQ1.C, with a separate Gn1 for each.
                        GQ1.G(density, composerImpl, xO.L);
                        GQ1.G(layoutDirection, composerImpl, xO.O);
                        GQ1.G(null, composerImpl, Hn1.l);
                        GQ1.C(null, composerImpl, new Gn1(map, 15));
                        // getClass() on properties throws NullPointerException when the properties
                        // Dx1 holds null, before any Gn1 setter runs.
                        properties.getClass();
                        Boolean falseValue = Boolean.FALSE;
                        // Each Gn1 takes the map and an index, and in this chain each index from 0
                        // to 20 appears exactly once. The values passed are fixed false or true,
                        // fields of properties and uiSettings, the style, and two float constants.
                        GQ1.C(falseValue, composerImpl, new Gn1(map, 16));
                        GQ1.C(falseValue, composerImpl, new Gn1(map, 17));
                        GQ1.C(properties.a, composerImpl, new Gn1(map, 18));
                        GQ1.C(falseValue, composerImpl, new Gn1(map, 19));
                        GQ1.C(null, composerImpl, new Gn1(map, 20));
                        GQ1.C(null, composerImpl, new Gn1(map, 0));
                        Gn1 propertySetter = new Gn1(map, 1);
                        GQ1.C(properties.b, composerImpl, propertySetter);
                        GQ1.C(21.0F, composerImpl, new Gn1(map, 2));
                        GQ1.C(3.0F, composerImpl, new Gn1(map, 3));
                        GQ1.C(styleValue, composerImpl, new Gn1(map, 4));
                        GQ1.C(uiSettings.a, composerImpl, new Gn1(map, 5));
                        Boolean trueValue = Boolean.TRUE;
                        GQ1.C(trueValue, composerImpl, new Gn1(map, 6));
                        GQ1.C(trueValue, composerImpl, new Gn1(map, 7));
                        GQ1.C(uiSettings.b, composerImpl, new Gn1(map, 8));
                        GQ1.C(uiSettings.c, composerImpl, new Gn1(map, 9));
                        GQ1.C(uiSettings.d, composerImpl, new Gn1(map, 10));
                        GQ1.C(trueValue, composerImpl, new Gn1(map, 11));
                        GQ1.C(trueValue, composerImpl, new Gn1(map, 12));
                        GQ1.C(trueValue, composerImpl, new Gn1(map, 13));
                        GQ1.C(trueValue, composerImpl, new Gn1(map, 14));
                        // The camera state and the holder go in last through GQ1.G, after all the
                        // Gn1 setters.
                        GQ1.G(cameraState, composerImpl, xO.M);
                        GQ1.G(holder, composerImpl, xO.N);
                        composerImpl.q(true);
                        composerImpl.q(false);
                        composerImpl.q(false);
                        // The content in seventh is read after the three closing calls and invoked
                        // with the composer and 0. A null value adds nothing.
                        vB0 content = (vB0) ((Dx1) this.seventh).getValue();
                        if (content != null) {
                            content.h(composerImpl, 0);
                        }
                    }
                    return LG2.a;
                }
            case 4:
                // Measurement shares the h entry point: p1 is the measure scope, p2 the boxed
                // constraints, and the yb1 result is returned instead of LG2.a.
                return measure(p1, p2);
            default:
                {
                    OP composer = (OP) p1;
                    VP skipComposer;
                    if ((((Number) p2).intValue() & 3) == 2 && (skipComposer = (VP) composer).C()) {
                        skipComposer.R();
                    } else {
                        Av1 modifierCompanion = Av1.k;
                        Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        Integer zero = 0;
                        // first is invoked as a two-argument lambda with the composer and 0. Its
                        // zP2 result goes into aQ2.b on top of the full-width modifier.
                        Dv1 insetsModifier = aQ2.b(fillWidth, (zP2) ((vB0) (g71) this.first).h(composer, zero));
                        VP composerImpl = (VP) composer;
                        bf layerSource = (bf) this.second;
                        boolean changed = composerImpl.h(layerSource);
                        Object remembered = composerImpl.N();
                        bD2 empty = NP.a;
                        // oD0(17, layerSource) is reused across passes and rebuilt only when
                        // layerSource reports a change or N() yields NP.a. It becomes the sB0
                        // argument to androidx.compose.ui.graphics.a.a.
                        if (changed || remembered == empty) {
                            remembered = new oD0(17, layerSource);
                            composerImpl.h0(remembered);
                        }
                        Dv1 layerModifier = androidx.compose.ui.graphics.a.a(insetsModifier, (sB0) remembered);
                        GI columnPolicy = EI.a(kj.c, JD0.z, composerImpl, 0);
                        int columnHash = composerImpl.P;
                        dP1 columnLocals = composerImpl.m();
                        Dv1 columnMaterialized = RV1.S(composerImpl, layerModifier);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                        xO setLocalMap = KP.f;
                        GQ1.C(columnLocals, composerImpl, setLocalMap);
                        xO setCompositeHash = KP.j;
                        if (composerImpl.O || !yR0.n(composerImpl.N(), columnHash)) {
                            Lf.v(columnHash, composerImpl, columnHash, setCompositeHash);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(columnMaterialized, composerImpl, setModifier);
                        HI columnScope = HI.a;
                        composerImpl.X(-1636564008);
                        uK dragHandle = (uK) this.seventh;
                        // With a null dragHandle the handle layout, its three labels and its
                        // semantics action are all skipped, and the column holds only the content.
                        if (dragHandle != null) {
                            String collapseLabel = QQ1.j(R.string.m3c_bottom_sheet_collapse_description, composerImpl);
                            String dismissLabel = QQ1.j(R.string.m3c_bottom_sheet_dismiss_description, composerImpl);
                            String expandLabel = QQ1.j(R.string.m3c_bottom_sheet_expand_description, composerImpl);
                            Dv1 handleModifier = columnScope.a(modifierCompanion, JD0.A);
                            Pg2 sheetState = (Pg2) this.third;
                            // The Ir action captures the sheet state, the three labels, onDismiss
                            // and scope, and all six are change keys. A label that resolves to a
                            // different string therefore also rebuilds it.
                            boolean changedState = composerImpl.f(sheetState) | composerImpl.f(dismissLabel);
                            iB0 onDismiss = (iB0) this.fourth;
                            boolean changedDismiss = changedState | composerImpl.f(onDismiss) | composerImpl.f(expandLabel);
                            Fu scope = (Fu) this.fifth;
                            boolean changedAll = changedDismiss | composerImpl.h(scope) | composerImpl.f(collapseLabel);
                            Object semanticsAction = composerImpl.N();
                            if (changedAll || semanticsAction == empty) {
                                composerImpl.h0(semanticsAction = new Ir(sheetState, dismissLabel, expandLabel,
                                        collapseLabel, onDismiss, scope, 1));
                            }
                            Dv1 semanticsModifier = se2.a(handleModifier, true, (sB0) semanticsAction);
                            vp1 handlePolicy = Gr.e(JD0.n, false);
                            int handleHash = composerImpl.P;
                            dP1 handleLocals = composerImpl.m();
                            Dv1 handleMaterialized = RV1.S(composerImpl, semanticsModifier);
                            composerImpl.b0();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.k0();
                            }
                            GQ1.C(handlePolicy, composerImpl, setMeasurePolicy);
                            GQ1.C(handleLocals, composerImpl, setLocalMap);
                            if (composerImpl.O || !yR0.n(composerImpl.N(), handleHash)) {
                                Lf.v(handleHash, composerImpl, handleHash, setCompositeHash);
                            }
                            GQ1.C(handleMaterialized, composerImpl, setModifier);
                            Kp0.u(0, dragHandle, composerImpl, true);
                        }
                        composerImpl.q(false);
                        // The content in sixth runs after the optional handle, receiving HI.a as
                        // its scope argument, the composer and the value 6.
                        Integer flags = 6;
                        ((uK) this.sixth).f(columnScope, composerImpl, flags);
                        composerImpl.q(true);
                    }
                    return LG2.a;
                }
        }
    }

    /**
     * Variant 0 stores the values in parameter order, which is also the order h passes them to
     * RV1.a.
     */
    public SportelliScreenContent(Boolean flag, Av1 modifier, sB0 callback, Mp options, String text, W1 settings,
            uK content, int changed) {
        super(2);
        variant = 0;
        first = flag;
        second = modifier;
        third = callback;
        fourth = options;
        fifth = text;
        sixth = settings;
        seventh = content;
    }

    /**
     * Variant 5 departs from parameter order: dragHandle goes to seventh, content to sixth,
     * sheetState to third, onDismiss to fourth and scope to fifth. h's default branch reads them
     * in that arrangement.
     */
    public SportelliScreenContent(vB0 insets, bf layerSource, uK dragHandle, Pg2 sheetState, iB0 onDismiss, Fu scope,
            uK content) {
        super(2);
        variant = 5;
        first = (g71) insets;
        second = layerSource;
        seventh = dragHandle;
        third = sheetState;
        fourth = onDismiss;
        fifth = scope;
        sixth = content;
    }

    /**
     * Variant 4 keeps state, contentPadding, the item provider lambda, the slot cache, the
     * arrangement, the coroutine scope and the graphics context in that field order for measure.
     */
    public SportelliScreenContent(Kb1 state, NG1 contentPadding, cX0 itemProviderLambda, dE0 slotsCache,
            hj verticalArrangement, SE2 options, Fu coroutineScope, OD0 graphicsContext) {
        super(2);
        variant = 4;
        first = state;
        second = contentPadding;
        third = itemProviderLambda;
        fourth = slotsCache;
        fifth = verticalArrangement;
        sixth = coroutineScope;
        seventh = graphicsContext;
    }

    /**
     * Variant 3 stores the holder and six Dx1 states in parameter order. On every pass that is not
     * skipped, h reads each state's value.
     */
    public SportelliScreenContent(jn1 holder, int flags, Dx1 cameraState, Dx1 styleState, Dx1 sourceState,
            Dx1 propertiesState, Dx1 settingsState, Dx1 contentState) {
        super(2);
        variant = 3;
        first = holder;
        second = cameraState;
        third = styleState;
        fourth = sourceState;
        fifth = propertiesState;
        sixth = settingsState;
        seventh = contentState;
    }

    /**
     * Variant 2 swaps two slots relative to parameter order: context goes to fourth and
     * onMyBookings to third, which is where case 2 of h looks for them.
     */
    public SportelliScreenContent(Dx1 shownState, DettaglioSedeAttivaState state, Context context, sB0 onMyBookings,
            xB0 onBook, iB0 onRoute, sB0 onNews) {
        super(2);
        variant = 2;
        first = shownState;
        second = state;
        fourth = context;
        third = onMyBookings;
        fifth = onBook;
        sixth = onRoute;
        seventh = onNews;
    }
}
