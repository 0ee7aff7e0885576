/*
 * An abstract base that pairs view-drag callbacks with UTF-8 encode, validate and decode hooks
 * that subclasses supply, plus a companion of standalone helpers that share no state with each
 * other. The XML helpers make a namespaced fragment readable by splicing it inside a synthetic
 * root element, and turn buffered indent text into whitespace events. The Compose helpers read
 * colors from EventEmitter.localTheme and strings from the current resources. The reflection
 * helpers map Java classes to Kotlin type keys and walk annotation values recursively into a
 * visitor. The geometry helpers hit-test rectangles, rounded rectangles and paths.
 */
package app.core

import android.os.StrictMode
import android.text.Spanned
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import it.inps.mobile.app.servizi.activity.R
import java.io.CharArrayReader
import java.io.Reader
import java.io.StringReader
import java.util.concurrent.Callable
import nl.adaptivity.xmlutil.EventType

/**
 * Subclasses must decide capture, clamp positions, react to drag state, movement and release, and
 * implement the UTF-8 routines; only the two range getters and onViewCaptured come with defaults.
 */
abstract class SirioHelpers {

    /**
     * Returns 0 for every view unless a subclass overrides it; getDragRange below has the same
     * default.
     */
    open fun getViewDragRange(view: View): Int {
        return 0
    }

    open fun getDragRange(): Int {
        return 0
    }

    open fun onViewCaptured(view: View, pointerId: Int) {}

    abstract fun tryCaptureView(view: View, pointerId: Int): Boolean

    abstract fun encodeUtf8(offset: Int, length: Int, text: String, bytes: ByteArray): Int

    abstract fun partialValidate(bytes: ByteArray, index: Int, limit: Int): Int

