/*
 * Resolves a constraint widget's vertical layout: the start (top), end (bottom) and baseline
 * anchors plus the dimension (height). apply runs first and either resolves values directly, for a
 * measured, fixed or parent-sized height, or wires dependency links to the parent's vertical run,
 * the horizontal run's dimension and the anchors targeted by the widget's top, bottom and baseline
 * refs. onDependencyUpdated then computes the remaining height and position from percent, ratio,
 * wrap limit and vertical bias. commitToWidget writes the resolved top to widget.y, and clear and
 * reset drop resolved state before a new pass.
 */
package app.core;

public final class VerticalRun extends ConstraintRun {
    /**
     * Created in apply only for widgets that have a baseline, and used as the dependency when the
     * baseline or start is linked through linkByDimension.
     */
    public ChainHelper chainHelper;
    public ConstraintAnchor baseline;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void onDependencyUpdated(RunDependency runDependency) {
        // When StringUtils.ordinal of the resolution mode is 3, all work is left to updateCenter
        // at the end; every other mode resolves height and position here.
        if (StringUtils.ordinal(this.resolutionMode) != 3) {
            DimensionAnchor dimension = this.dimension;
            // A ready but unresolved behavior-3 height comes from another size: heightMatchMode 2
            // takes a percentage of the parent's height, 3 applies the widget ratio to the
            // resolved horizontal dimension, and other modes leave it unresolved.
            if (dimension.ready && !dimension.resolved && this.dimensionBehavior == 3) {
                ConstraintWidget constraintWidget = this.widget;
                int heightMode = constraintWidget.heightMatchMode;
                if (heightMode != 2) {
                    if (heightMode == 3) {
                        ConstraintAnchor horizontalDimension = constraintWidget.horizontalRun.dimension;
                        if (horizontalDimension.resolved) {
                            int ratioSide = constraintWidget.ratioSide;
                            int size;
                            // Ratio example: a horizontal size of 200 with ratio 2.0 gives 400 for
                            // ratioSide 0 and 100 for ratioSide 1 or -1, and any other side gives
                            // 0; adding 0.5 before the int cast rounds to nearest.
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    size = (int) (horizontalDimension.value * constraintWidget.ratio + 0.5F);
                                } else if (ratioSide != 1) {
                                    size = 0;
                                } else {
                                    size = (int) (horizontalDimension.value / constraintWidget.ratio + 0.5F);
                                }
                            } else {
                                size = (int) (horizontalDimension.value / constraintWidget.ratio + 0.5F);
                            }
                            dimension.resolve(size);
                        }
                    }
                } else {
                    ConstraintWidget parent = constraintWidget.parent;
                    if (parent != null) {
                        ConstraintAnchor parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            float percent = constraintWidget.percentHeight;
                            // Percent example: parent height 600 and percentHeight 0.25 give
                            // (int)(150 + 0.5) = 150.
                            dimension.resolve((int) (parentDimension.value * percent + 0.5F));
                        }
                    }
                }
            }
            ConstraintAnchor start = this.start;
            if (start.ready) {
                ConstraintAnchor end = this.end;
                if (end.ready) {
                    // Nothing is left to do once top, bottom and height are all known.
                    if (start.resolved && end.resolved && dimension.resolved) {
                        return;
                    }
                    if (!dimension.resolved && this.dimensionBehavior == 3) {
                        ConstraintWidget constraintWidget = this.widget;
                        // For an unchained widget with widthMatchMode 0, the height spans the gap
                        // between targets after margins: targets at 100 and 400 with margins 8 and
                        // -8 give top 108, bottom 392 and height 284.
                        if (constraintWidget.widthMatchMode == 0 && !constraintWidget.isInChain()) {
                            ConstraintAnchor startTarget = (ConstraintAnchor) start.targets.get(0);
                            ConstraintAnchor endTarget = (ConstraintAnchor) end.targets.get(0);
                            int startValue = startTarget.value + start.margin;
                            int endValue = endTarget.value + end.margin;
                            start.resolve(startValue);
                            end.resolve(endValue);
                            dimension.resolve(endValue - startValue);
                            return;
                        }
                    }
                    // matchType 1 caps the height at the available space: 284 available with
                    // wrapValue 300 resolves 284, and with wrapValue 200 resolves 200.
                    if (!dimension.resolved && this.dimensionBehavior == 3 && this.matchType == 1
                            && start.targets.size() > 0 && end.targets.size() > 0) {
                        ConstraintAnchor startTarget = (ConstraintAnchor) start.targets.get(0);
                        ConstraintAnchor endTarget = (ConstraintAnchor) end.targets.get(0);
                        int startValue = startTarget.value + start.margin;
                        int available = endTarget.value + end.margin - startValue;
                        int wrapValue = dimension.wrapValue;
                        if (available < wrapValue) {
                            dimension.resolve(available);
                        } else {
                            dimension.resolve(wrapValue);
                        }
                    }
                    // Positioning below cannot start until the height is known.
                    if (!dimension.resolved) {
                        return;
                    }
                    if (start.targets.size() > 0 && end.targets.size() > 0) {
                        ConstraintAnchor startTarget = (ConstraintAnchor) start.targets.get(0);
                        ConstraintAnchor endTarget = (ConstraintAnchor) end.targets.get(0);
                        int startPosition = startTarget.value;
                        int startWithMargin = start.margin + startPosition;
                        int endPosition = endTarget.value;
                        int endWithMargin = end.margin + endPosition;
                        // Top is (end - start - height) * bias + start + 0.5, truncated. Example:
                        // 108 to 392, height 84, bias 0.5 gives 100 + 108.5, so top 208 and bottom
                        // 292.
                        float bias = this.widget.verticalBias;
                        // Both sides on the same target: center without margins
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startPosition = startWithMargin;
                            endPosition = endWithMargin;
                        }
                        start.resolve((int) ((endPosition - startPosition - dimension.value) * bias + (startPosition + 0.5F)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget constraintWidget = this.widget;
        updateCenter(constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
    }

    /**
     * Prepares the run for a solve pass. It resolves what it can from the widget, then either
     * links anchors with fixed offsets or registers dependencies that onDependencyUpdated will
     * later resolve.
     */
    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = this.widget;
        boolean measured = constraintWidget.measured;
        DimensionAnchor dimension = this.dimension;
        // A measured widget's height is taken as it is, so the rest of apply only places the
        // widget.
        if (measured) {
            dimension.resolve(constraintWidget.height());
        }
        boolean resolved = dimension.resolved;
        ConstraintAnchor end = this.end;
        ConstraintAnchor start = this.start;
        if (!resolved) {
            ConstraintWidget current = this.widget;
            // The height behavior is read from dimensionBehaviors[1] only while the height is
            // still unresolved.
            this.dimensionBehavior = current.dimensionBehaviors[1];
            if (current.hasBaseline) {
                this.chainHelper = new ChainHelper(this);
            }
            int behavior = this.dimensionBehavior;
            if (behavior != 3) {
                // Behavior 4 under a parent with behavior 1 takes the parent's height minus both
                // margins and links to the parent's edges, then returns early. Example: parent 800
                // with margins 16 and 24 gives 760.
                if (behavior == 4) {
                    ConstraintWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == 1) {
                        int size = parent.height() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        ConstraintRun.link(start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        ConstraintRun.link(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dimension.resolve(size);
                        return;
                    }
                }
                // Behavior 1 copies the widget's own height.
                if (behavior == 1) {
                    dimension.resolve(this.widget.height());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null && parent.dimensionBehaviors[1] == 1) {
                ConstraintRun.link(start, parent.verticalRun.start, current.topAnchor.getMargin());
                ConstraintRun.link(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean dimensionResolved = dimension.resolved;
        ConstraintAnchor baseline = this.baseline;
        // For a resolved, measured height, each case below links anchors with fixed offsets and
        // returns, so the dependency wiring further down is skipped.
        if (dimensionResolved) {
            ConstraintWidget current = this.widget;
            if (current.measured) {
                // anchors[2] feeds start, anchors[3] feeds end and anchors[4] feeds baseline; end
                // margins are always negated, as in every bottom link in this class.
                ConstraintAnchorRef[] anchors = current.anchors;
                ConstraintAnchorRef topRef = anchors[2];
                ConstraintAnchorRef topTarget = topRef.target;
                if (topTarget != null && anchors[3].target != null) {
                    // Inside a chain, only the margins are recorded and no links are made.
                    if (current.isInChain()) {
                        start.margin = this.widget.anchors[2].getMargin();
                        end.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        ConstraintAnchor startTarget = ConstraintRun.targetNode(this.widget.anchors[2]);
                        if (startTarget != null) {
                            ConstraintRun.link(start, startTarget, this.widget.anchors[2].getMargin());
                        }
                        ConstraintAnchor endTarget = ConstraintRun.targetNode(this.widget.anchors[3]);
                        if (endTarget != null) {
                            ConstraintRun.link(end, endTarget, -this.widget.anchors[3].getMargin());
                        }
                        start.delegated = true;
                        end.delegated = true;
                    }
                    ConstraintWidget owner = this.widget;
                    if (owner.hasBaseline) {
                        ConstraintRun.link(baseline, start, owner.baselineDistance);
                    }
                    return;
                }
                // With only a top ref, end follows start at the resolved height.
                if (topTarget != null) {
                    ConstraintAnchor startTarget = ConstraintRun.targetNode(topRef);
                    if (startTarget != null) {
                        ConstraintRun.link(start, startTarget, this.widget.anchors[2].getMargin());
                        ConstraintRun.link(end, start, dimension.value);
                        ConstraintWidget owner = this.widget;
                        if (owner.hasBaseline) {
                            ConstraintRun.link(baseline, start, owner.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchorRef bottomRef = anchors[3];
                // With only a bottom ref, start sits the resolved height above end.
                if (bottomRef.target != null) {
                    ConstraintAnchor endTarget = ConstraintRun.targetNode(bottomRef);
                    if (endTarget != null) {
                        ConstraintRun.link(end, endTarget, -this.widget.anchors[3].getMargin());
                        ConstraintRun.link(start, end, -dimension.value);
                    }
                    ConstraintWidget owner = this.widget;
                    if (owner.hasBaseline) {
                        ConstraintRun.link(baseline, start, owner.baselineDistance);
                    }
                    return;
                }
                ConstraintAnchorRef baselineRef = anchors[4];
                // With only a baseline ref, start is baselineDistance above the baseline and end
                // is the height below start.
                if (baselineRef.target != null) {
                    ConstraintAnchor baselineTarget = ConstraintRun.targetNode(baselineRef);
                    if (baselineTarget != null) {
                        ConstraintRun.link(baseline, baselineTarget, 0);
                        ConstraintRun.link(start, baseline, -this.widget.baselineDistance);
                        ConstraintRun.link(end, start, dimension.value);
                    }
                    return;
                }
                // With no top, bottom or baseline ref, a non-guideline child is pinned to the
                // parent's top by topOffset, provided getAnchor(7) has no target.
                if (!(current instanceof GuidelineWidget) && current.parent != null && current.getAnchor(7).target == null) {
                    ConstraintWidget owner = this.widget;
                    ConstraintRun.link(start, owner.parent.verticalRun.start, owner.topOffset());
                    ConstraintRun.link(end, start, dimension.value);
                    ConstraintWidget updated = this.widget;
                    if (updated.hasBaseline) {
                        ConstraintRun.link(baseline, start, updated.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // An unresolved behavior-3 height becomes a dependent of another dimension, either the
        // horizontal one for a ratio or the parent's for a percent, and lists start and end as its
        // own dependents. A ratio is skipped when widthMatchMode is also 3 or the widget is in a
        // chain.
        if (!dimensionResolved && this.dimensionBehavior == 3) {
            ConstraintWidget current = this.widget;
            int heightMode = current.heightMatchMode;
            if (heightMode != 2) {
                if (heightMode == 3 && !current.isInChain()) {
                    ConstraintWidget owner = this.widget;
                    if (owner.widthMatchMode != 3) {
                        ConstraintAnchor horizontalDimension = owner.horizontalRun.dimension;
                        dimension.targets.add(horizontalDimension);
                        horizontalDimension.dependents.add(dimension);
                        dimension.delegated = true;
                        dimension.dependents.add(start);
                        dimension.dependents.add(end);
                    }
                }
            } else {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    ConstraintAnchor parentDimension = parent.verticalRun.dimension;
                    dimension.targets.add(parentDimension);
                    parentDimension.dependents.add(dimension);
                    dimension.delegated = true;
                    dimension.dependents.add(start);
                    dimension.dependents.add(end);
                }
            }
        } else {
            // Otherwise this run is registered as a dependency of its own dimension.
            dimension.addDependency(this);
        }
        ConstraintWidget anchored = this.widget;
        ConstraintAnchorRef[] anchors = anchored.anchors;
        ConstraintAnchorRef topRef = anchors[2];
        ConstraintAnchorRef topTarget = topRef.target;
        // Both ends constrained outside a chain: this run is added as a dependency of each target,
        // so the biased position is computed in onDependencyUpdated once they resolve.
        if (topTarget != null && anchors[3].target != null) {
            if (anchored.isInChain()) {
                start.margin = this.widget.anchors[2].getMargin();
                end.margin = -this.widget.anchors[3].getMargin();
            } else {
                ConstraintAnchor startTarget = ConstraintRun.targetNode(this.widget.anchors[2]);
                ConstraintAnchor endTarget = ConstraintRun.targetNode(this.widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                this.resolutionMode = 4;
            }
            if (this.widget.hasBaseline) {
                linkByDimension(baseline, start, 1, this.chainHelper);
            }
        } else if (topTarget != null) {
            ConstraintAnchor startTarget = ConstraintRun.targetNode(topRef);
            if (startTarget != null) {
                ConstraintRun.link(start, startTarget, this.widget.anchors[2].getMargin());
                // end is tied to start through the dimension with factor 1, while start gets a
                // fixed margin link.
                linkByDimension(end, start, 1, dimension);
                if (this.widget.hasBaseline) {
                    linkByDimension(baseline, start, 1, this.chainHelper);
                }
                // A behavior-3 ratio height also depends on the horizontal dimension, both as its
                // target and as one of its dependents, and records this run as owner.
                if (this.dimensionBehavior == 3) {
                    ConstraintWidget owner = this.widget;
                    if (owner.ratio > 0.0F) {
                        ConstraintRun horizontalRun = owner.horizontalRun;
                        if (horizontalRun.dimensionBehavior == 3) {
                            horizontalRun.dimension.dependents.add(dimension);
                            dimension.targets.add(this.widget.horizontalRun.dimension);
                            dimension.owner = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchorRef bottomRef = anchors[3];
            if (bottomRef.target != null) {
                ConstraintAnchor endTarget = ConstraintRun.targetNode(bottomRef);
                if (endTarget != null) {
                    ConstraintRun.link(end, endTarget, -this.widget.anchors[3].getMargin());
                    // Factor -1 places start above end by the height.
                    linkByDimension(start, end, -1, dimension);
                    if (this.widget.hasBaseline) {
                        linkByDimension(baseline, start, 1, this.chainHelper);
                    }
                }
            } else {
                ConstraintAnchorRef baselineRef = anchors[4];
                if (baselineRef.target != null) {
                    ConstraintAnchor baselineTarget = ConstraintRun.targetNode(baselineRef);
                    if (baselineTarget != null) {
                        ConstraintRun.link(baseline, baselineTarget, 0);
                        linkByDimension(start, baseline, -1, this.chainHelper);
                        linkByDimension(end, start, 1, dimension);
                    }
                } else if (!(anchored instanceof GuidelineWidget)) {
                    ConstraintWidget parent = anchored.parent;
                    if (parent != null) {
                        ConstraintRun.link(start, parent.verticalRun.start, anchored.topOffset());
                        linkByDimension(end, start, 1, dimension);
                        if (this.widget.hasBaseline) {
                            linkByDimension(baseline, start, 1, this.chainHelper);
                        }
                        if (this.dimensionBehavior == 3) {
                            ConstraintWidget owner = this.widget;
                            if (owner.ratio > 0.0F) {
                                ConstraintRun horizontalRun = owner.horizontalRun;
                                if (horizontalRun.dimensionBehavior == 3) {
                                    horizontalRun.dimension.dependents.add(dimension);
                                    dimension.targets.add(this.widget.horizontalRun.dimension);
                                    dimension.owner = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets waits on nothing, so it is marked ready at once.
        if (dimension.targets.size() == 0) {
            dimension.ready = true;
        }
    }

    /**
     * Only a resolved top is written to widget.y; the height is not copied here.
     */
    @Override
    public final void commitToWidget() {
        ConstraintAnchor start = this.start;
        if (start.resolved) {
            this.widget.y = start.value;
        }
    }

    /**
     * Removes the run from its group, clears every anchor and the dimension, and marks the run
     * unsolved.
     */
    @Override
    public final void clear() {
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.solved = false;
    }

    @Override
    public final boolean canWrap() {
        // A behavior-3 height can wrap only with heightMatchMode 0; every other behavior can.
        if (this.dimensionBehavior == 3) {
            return this.widget.heightMatchMode == 0;
        }
        return true;
    }

    /**
     * Unlike clear, this keeps runGroup and does not clear the dimension; it only marks the
     * dimension unresolved, and sets each anchor's resolved flag to false explicitly after
     * clearing it.
     */
    public final void reset() {
        this.solved = false;
        ConstraintAnchor start = this.start;
        start.clear();
        start.resolved = false;
        ConstraintAnchor end = this.end;
        end.clear();
        end.resolved = false;
        ConstraintAnchor baseline = this.baseline;
        baseline.clear();
        baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }
}
