/*
 * Bundles many one-argument functions into a single class whose invoke switches on the kind fixed
 * at construction. The companion object holds one shared instance per kind. Some branches release
 * resources, some only check the argument's type and return Unit, and others query reflection
 * types or build type info. Kinds 26 to 28 rebuild annotated text from saved lists through the
 * TextSavers restorers, and decoding the full text (26) calls the range-list restorer in turn. A
 * kind must match its branch number; any kind the when does not list goes to the final float
 * branch.
 */
package app.core

import java.lang.reflect.ParameterizedType

class LambdaDispatcher2(arity: Int, val kind: Int) : LambdaBase(arity), UnaryFunction {

    override fun invoke(p1: Any?): Any? {
        // Every branch casts p1 first, so an argument of the wrong type throws ClassCastException
        // before anything else happens.
        when(kind){
            0->{
                val rippleValues = p1 as RippleConfigValues
                // Stops the ripple only while it is running, so repeated calls are harmless.
                if (rippleValues.isRunning()) {
                    rippleValues.stop()
                }
                return Unit
            }
            1->{
                return ((p1 as LayoutStateHolder) as LayoutStateHolderImpl).fqName
            }
            2->{
                // Branches 2, 5, 6, 8, 10 and 22 do nothing but the cast. Branch 8 casts to a
                // nullable type and so also accepts null.
                p1 as LayoutMeasureScope
                return Unit
            }
            3->{
                // Destructuring takes only the first element. The list must be non-empty and that
                // element must be an Int.
                val (year) = p1 as List<*>
                return MonthNavigator(year as Int)
            }
            4->{
                // Any Number is accepted and truncated, so 2.9 gives 2.
                return (p1 as Number).toInt()
            }
            5->{
                p1 as LayoutMeasureScope
                return Unit
            }
            6->{
                p1 as GraphicsLayerScope
                return Unit
            }
            7->{
                val home = p1 as HostView
                // Disposes the view only while it is attached to a window.
                if (home.isAttachedToWindow) {
                    home.dispose()
                }
                return Unit
            }
            8->{
                p1 as ModelNode?
                return Unit
            }
            9->{
                val node = p1 as ModelNode
                // Assigns AndroidModelTypes.DEFAULT to the node through the shared property
                // delegate.
                ModelProperties.nodeDelegate.setValue(node, AndroidModelTypes.DEFAULT)
                return Unit
            }
            10->{
                p1 as ModelNode
                return Unit
            }
            11->{
                val drawScope = p1 as LayerDrawScope
                val graphicsContext = drawScope.host.graphics
                // The token is captured before save so that DrawStates.restore in the finally
                // block returns the canvas to this state even when drawContent throws.
                val saveToken = graphicsContext.packedSize()
                graphicsContext.canvas().save()
                try {
                    ((graphicsContext.transformHolder as HomeBinding).target as GraphicsLayerScope2).canvas()
                        .clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    // The clip spans the whole width and everything from y = 0 downward, so only
                    // drawing above the top edge is cut off.
                    drawScope.drawContent()
                } finally {
                    DrawStates.restore(graphicsContext, saveToken)
                }
                return Unit
            }
            12->{
                // For example, "abc" becomes "(raw) abc".
                return "(raw) " + (p1 as String)
            }
            13->{
                val arg = p1 as ParameterizedType
                // The safe cast gives null when the owner type is absent or is not parameterized.
                return arg.ownerType as? ParameterizedType
            }
            14->{
                val type = p1 as ParameterizedType
                return CollectionUtils.toList(type.actualTypeArguments)
            }
            15->{
                // An empty simple name is true, which is the case for anonymous classes.
                return ((p1 as Class<*>).simpleName.length == 0)
            }
            16->{
                return (p1 as Class<*>).simpleName
                    .takeIf { NameRef.isValidIdentifier(it) }
                    ?.let { NameRef.identifier(it) }
            }
            17->{
                // Kinds 17 and 18 do the same mapping of a value parameter's type.
                return TypeSignatures.mapType(((p1 as ValueParameter) as ValueParameterImpl).type)
            }
            18->{
                val value = p1 as ValueParameter
                return TypeSignatures.mapType((value as ValueParameterImpl).type)
            }
            19->{
                val builder = p1 as TypeInfoBuilder
                val arg = PrimitiveInfo.BOOLEAN
                return builder.primitive(arg)
            }
            20->{
                val builder = p1 as TypeInfoBuilder
                return builder.primitive(PrimitiveInfo.INT)
            }
            21->{
                val builder = p1 as TypeInfoBuilder
                return builder.nullable()
            }
            22->{
                p1 as LayoutMeasureScope
                return Unit
            }
            23->{
                p1 as Class<*>
                return ClassMapper.lookup(p1)
            }
            24->{
                p1 as Map<*,*>
                return MapValue(p1)
            }
            25->{
                return p1
            }
            26->{
                val values = p1 as List<*>
                val listSaver = TextSavers.rangeListSaver
                // The saved list holds, in order, the text, spans, paragraphs and annotations. A
                // stored false or null marks a part as absent.
                val spansValue = values[1]
                val spans = if (spansValue == false || spansValue == null) {
                    null
                } else {
                    (listSaver.restore as UnaryFunction).invoke(spansValue) as List<*>?
                }
                val paragraphsValue = values[2]
                val paragraphs = if (paragraphsValue == false || paragraphsValue == null) {
                    null
                } else {
                    (listSaver.restore as UnaryFunction).invoke(paragraphsValue) as List<*>?
                }
                // The text must be present, or the assertion throws.
                val text = (values[0] as String?)!!
                // Empty lists are stored as null
                val nonEmptySpans = spans?.ifEmpty { null }
                val nonEmptyParagraphs = paragraphs?.ifEmpty { null }
                val annotationsValue = values[3]
                val annotations = if (annotationsValue == false || annotationsValue == null) {
                    null
                } else {
                    (listSaver.restore as UnaryFunction).invoke(annotationsValue) as List<*>?
                }
                // Annotations are passed through as restored, unlike spans and paragraphs, which
                // turn an empty list into null.
                return AnnotatedText(text, nonEmptySpans, nonEmptyParagraphs, annotations)
            }
            27->{
                val items = p1 as List<*>
                // Each saved range is rebuilt by rangeSaver. An entry of false or null makes range
                // null, and the assertion then throws, so saved lists must not hold absent
                // entries.
                val ranges = ArrayList<SpanRange>(items.size)
                for (index in 0 until items.size) {
                    val item = items[index]
                    val rangeSaver = TextSavers.rangeSaver
                    val range = if (item == false || item == null) {
                        null
                    } else {
                        (rangeSaver.restore as UnaryFunction).invoke(item) as SpanRange?
                    }
                    ranges.add(range!!)
                }
                return ranges
            }
            28->{
                val values = p1 as List<*>
                // The saved list holds the kind, the payload, then start, end and tag at positions
                // 2 to 4. Kind, start, end and tag must be non-null.
                val annotationKind = (values[0] as AnnotationKind?)!!
                val start = (values[2] as Int?)!!
                val end = (values[3] as Int?)!!
                val tag = (values[4] as String?)!!
                // The kind's ordinal picks the restorer for the payload; for example, ordinal 3
                // restores a UrlData through urlSaver.
                return when (annotationKind.ordinal) {
                    0->{
                        val value = values[1]
                        val saver = TextSavers.paragraphSaver
                        val item = if (value == false || value == null) {
                            null
                        } else {
                            (saver.restore as UnaryFunction).invoke(value) as ParagraphData?
                        }
                        SpanRange(tag, start, end, item!!)
                    }
                    1->{
                        val value = values[1]
                        val saver = TextSavers.spanSaver
                        val item = if (value == false || value == null) {
                            null
                        } else {
                            (saver.restore as UnaryFunction).invoke(value) as SpanData?
                        }
                        SpanRange(tag, start, end, item!!)
                    }
                    2->{
                        val value = values[1]
                        val saver = TextSavers.verbatimSaver
                        val item = if (value == false || value == null) {
                            null
                        } else {
                            (saver.restore as UnaryFunction).invoke(value) as VerbatimData?
                        }
                        SpanRange(tag, start, end, item!!)
                    }
                    3->{
                        val value = values[1]
                        val saver = TextSavers.urlSaver
                        val item = if (value == false || value == null) {
                            null
                        } else {
                            (saver.restore as UnaryFunction).invoke(value) as UrlData?
                        }
                        SpanRange(tag, start, end, item!!)
                    }
                    4->{
                        val value = values[1]
                        val saver = TextSavers.linkSaver
                        val item = if (value == false || value == null) {
                            null
                        } else {
                            (saver.restore as UnaryFunction).invoke(value) as LinkData?
                        }
                        SpanRange(tag, start, end, item!!)
                    }
                    5->{
                        val value = values[1]
                        val saver = TextSavers.clickableSaver
                        val item = if (value == false || value == null) {
                            null
                        } else {
                            (saver.restore as UnaryFunction).invoke(value) as ClickableData?
                        }
                        SpanRange(tag, start, end, item!!)
                    }
                    6->{
                        // Ordinal 6 stores its payload as a plain string, so no restorer is used.
                        val item = values[1] as String?
                        SpanRange(tag, start, end, item!!)
                    }
                    else->{
                        // An ordinal above 6 has no matching branch and throws.
                        throw UnmatchedBranchException(0)
                    }
                }
            }
            else->{
                // Reached by kind 29 (wrapFloat) and by any kind with no branch; p1 must then be a
                // Float.
                return ShadowData(p1 as Float)
            }
        }
    }

