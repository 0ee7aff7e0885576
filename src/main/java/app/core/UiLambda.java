/*
 * A single Function1 class that carries many small UI callbacks, chosen by the tag passed to the
 * constructor. The callbacks cover constraint-set layouts, navigation transitions, navigate and
 * popUpTo option blocks, an XML policy setup, and several formatters that turn an object into
 * text. The navigate cases 5 and 12 to 16 each pop back to a named route and pass popUpTo a new
 * UiLambda with a tag from 6 to 11, which sets whether that route is popped as well. Each case
 * casts its argument to its own type, so an argument of the wrong type fails with
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UiLambda implements Function1 {
    /**
     * Fixed at construction. It selects the callback that invoke runs. Any tag not in 0 to 23
     * falls to the default branch, which behaves like tag 23.
     */
    public final int tag;

    public UiLambda(int n) {
        this.tag = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.tag) {
            // Cases 0, 17 and 18 build the same constraint set with three references: the
            // boxTitolo title, content and button. Every case that configures something returns
            // Unit.
            case 0: {
                ConstraintSetScope scope = (ConstraintSetScope) object;
                ConstrainedRef titleRef = MutableBuffer.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintState titleState = scope.stateFor(titleRef);
                Object titleId = titleRef.id;
                ConstraintBuilder title = new ConstraintBuilder(titleId, titleState);
                AnchorLine parentTop = title.parent.top;
                // The title's top is linked to the parent's top with a zero margin.
                MutableBuffer.linkTo(title.top, parentTop, 0.0f, 6);
                Object contentId = contentRef.id;
                ConstraintState contentState = scope.stateFor(contentRef);
                ConstraintBuilder content = new ConstraintBuilder(contentId, contentState);
                float f = 16;
                // The content's top sits 16 below the title's bottom.
                MutableBuffer.linkTo(content.top, titleRef.bottom, f, 4);
                // The content's height comes from linking its bottom to the button's top, 16
                // apart, with the "spread" mode. The content therefore spans from below the title
                // to above the button.
                content.setHeight(MutableBuffer.linkWithDimension(content.bottom, buttonRef.top, f, 4, "spread"));
                ConstraintState buttonState = scope.stateFor(buttonRef);
                Object buttonId = buttonRef.id;
                ConstraintBuilder button = new ConstraintBuilder(buttonId, buttonState);
                AnchorLine parentBottom = button.parent.bottom;
                // The button's bottom sits 16 above the parent's bottom, which anchors the chain
                // at the foot of the layout.
                MutableBuffer.linkTo(button.bottom, parentBottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 to 4 only null-check the NavHost scope. Odd tags return the NONE enter
                // transition, and even tags return the NONE exit transition.
                Intrinsics.checkNotNullParameter((NavTransitionScope) object, "$this$NavHost");
                return EnterTransitionSpec.NONE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((NavTransitionScope) object, "$this$NavHost");
                return ExitTransitionSpec.NONE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((NavTransitionScope) object, "$this$NavHost");
                return EnterTransitionSpec.NONE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((NavTransitionScope) object, "$this$NavHost");
                return ExitTransitionSpec.NONE;
            }
            case 5: {
                NavOptionsBuilder builder = (NavOptionsBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                // Pops back to descrizione_servizio. Tag 6 also removes that route from the back
                // stack.
                builder.popUpTo("descrizione_servizio", new UiLambda(6));
                return Unit.INSTANCE;
            }
            case 6: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                // Tag 6 is the only inclusive pop. Tags 7 to 11 keep the target route on the
                // stack.
                popUpTo.inclusive = true;
                return Unit.INSTANCE;
            }
            case 7: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.inclusive = false;
                return Unit.INSTANCE;
            }
            case 8: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.inclusive = false;
                return Unit.INSTANCE;
            }
            case 9: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.inclusive = false;
                return Unit.INSTANCE;
            }
            case 10: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.inclusive = false;
                return Unit.INSTANCE;
            }
            case 11: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.inclusive = false;
                return Unit.INSTANCE;
            }
            case 12: {
                NavOptionsBuilder builder = (NavOptionsBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                // Cases 12 to 16 differ only in their route and popUpTo tag. For example, 13 pops
                // to home_con_credenziali through tag 8 and keeps that route. 16 pops to
                // nuova_richiesta_motivazione through tag 7.
                builder.popUpTo("storico_richieste", new UiLambda(11));
                return Unit.INSTANCE;
            }
            case 13: {
                NavOptionsBuilder builder = (NavOptionsBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                builder.popUpTo("home_con_credenziali", new UiLambda(8));
                return Unit.INSTANCE;
            }
            case 14: {
                NavOptionsBuilder builder = (NavOptionsBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                builder.popUpTo("home_con_credenziali", new UiLambda(9));
                return Unit.INSTANCE;
            }
            case 15: {
                NavOptionsBuilder builder = (NavOptionsBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                builder.popUpTo("descrizione_servizio", new UiLambda(10));
                return Unit.INSTANCE;
            }
            case 16: {
                NavOptionsBuilder builder = (NavOptionsBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                builder.popUpTo("nuova_richiesta_motivazione", new UiLambda(7));
                return Unit.INSTANCE;
            }
            case 17: {
                ConstraintSetScope scope = (ConstraintSetScope) object;
                ConstrainedRef titleRef = MutableBuffer.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintState titleState = scope.stateFor(titleRef);
                Object titleId = titleRef.id;
                ConstraintBuilder title = new ConstraintBuilder(titleId, titleState);
                AnchorLine parentTop = title.parent.top;
                MutableBuffer.linkTo(title.top, parentTop, 0.0f, 6);
                Object contentId = contentRef.id;
                ConstraintState contentState = scope.stateFor(contentRef);
                ConstraintBuilder content = new ConstraintBuilder(contentId, contentState);
                float f = 16;
                MutableBuffer.linkTo(content.top, titleRef.bottom, f, 4);
                content.setHeight(MutableBuffer.linkWithDimension(content.bottom, buttonRef.top, f, 4, "spread"));
                ConstraintState buttonState = scope.stateFor(buttonRef);
                Object buttonId = buttonRef.id;
                ConstraintBuilder button = new ConstraintBuilder(buttonId, buttonState);
                AnchorLine parentBottom = button.parent.bottom;
                MutableBuffer.linkTo(button.bottom, parentBottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 18: {
                ConstraintSetScope scope = (ConstraintSetScope) object;
                ConstrainedRef titleRef = MutableBuffer.createRef(scope, "$this$ConstraintSet", "boxTitolo");
                ConstrainedRef contentRef = new ConstrainedRef("content");
                ConstrainedRef buttonRef = new ConstrainedRef("button");
                Object companion = ConstraintBuilder.Companion;
                ConstraintState titleState = scope.stateFor(titleRef);
                Object titleId = titleRef.id;
                ConstraintBuilder title = new ConstraintBuilder(titleId, titleState);
                AnchorLine parentTop = title.parent.top;
                MutableBuffer.linkTo(title.top, parentTop, 0.0f, 6);
                Object contentId = contentRef.id;
                ConstraintState contentState = scope.stateFor(contentRef);
                ConstraintBuilder content = new ConstraintBuilder(contentId, contentState);
                float f = 16;
                MutableBuffer.linkTo(content.top, titleRef.bottom, f, 4);
                content.setHeight(MutableBuffer.linkWithDimension(content.bottom, buttonRef.top, f, 4, "spread"));
                ConstraintState buttonState = scope.stateFor(buttonRef);
                Object buttonId = buttonRef.id;
                ConstraintBuilder button = new ConstraintBuilder(buttonId, buttonState);
                AnchorLine parentBottom = button.parent.bottom;
                MutableBuffer.linkTo(button.bottom, parentBottom, 16, 4);
                return Unit.INSTANCE;
            }
            case 19: {
                XmlWriter xmlWriter = (XmlWriter) object;
                Intrinsics.checkNotNullParameter(xmlWriter, "$this$XML");
                PolicyConfig config = new PolicyConfig();
                ContextualSerializerFactory factory = new ContextualSerializerFactory(config);
                XmlLambda handler = new XmlLambda(1);
                // The writer gets a policy that combines a serializer factory, built over a fresh
                // PolicyConfig, with an XmlLambda(1) handler.
                xmlWriter.setPolicy(new ResultMapper(factory, handler));
                return Unit.INSTANCE;
            }
            case 20: {
                NamedElement element = (NamedElement) object;
                Intrinsics.checkNotNullParameter(element, "it");
                // Returns the element's name as text, and its null check fails on a null element.
                String text = element.getName().toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            }
            case 21: {
                NamedValue namedValue = (NamedValue) object;
                Intrinsics.checkNotNullParameter(namedValue, "it");
                // Builds the text as the name, then " = ", then the value appended by
                // appendWithSuffix with a ' ' argument. For example, name x with value 3 starts as
                // "x = " before the value is added.
                return StringBuilderKt.appendWithSuffix(new StringBuilder().append(namedValue.name).append(" = "), namedValue.value, ' ');
            }
            case 22: {
                Intrinsics.checkNotNullParameter(object, "it");
                // A labeled descriptor prints as its label followed by the description in
                // parentheses, so label id with description Int gives "id (Int)". Any other
                // non-null object uses its own toString.
                if (object instanceof LabeledDescriptor) {
                    LabeledDescriptor labeled = (LabeledDescriptor) object;
                    return labeled.label + " (" + labeled.descriptor.describe() + ")";
                }
                return object.toString();
            }
            case 23: {
                TextHolder holder = (TextHolder) object;
                Intrinsics.checkNotNullParameter(holder, "it");
                // Returns the holder's value turned into text with String.valueOf.
                return String.valueOf(holder.value);
            }
            default: {
                // Any tag outside 0 to 23 formats a TextHolder just like case 23.
                TextHolder holder = (TextHolder) object;
                Intrinsics.checkNotNullParameter(holder, "it");
                return String.valueOf(holder.value);
            }
        }
    }
}
