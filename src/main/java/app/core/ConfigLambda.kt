/*
 * Wraps thirty one-argument behaviours in a single Function1 class, where the index fixed at
 * construction picks which branch of invoke runs. The companion object holds one shared instance
 * per index, 0 through 29. Callers pass that instance wherever a Function1 is expected. Each
 * branch casts its argument to the type it needs and returns a Boolean, Unit, null, the argument
 * itself or a newly built object.
 */
package app.core

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import com.google.android.gms.maps.model.CameraPosition
import java.util.concurrent.ConcurrentHashMap

/**
 * The arity goes to LambdaBase, and index selects the branch; any index outside 0 to 28, including
 * 29, runs the else branch.
 */
class ConfigLambda(
    arity: Int,
    val index: Int
) : Function1<Any?, Any?>, LambdaBase(arity) {
    /**
     * A wrong argument type for the chosen index throws ClassCastException at the cast, since no
     * branch checks the type first.
     */
    override fun invoke(p1: Any?): Any? {
        val noArguments = EmptyList
        val noModifiers = EmptyMap
        // flag starts as true; case 5 passes it to createType unchanged, while case 9 may set it
        // to false before returning it.
        var flag = true
        val done = Unit
        when (this.index) {
            0-> {
                var matches = true
                val node=p1 as Annotated
                // Case 0 returns true only when the node is a Marker and its name from
                // CoroutineLauncher.nameOf is in RegisteredNames.all; every other node gives
                // false.
                if(node !is Marker||!ListUtils.contains(
                        RegisteredNames.all,
                        CoroutineLauncher.nameOf(node)
                    )){
                    matches = false
                }
                return matches
            }
            1-> {
                SemanticsHelper.update(p1 as ModelNode, 0)
                return done
            }
            2-> {
                SemanticsHelper.update(p1 as ModelNode, 0)
                return done
            }
            3-> {
                // Cases 3 and 5 build the same type from the class and differ only in the third
                // argument, false here and true in case 5.
                return UiUtils.createType(
                    KClassCache.forClass((p1 as Class<*>)),
                    noArguments,
                    false,
                    noArguments
                )
            }
            4-> {
                // Each call returns a new, empty ConcurrentHashMap, so callers never share one.
                return ConcurrentHashMap<Any, Any>()
            }
            5-> {
                return UiUtils.createType(
                    KClassCache.forClass((p1 as Class<*>)),
                    noArguments,
                    flag, noArguments
                )
            }
            6-> {
                return IntegerWrapper(p1 as Class<*>)
            }
            7-> {
                return LongWrapper(p1 as Class<*>)
            }
            8-> {
                return CameraWrapper(p1 as CameraPosition)
            }
            9-> {
              val callback=p1 as Callback2
                // Case 9 returns false when the callback's parent is not a ParentScope, and true
                // otherwise.
                if (callback.parent() !is ParentScope) {
                    flag = false
                }
                return flag
            }
            10-> {
                return null
            }
            11-> {
                return null
            }
            12-> {
                return null
            }
            13-> {
                return AttivazioneWebMeetingContent.describe(
                    p1 as Annotated
                )

            }
            14-> {
                // The colour is converted into ColorSpaces.t first, then split into a four-part
                // vector in the order alpha, red, green, blue.
                val converted=(p1 as Color).convert(ColorSpaces.t)

                return AnimationVector4D(
                    converted.alpha,
                    converted.red,
                    converted.green,
                    converted.blue
                )
            }
            15-> {
                (p1 as Number).toLong()
                return done
            }
            16-> {
              var keep=true
                // Case 16 returns false for a ComposedElement and true for any other value.
                if(p1 is ComposedElement)
                keep=false
                return keep
            }
            17-> {
                return ListUtils.toList(
                    p1 as ListSource
                )
            }
            18-> {
                return done
            }
            19-> {
                return p1
            }
            20-> {
                (p1 as TransformMatrix).values
                return done
            }
            21-> {
                (p1 as TransformMatrix).values
                return done
            }
            22-> {
                // The number is cut to Int before negating, so 5 gives -5 and the Long 4294967301
                // gives -5; Int.MIN_VALUE stays unchanged because the negation overflows.
                return -(p1 as Number).toInt()
            }
            23 ->{
                return -(p1 as Number).toInt()
            }
            24 ->{
                val list=p1 as List<*>
                // The list must hold an Int at index 0 and a Float at index 1; a shorter list
                // throws IndexOutOfBoundsException, and the whole list also goes to LabelResolver.
                val first=list[0] as Int
                val second=list[1] as Float
                val resolver=LabelResolver(17,list)
                return ListState(first,second,resolver)
            }
            25 -> {
                val options=p1 as RenderOptions
                // Cases 25 to 28 and the else branch change the RenderOptions they are given in
                // place and return Unit; case 26 is case 25 plus hideSupertypes.
                options.hideDefinedIn()
                options.setModifiers(noModifiers)
                return done
            }
            26-> {
               val options=p1 as RenderOptions
                options.hideDefinedIn()
                options.setModifiers(noModifiers)
                options.hideSupertypes()
                return done
            }
            27-> {
                val options=p1 as RenderOptions
                options.hideDefinedIn()
                return done
            }
            28 -> {
                val options=p1 as RenderOptions
                options.setModifiers(noModifiers)
                options.setNamePolicy(NamePolicy.SHORT)
                options.setParameterNamePolicy(ParameterNamePolicy.ONLY_NON_SYNTHESIZED)
                return done
            }
            else -> {
                // The else branch turns on debug mode, fully qualified names and all modifiers.
                val options=p1 as RenderOptions
                options.enableDebugMode()
                options.setNamePolicy(NamePolicy.FULLY_QUALIFIED)
                options.setModifiers(RenderModifiers.ALL)
                return done
            }
        }
    }
    companion object {
        /**
         * Every instance has arity 1, and its index matches its position in this list.
         */
        @JvmField val alert = ConfigLambda(1, 0)
        @JvmField val alertWithTitle = ConfigLambda(1, 1)
        @JvmField val fragmentDialog = ConfigLambda(1, 2)
        @JvmField val functionNewInstanceRef = ConfigLambda(1, 3)
        @JvmField val functionPutIfAbsent = ConfigLambda(1, 4)
        @JvmField val getInstanceFromScope = ConfigLambda(1, 5)
        @JvmField val getIntegerFromScope = ConfigLambda(1, 6)
        @JvmField val getLongFromScope = ConfigLambda(1, 7)


        @JvmField val getMapFromScope = ConfigLambda(1, 8)
        @JvmField val getUserHandlerFromScope = ConfigLambda(1, 9)
        @JvmField val getBitmapFromScope = ConfigLambda(1, 10)
        @JvmField val getInstanceFromGsonHashMap = ConfigLambda(1, 11)
        @JvmField val getInstanceFromGsonMap = ConfigLambda(1, 12)
        @JvmField val getAnnotatedStringFromScope = ConfigLambda(1, 13)
        @JvmField val getBrushFromScope = ConfigLambda(1, 14)
        @JvmField val getLongFromMap = ConfigLambda(1, 15)
        @JvmField val getScopeFromResolver = ConfigLambda(1, 16)
        @JvmField val getSortedDescQualifiers = ConfigLambda(1, 17)
        @JvmField val onContinuationCancel = ConfigLambda(1, 18)
        @JvmField val identity = ConfigLambda(1, 19)
        @JvmField val dispose = ConfigLambda(1, 20)
        @JvmField val onProviderDispose = ConfigLambda(1, 21)
        @JvmField val unaryMinusWrapper = ConfigLambda(1, 22)
        @JvmField val unaryMinusSmall = ConfigLambda(1, 23)
        @JvmField val createMutableLabelEntry = ConfigLambda(1, 24)


        @JvmField val renderFragment = ConfigLambda(1, 25)
        @JvmField val renderFragment3 = ConfigLambda(1, 26)
        @JvmField val renderFragment1 = ConfigLambda(1, 27)
        @JvmField val renderFragment2 = ConfigLambda(1, 28)

        @JvmField val showAnnotatedText = ConfigLambda(1, 29)

    }
}