    /**
     * Shared instances, each with arity 1, whose names pair with the when branch of the same
     * number.
     */
    companion object {
        val stopIfActive = LambdaDispatcher2(1, 0)
        val extractBinding = LambdaDispatcher2(1,1)
        val noOpLayoutScope = LambdaDispatcher2(1,2)
        val wrapIntList = LambdaDispatcher2(1,3)
        val unboxInt = LambdaDispatcher2(1,4)
        val noOpLayoutSpec = LambdaDispatcher2(1,5)
        val noOpGraphicsLayer = LambdaDispatcher2(1,6)
        val detachIfAttached = LambdaDispatcher2(1,7)
        val noOpModelNode = LambdaDispatcher2(1,8)
        val bindModelNode = LambdaDispatcher2(1,9)
        val ignoreModelNode = LambdaDispatcher2(1,10)
        val flushAndRelease = LambdaDispatcher2(1,11)
        val prefixRaw = LambdaDispatcher2(1, 12)
        val ownerTypeOf = LambdaDispatcher2(1, 13)
        val typeArgumentsOf = LambdaDispatcher2(1, 14)
        val hasNoSimpleName = LambdaDispatcher2(1, 15)
        val simpleNameOrNull = LambdaDispatcher2(1, 16)
        val mapParameterType = LambdaDispatcher2(1,17)
        val mapValueType = LambdaDispatcher2(1,18)
        val booleanType = LambdaDispatcher2(1,19)
        val intType = LambdaDispatcher2(1,20)
        val nullableType = LambdaDispatcher2(1,21)
        val noOpLayout = LambdaDispatcher2(1,22)
        val wrapClass = LambdaDispatcher2(1,23)
        val wrapMap = LambdaDispatcher2(1,24)
        val identity = LambdaDispatcher2(1,25)
        val decodeAnnotatedText = LambdaDispatcher2(1,26)
        val decodeRangeList = LambdaDispatcher2(1,27)
        val decodeRange = LambdaDispatcher2(1,28)
        val wrapFloat = LambdaDispatcher2(1,29)
    }
}