    @Throws(InvalidUtf8Exception::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    companion object {

        // Runs the callable with a permissive StrictMode policy and restores the previous one afterwards.
        @Throws(Exception::class)
        fun <T> callWithLaxStrictMode(callable: Callable<T>): T {
            // The caller's thread policy is saved before the policy is loosened, so the finally
            // block can put it back even when call() throws.
            val threadPolicy = StrictMode.getThreadPolicy()
            try {
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
                // Any exception from the callable propagates unchanged, but only after the saved
                // policy is restored.
                return callable.call()
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
        }

        // Moves buffered indent text into dest as one IgnorableWhitespaceEvent. An empty builder
        // adds nothing, and text containing anything but whitespace throws IndentFormatException
        // with the builder left untouched.
        fun flushIndentText(sb: StringBuilder, dest: ArrayList<Event>) {
            if (sb.isNotEmpty()) {
                val whitespace = sb.toString()
                if (XmlText.isWhitespace(whitespace)) {
                    dest.add(IgnorableWhitespaceEvent(null, EventType.IGNORABLE_WHITESPACE, whitespace))
                    // Clearing only after the event is added keeps the same indent from being
                    // emitted again by the next flush.
                    TextBuilderUtil.clear(sb)
                } else {
                    throw IndentFormatException("Indents can only be whitespace or comments: $whitespace", null)
                }
            }
        }

        // The selected flag picks SelectionIcons.selected (no icon when unselected) and the
        // selected variants of the container, content and border colors; each color is then
        // resolved against the current interaction state.
        @Composable
        fun SelectableChip(text: String, selectedColor: Boolean, typographicStyle: Boolean, onStateChange: (Boolean) -> Unit) {
            val icon = if (selectedColor) SelectionIcons.selected else null
            // One interaction source is remembered across recompositions and shared by the surface
            // and rememberExpandedState, so interactions on the surface feed the state used to
            // resolve the colors.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            val interaction = rememberExpandedState(interactionSource)
            val foregroundColor = if (selectedColor) EventEmitter.localTheme.current.componentColors.selectable.containerSelected else EventEmitter.localTheme.current.componentColors.selectable.container
            val textColor = if (selectedColor) EventEmitter.localTheme.current.componentColors.selectable.contentSelected else EventEmitter.localTheme.current.componentColors.selectable.content
            val borderColor = if (selectedColor) EventEmitter.localTheme.current.componentColors.selectable.borderSelected else EventEmitter.localTheme.current.componentColors.selectable.border
            val containerColor = foregroundColor.get(interaction.value, false)
            val colorScheme = textColor.get(interaction.value, false)
            // The theme's border color may be null; in that case borderValue stays null and null
            // is passed as the surface border.
            val borderDefaultWidth = borderColor?.get(interaction.value, false)
            // A present border color becomes a border built from 2 and that color.
            val borderValue = borderDefaultWidth?.let { BorderFactory.create(2, it) }
            // The click handler ignores its Boolean argument and always reports the opposite of
            // the current selection, so selected true sends false. Keying remember on
            // onStateChange and selectedColor rebuilds the handler only when either of them
            // changes.
            val rememberedKey = remember(onStateChange, selectedColor) {
                { _: Boolean -> onStateChange(!selectedColor) }
            }
            SelectableSurface(
                selected = selectedColor,
                onClick = rememberedKey,
                modifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.c.g(Modifier, 32)),
                shape = ColorTokens.shape,
                colors = containerColor,
                border = borderValue,
                interactionSource = interactionSource
            ) {
                SelectableChipLabel(icon, text, colorScheme)
            }
        }

        // Builds a pull reader over a fragment that may use namespace prefixes declared outside
        // it; the cast throws ClassCastException for any XmlFragment that is not a NamespacedXml.
        fun createFragmentReader(fragment: XmlFragment): XmlPullReader {
            val source = fragment as NamespacedXml
            val parser = CharArrayReader(source.chars)
            val namespaces = source.namespaces
            // The fragment is wrapped in a dummy root element that declares all of its namespaces.
            val readerFactory = StringBuilder("<SDFKLJDSF:wrapper xmlns:SDFKLJDSF=\"http://wrapperns\"")
            // Each namespace becomes an attribute on the wrapper. An empty prefix yields a default
            // declaration, any other prefix yields xmlns:prefix, and the URI is escaped so a quote
            // in it cannot end the attribute; prefix a with URI urn:x appends xmlns:a="urn:x".
            for (index in 0 until namespaces.size) {
                val declaredStartDepth = NamespaceAtIndex(namespaces, index)
                val prefix = declaredStartDepth.prefix
                val namespaceURI = declaredStartDepth.namespaceURI
                if ("" == prefix) {
                    readerFactory.append(" xmlns")
                } else {
                    readerFactory.append(" xmlns:")
                    readerFactory.append(prefix)
                }
                readerFactory.append("=\"")
                readerFactory.append(XmlText.escape(namespaceURI))
                readerFactory.append('"')
            }
            readerFactory.append(" >")
            // The opening tag, the raw fragment characters and the closing tag are read back to
            // back. The fragment therefore parses as the wrapper's content and forms one document
            // even when it has several top-level nodes.
            val descriptions = arrayOf<Reader>(
                StringReader(readerFactory.toString()), parser,
                StringReader("</SDFKLJDSF:wrapper>")
            )
            val streamReader = XmlStreamReader(ConcatReader(*descriptions))
            val reader = XmlPullReader(streamReader)
            val emptyArray = arrayOf<String>()
            val config = ReaderConfig(null, emptyArray, arrayOf<String>())
            reader.config = config
            // When the stream sits on the wrapper's start tag, advance() is called once so that
            // tag is consumed before the reader reaches the caller.
            if (streamReader.hasNext() && streamReader.currentEvent() == EventType.START_ELEMENT) {
                reader.advance()
            }
            return reader
        }

        @Composable
        fun getNavigationLabel(gridSlot: Int): String {
            // Reading the configuration subscribes this composable to configuration changes, so
            // the strings are looked up again after a change such as a locale switch, even though
            // the value itself is unused.
            LocalConfiguration.current
            val resources = LocalContext.current.resources
            return when {
                gridSlot.isSameInt(0) -> resources.getString(R.string.navigation_menu)
                gridSlot.isSameInt(1) -> resources.getString(R.string.close_drawer)
                gridSlot.isSameInt(2) -> resources.getString(R.string.close_sheet)
                gridSlot.isSameInt(3) -> resources.getString(R.string.default_error_message)
                gridSlot.isSameInt(4) -> resources.getString(R.string.dropdown_menu)
                gridSlot.isSameInt(5) -> resources.getString(R.string.range_start)
                gridSlot.isSameInt(6) -> resources.getString(R.string.range_end)
                else -> ""
            }
        }

        // Suspends until animate returns. AnimatedFloatRunner receives the target, the comparison
        // state and the FloatWrapper, and the float returned is whatever the runner left in that
        // wrapper.
        suspend fun awaitFloatResult(state: Animatable4, value: Float, compareValue: ValueState): Float {
            val result = FloatWrapper()
            state.animate(InputSource2.Default, AnimatedFloatRunner(value, compareValue, result, null))
            return result.value
        }

        fun String.toStringWrapper(): StringWrapper {
            return StringWrapper(this)
        }

        // The back callback goes to the header in the topBar slot, while the search state and
        // search callback go to the body content.
        @Composable
        fun SearchTopBar(searchInput: SearchBarState, onBackIconPressed: () -> Unit, onRicercaRichiesta: (Any?, Any?) -> Unit) {
            SirioFloatingSearchBar(
                topBar = {
                    SearchTopBarHeader(onBackIconPressed)
                },
            ) {
                SearchTopBarContent(searchInput, onRicercaRichiesta)
            }
        }

        @Composable
        fun StatusTag(text: String, tagType: TagType, modifier: Modifier = Modifier) {
            // Colors follow the enum's declaration order, so reordering TagType entries changes
            // which color each tag gets; an ordinal above 5 throws NoWhenBranchMatchedException.
            val borderColor = when (tagType.ordinal) {
                0 -> EventEmitter.localTheme.current.baseColors.gray
                1 -> EventEmitter.localTheme.current.baseColors.blue
                2 -> EventEmitter.localTheme.current.baseColors.red
                3 -> EventEmitter.localTheme.current.baseColors.orange
                4 -> EventEmitter.localTheme.current.baseColors.green
                5 -> EventEmitter.localTheme.current.baseColors.white
                else -> throw NoWhenBranchMatchedException()
            }
            Box(modifier = modifier) {
                TagText.Label(text, borderColor)
            }
        }

        // Strips array layers while counting them, then builds the key from the innermost
        // component type; for int[][] the loop ends with dimension 2 and component int.
        fun classToTypeInfo(cls: Class<*>): ArrayTypeKey {
            var arrayDimension = 0
            var componentType = cls
            while (componentType.isArray) {
                ++arrayDimension
                componentType = componentType.componentType
            }

            if (componentType.isPrimitive) {
                if (componentType == Void.TYPE) {
                    // void maps to Unit's class id with the counted dimension.
                    return ArrayTypeKey(KotlinClassId.fromFqName(VoidTypeRef.unitName.toSafe()), arrayDimension)
                } else {
                    val typeInfo = PrimitiveLookup.byName(componentType.name).primitiveType()
                    return if (arrayDimension > 0) {
                        // A primitive array folds one dimension into the primitive array type. So
                        // int[][] yields the int array type name with dimension 1, while a bare
                        // int keeps dimension 0.
                        ArrayTypeKey(KotlinClassId.fromFqName((typeInfo.arrayTypeName.value as ClassIdValue)), arrayDimension - 1)
                    } else {
                        ArrayTypeKey(KotlinClassId.fromFqName((typeInfo.typeName.value as ClassIdValue)), arrayDimension)
                    }
                }
            } else {
                val classId = ClassMapper.classIdOf(componentType)
                // Reference types use the Kotlin class id from javaToKotlin when the table has one
                // for the name, and otherwise the Java class id itself.
                val classBytesId = KotlinTypeMap.javaToKotlin.get(classId.fqName().unsafeName()) as KotlinClassId?
                return ArrayTypeKey(classBytesId ?: classId, arrayDimension)
            }
        }

        // Hit-tests a point against a rectangle, a rounded rectangle or an arbitrary path; shape
        // types other than these three throw NoWhenBranchMatchedException.
        fun containsPoint(shape: ItemSource, clickX: Float, clickY: Float): Boolean {
            val left: Float
            val right: Float
            val innerBottom: Float
            if (shape is RectShape) {
                val rect = shape.rect
                // Bounds are half-open, with left and top inclusive and right and bottom
                // exclusive, so a point on the right or bottom edge misses.
                return rect.left <= clickX && clickX < rect.right && rect.top <= clickY && clickY < rect.bottom
            } else if (shape is RoundedShape) {
                val roundRect = shape.roundRect
                if (clickX >= roundRect.left && clickX < roundRect.right && clickY >= roundRect.top && clickY < roundRect.bottom) {
                    // The cheap corner test below holds only when opposite radii fit along each
                    // edge, meaning the horizontal sums stay within the width and the vertical
                    // sums within the height.
                    if (CornerRadii.x(roundRect.topLeftRadius) + CornerRadii.x(roundRect.topRightRadius) <= roundRect.width() &&
                        CornerRadii.x(roundRect.bottomLeftRadius) + CornerRadii.x(roundRect.bottomRightRadius) <= roundRect.width() &&
                        CornerRadii.y(roundRect.topLeftRadius) + CornerRadii.y(roundRect.bottomLeftRadius) <= roundRect.height() &&
                        CornerRadii.y(roundRect.topRightRadius) + CornerRadii.y(roundRect.bottomRightRadius) <= roundRect.height()
                    ) {
                        // left and right receive the x and y of the top-left ellipse center; the
                        // other locals likewise hold center coordinates for the remaining three
                        // corners.
                        left = roundRect.left + CornerRadii.x(roundRect.topLeftRadius)
                        right = roundRect.top + CornerRadii.y(roundRect.topLeftRadius)
                        val innerRight = roundRect.right - CornerRadii.x(roundRect.topRightRadius)
                        innerBottom = roundRect.top + CornerRadii.y(roundRect.topRightRadius)
                        val innerLeftBottom = roundRect.right - CornerRadii.x(roundRect.bottomRightRadius)
                        val innerRightBottom = roundRect.bottom - CornerRadii.y(roundRect.bottomRightRadius)
                        val innerLeftTop = roundRect.bottom - CornerRadii.y(roundRect.bottomLeftRadius)
                        val innerRightTop = roundRect.left + CornerRadii.x(roundRect.bottomLeftRadius)
                        // A point inside one of the corner boxes is tested against that corner's
                        // ellipse. With bounds 0,0,100,50 and a 10 by 10 top-left radius, the
                        // center is 10,10, and point 2,2 gives 0.64 + 0.64 = 1.28 > 1, so it
                        // misses.
                        if (clickX < left && clickY < right) {
                            return isInsideEllipse(clickX, clickY, roundRect.topLeftRadius, left, right)
                        } else if (clickX < innerRightTop && clickY > innerLeftTop) {
                            return isInsideEllipse(clickX, clickY, roundRect.bottomLeftRadius, innerRightTop, innerLeftTop)
                        } else if (clickX > innerRight && clickY < innerBottom) {
                            return isInsideEllipse(clickX, clickY, roundRect.topRightRadius, innerRight, innerBottom)
                        } else {
                            // Points outside all four corner boxes lie in the straight-edged body
                            // and count as hits.
                            return if (clickX > innerLeftBottom && clickY > innerRightBottom) isInsideEllipse(clickX, clickY, roundRect.bottomRightRadius, innerLeftBottom, innerRightBottom) else true
                        }
                    }
                    // Corner radii that do not fit the bounds are checked against the actual rounded path.
                    val roundPath = PreferencesHelper.newPath()
                    setRoundRectPath(roundPath, roundRect)
                    return containsPointInPath(roundPath, clickX, clickY)
                } else {
                    return false
                }
            } else if (shape is DelegatingProvider) {
                // Arbitrary paths go straight to the path-combination test.
                return containsPointInPath(shape.path, clickX, clickY)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        // Builds a 0.01 by 0.01 square centred on the point and combines the shape path with it,
        // using operation 1, into a third path. A hit is reported when that result is not empty.
        // The two temporary paths are cleared before returning, but the caller's path is not.
        fun containsPointInPath(playerState: Path2, playerOffsetX: Float, playerOffsetY: Float): Boolean {
            val rect = BoundsRect(playerOffsetX - 0.005f, playerOffsetY - 0.005f, playerOffsetX + 0.005f, playerOffsetY + 0.005f)
            val simplePath = PreferencesHelper.newPath()
            setRectPath(simplePath, rect)
            val firstPath = PreferencesHelper.newPath()
            firstPath.combine(playerState, simplePath, 1)
            val isEmpty = firstPath.internalPath.isEmpty
            firstPath.clear()
            simplePath.clear()
            return !isEmpty
        }

        // True for every byte except -128 to -65, which as unsigned values is 0x80 to 0xBF, the
        // UTF-8 continuation range; ASCII and lead bytes pass.
        fun isUtf8LeadOrAscii(b: Byte): Boolean {
            return b > -65
        }

        // Applies the ellipse equation (dx/rx)² + (dy/ry)² ≤ 1 around the given center. A zero
        // radius on either axis makes a term infinite or NaN, so the test then returns false.
        fun isInsideEllipse(localTouchX: Float, touchY: Float, ellipseCornerRadius: Long, ellipseOffset: Float, rectTop: Float): Boolean {
            val adjustedX = localTouchX - ellipseOffset
            val adjustedY = touchY - rectTop
            val corner1 = CornerRadii.x(ellipseCornerRadius)
            val corner2 = CornerRadii.y(ellipseCornerRadius)
            return adjustedY * adjustedY / (corner2 * corner2) + adjustedX * adjustedX / (corner1 * corner1) <= 1.0f
        }

        fun toDimension(prefix: Float): Dimension {
            return Dimension(prefix)
        }

        // Invokes every declared member of annotationClass on the instance and reports each value
        // to the visitor by kind, recursing into nested annotations; visitEnd is called once after
        // all members.
        fun visitAnnotation(visitor: AnnotationArgumentsVisitor, annotation: Annotation, annotationClass: Class<*>) {
            for (method in annotationClass.declaredMethods) {
                val value: Any = try {
                    // Members that cannot be accessed are skipped, and a null result from invoke
                    // fails at the non-null assertion.
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val name = NameRef.identifier(method.name)
                val valueClass: Class<*> = value.javaClass
                when {
                    valueClass == Class::class.java -> {
                        visitor.visitClassLiteral(name, SirioHelpers.classToTypeInfo(value as Class<*>))
                    }
                    AnnotationTypes.constantTypes.contains(valueClass) -> {
                        visitor.visitConstant(name, value)
                    }
                    Enum::class.java.isAssignableFrom(valueClass) -> {
                        var enumClass: Class<*> = valueClass
                        // An enum constant with its own body is an instance of an anonymous
                        // subclass, which is not itself an enum, so its enclosing class supplies
                        // the enum's class id.
                        if (!valueClass.isEnum) {
                            enumClass = valueClass.enclosingClass
                        }

                        visitor.visitEnum(name, ClassMapper.classIdOf(enumClass), NameRef.identifier((value as Enum<*>).name))
                    }
                    Annotation::class.java.isAssignableFrom(valueClass) -> {
                        // Runtime annotation instances are proxies that implement their annotation
                        // interface, so the single interface is taken as the annotation type.
                        val argumentAnnotationType = CollectionUtils.singleElement(valueClass.interfaces) as Class<*>
                        val visitor2 = visitor.visitAnnotation(ClassMapper.classIdOf(argumentAnnotationType), name)
                        if (visitor2 != null) {
                            visitAnnotation(visitor2, (value as Annotation), argumentAnnotationType)
                        }
                    }
                    valueClass.isArray -> {
                        val arrayVisitor = visitor.visitArray(name)
                        if (arrayVisitor != null) {
                            val componentType = valueClass.componentType
                            val elements: Any = value
                            if (componentType.isEnum) {
                                val delegate = ClassMapper.classIdOf(componentType)
                                for (item in (elements as Array<*>)) {
                                    val el = NameRef.identifier((item as Enum<*>).name)
                                    arrayVisitor.visitEnum(delegate, el)
                                }
                            } else if (componentType == Class::class.java) {
                                for (item in (elements as Array<*>)) {
                                    val typeInfo = SirioHelpers.classToTypeInfo(item as Class<*>)
                                    arrayVisitor.visitClassLiteral(typeInfo)
                                }
                            } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                                for (item in (elements as Array<*>)) {
                                    // Each element gets its own visitor from visitAnnotation; a
                                    // null visitor skips just that element.
                                    val arrayElemClass = arrayVisitor.visitAnnotation(ClassMapper.classIdOf(componentType))
                                    if (arrayElemClass != null) {
                                        SirioHelpers.visitAnnotation(arrayElemClass, (item as Annotation), componentType)
                                    }
                                }
                            } else {
                                for (item in (elements as Array<*>)) {
                                    arrayVisitor.visitElement(item)
                                }
                            }

                            // visitEnd on the array visitor runs only when visitArray returned
                            // one, and only after all elements.
                            arrayVisitor.visitEnd()
                        }
                    }
                    else -> {
                        // Any other value type stops the walk with UnsupportedOperationException.
                        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                    }
                }
            }
            visitor.visitEnd()
        }

        // Scans for the first character that lowering changes. If none does, the same string is
        // returned without allocating; otherwise the unchanged prefix is copied and the rest
        // lowered, so abC copies ab and appends c.
        fun String.toLowerCase(): String {
            for (i in 0 until length) {
                val c = get(i)
                if (lowerCaseChar(c) != c) {
                    val sb = StringBuilder(length)
                    sb.append(this, 0, i)
                    for (j in i..lastIndex) {
                        sb.append(lowerCaseChar(get(j)))
                    }
                    return sb.toString()
                }
            }
            return this
        }

        // ASCII letters are lowered directly, other non-ASCII characters through Character.toLowerCase.
        private fun lowerCaseChar(c: Char): Char {
            return if (c in 'A'..'Z') {
                // Adding 32 maps A to a through Z to z.
                c + 32
            } else if (c < '\u0080') {
                c
            } else {
                Character.toLowerCase(c)
            }
        }

        // nextSpanTransition from -1 returns the first start or end of a span of that class before
        // length, or length when there is none. Any such boundary before the end therefore reports
        // true, and an empty text always reports false.
        fun hasSpanOfType(subject: Spanned, organization: Class<*>): Boolean {
            return subject.nextSpanTransition(-1, subject.length, organization) != subject.length
        }
    }
}
