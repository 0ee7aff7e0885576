/*
 * Gathers many unrelated two-argument functions behind one SuspendFunction2, with the kind fixed
 * at construction choosing which body invoke runs. The bodies include character lookup by index
 * and accumulator-and-element functions over ElementValue items. Others build objects from a
 * KoinScope, fetching dependencies with get, and several pass a composer to a Preview function.
 * The rest test bounds between two FY1 values or build a serializer from a class and its type
 * arguments. Each body casts both arguments to the types its kind expects, so callers must pair a
 * kind with matching inputs. Values outside 0 to 27 reach the default body.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;

import java.util.ArrayList;
import java.util.List;

public final class DispatchLambda3 implements SuspendFunction2 {
    public final int kind;

    /**
     * Stores kind as given; the two-int constructor below reaches the same state.
     */
    public DispatchLambda3(int kind) {
        this.kind = kind;
    }

    // The first argument is ignored; the second one selects the case.
    public DispatchLambda3(int ignored, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Returns the boxed character at index. An index outside 0 to length minus 1 makes
            // charAt throw IndexOutOfBoundsException, and a null string fails the check.
            case 0:
                CharSequence s = (CharSequence) obj;
                int index = (Integer) obj2;
                Intrinsics.checkNotNullParameter(s, "s");
                return Character.valueOf(s.charAt(index));
            case 1:
                JL0 m = (JL0) obj;
                int index2 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(m, "m");
                return Character.valueOf(m.a.charAt(index2));
            case 2:
                String acc = (String) obj;
                ElementValue element = (ElementValue) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins with a comma and a space. Starting from acc "" with element x, the result
                // is x's toString; then acc "x" with element y gives "x, y".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 3:
                hV acc2 = (hV) obj;
                ElementValue element2 = (ElementValue) obj2;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                hV left2 = acc2.B(element2.getKey());
                mo0 empty = mo0.k;
                // Compared by identity with mo0.k, so only that exact instance takes this early
                // return of element2 alone.
                if (left2 == empty) {
                    return element2;
                }
                KindedHelper key = KindedHelper.kind4;
                lU interceptor = (lU) left2.D(key);
                if (interceptor == null) {
                    return new LI(element2, left2);
                }
                hV left3 = left2.B(key);
                // When D returns a value for KindedHelper.kind4, that value becomes the first part
                // of the outer LI, ahead of element2 and whatever remains of left2.
                return left3 == empty ? new LI(interceptor, element2) : new LI(interceptor, new LI(element2, left3));
            case 4:
                // Returns the accumulator unchanged whatever the element is; the unboxing only
                // rejects a null accumulator.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                ElementValue it = (ElementValue) obj2;
                return bool;
            case 5:
                hV context = (hV) obj;
                return context.G0((ElementValue) obj2);
            case 6:
                hV context2 = (hV) obj;
                return context2.G0((ElementValue) obj2);
            // Kinds 7, 13, 24, 25 and 26 share this shape: the Integer argument is only unboxed,
            // and the Preview target always gets interleaveBits(1) and the composer.
            case 7:
                OP composer = (OP) obj;
                ((Integer) obj2).intValue();
                CoroutineLauncher.Preview(AppSupportUtils.interleaveBits(1), composer);
                return Unit.INSTANCE;
            // Kinds 8 to 12 and 15 to 18 take a KoinScope and a ParamsHolder, and check the
            // ParamsHolder only for null. Each dependency comes from get with its class and a null
            // second argument, except for kind 17's Context.
            case 8:
                KoinScope factory = (KoinScope) obj;
                ParamsHolder it3 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it3, "<unused var>");
                return new AppConfigProvider();
            case 9:
                KoinScope viewModel = (KoinScope) obj;
                ParamsHolder it4 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it4, "<unused var>");
                Object mappeContext = viewModel.get(ReflectionJvmClassHolder.resolver.kotlinClass(Context.class), null);
                return new MappeViewModel((Context) mappeContext, (AuthRepository) viewModel.get(ReflectionJvmClassHolder.resolver.kotlinClass(AuthRepository.class), null));
            case 10:
                KoinScope viewModel2 = (KoinScope) obj;
                ParamsHolder it5 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it5, "<unused var>");
                Object authContext = viewModel2.get(ReflectionJvmClassHolder.resolver.kotlinClass(Context.class), null);
                return new AuthenticatedViewModel((Context) authContext, (AuthRepository) viewModel2.get(ReflectionJvmClassHolder.resolver.kotlinClass(AuthRepository.class), null));
            case 11:
                KoinScope factory2 = (KoinScope) obj;
                ParamsHolder it6 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(factory2, "$this$factory");
                Intrinsics.checkNotNullParameter(it6, "<unused var>");
                return new ConfigRepository((ConfigHolder3) factory2.get(ReflectionJvmClassHolder.resolver.kotlinClass(ConfigHolder3.class), null));
            case 12:
                KoinScope viewModel3 = (KoinScope) obj;
                ParamsHolder it7 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModel3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it7, "<unused var>");
                Object authRepository = viewModel3.get(ReflectionJvmClassHolder.resolver.kotlinClass(AuthRepository.class), null);
                // AuthRepository is fetched before ConfigRepository, and both come from the same
                // scope passed in as the first argument.
                return new SessionViewModel((AuthRepository) authRepository, (ConfigRepository) viewModel3.get(ReflectionJvmClassHolder.resolver.kotlinClass(ConfigRepository.class), null));
            case 13:
                OP composer2 = (OP) obj;
                ((Integer) obj2).intValue();
                ContentTypeHelper.Preview(AppSupportUtils.interleaveBits(1), composer2);
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj).intValue();
                // Only the Notifica is used: it is checked for null and returned as the result.
                Notifica notifica = (Notifica) obj2;
                Intrinsics.checkNotNullParameter(notifica, "notifica");
                return notifica;
            case 15:
                KoinScope single = (KoinScope) obj;
                ParamsHolder it8 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it8, "it");
                return new CacheEntry3();
            case 16:
                KoinScope single2 = (KoinScope) obj;
                ParamsHolder it9 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it9, "it");
                // Answers with whatever the scope returns for CacheEntry3; the cast fails if that
                // object is not a CacheEntryHolder.
                return (CacheEntryHolder) single2.get(ReflectionJvmClassHolder.resolver.kotlinClass(CacheEntry3.class), null);
            case 17:
                KoinScope single3 = (KoinScope) obj;
                ParamsHolder it10 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(it10, "it");
                Context appContext = BracketResolver.contextOf(single3);
                Object configHolder = single3.get(ReflectionJvmClassHolder.resolver.kotlinClass(ConfigHolder3.class), null);
                // The config, the context and the scope go into a LambdaDispatcher of kind 16,
                // which SerializationFactory.create receives as its only argument.
                return SerializationFactory.create(new LambdaDispatcher((ConfigHolder3) configHolder, appContext, single3, 16));
            case 18:
                KoinScope single4 = (KoinScope) obj;
                ParamsHolder it11 = (ParamsHolder) obj2;
                Intrinsics.checkNotNullParameter(single4, "$this$single");
                Intrinsics.checkNotNullParameter(it11, "it");
                Object repositoryContext = single4.get(ReflectionJvmClassHolder.resolver.kotlinClass(Context.class), null);
                Object client = single4.get(ReflectionJvmClassHolder.resolver.kotlinClass(ZK0.class), null);
                return new AuthRepository((Context) repositoryContext, (ZK0) client, (ConfigHolder3) single4.get(ReflectionJvmClassHolder.resolver.kotlinClass(ConfigHolder3.class), null));
            case 19:
                FY1 draggingItem = (FY1) obj;
                FY1 item = (FY1) obj2;
                Intrinsics.checkNotNullParameter(draggingItem, "draggingItem");
                Intrinsics.checkNotNullParameter(item, "item");
                float itemY = AnimationCallback.yOf(item.center());
                // A half-open vertical test of item's center against draggingItem: with top 100
                // and bottom 200, centers at 100 and 199.5 pass and 200 does not.
                return itemY >= draggingItem.top && itemY < draggingItem.bottom;
            case 20:
                FY1 draggingItem2 = (FY1) obj;
                FY1 item2 = (FY1) obj2;
                Intrinsics.checkNotNullParameter(draggingItem2, "draggingItem");
                Intrinsics.checkNotNullParameter(item2, "item");
                float itemX = AnimationCallback.xOf(item2.center());
                // Same half-open test on the x axis, with left included and right excluded.
                return itemX >= draggingItem2.left && itemX < draggingItem2.right;
            case 21:
                int total = (Integer) obj;
                ElementValue counted = (ElementValue) obj2;
                // Adds 1 per call whatever the element, so folding three elements from 0 gives 3.
                return Integer.valueOf(total + 1);
            case 22:
                RouteDescriptor clazz = (RouteDescriptor) obj;
                List types = (List) obj2;
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                Intrinsics.checkNotNullParameter(types, "types");
                // The serializers for the type arguments come from SerializerHolder.defaultModule,
                // and checkNotNull rejects a null list before it is combined with clazz.
                ArrayList serializers = SignatureUtilsKt.typeArgumentSerializers(SerializerHolder.defaultModule, types, true);
                Intrinsics.checkNotNull(serializers);
                return SignatureUtilsKt.createBuiltinSerializer(clazz, serializers, new SerializerFactoryLambda(2, types));
            case 23:
                RouteDescriptor nullableClazz = (RouteDescriptor) obj;
                List types2 = (List) obj2;
                Intrinsics.checkNotNullParameter(nullableClazz, "clazz");
                Intrinsics.checkNotNullParameter(types2, "types");
                ArrayList argumentSerializers = SignatureUtilsKt.typeArgumentSerializers(SerializerHolder.defaultModule, types2, true);
                Intrinsics.checkNotNull(argumentSerializers);
                ElementSerializer serializer = SignatureUtilsKt.createBuiltinSerializer(nullableClazz, argumentSerializers, new SerializerFactoryLambda(3, types2));
                // Same construction as kind 22. A non-null result is wrapped by
                // DateFormatter.nullable, and a null one passes through as null.
                if (serializer != null) {
                    return DateFormatter.nullable(serializer);
                }
                return null;
            case 24:
                OP composer3 = (OP) obj;
                ((Integer) obj2).intValue();
                ItemRunner.Preview(AppSupportUtils.interleaveBits(1), composer3);
                return Unit.INSTANCE;
            case 25:
                OP composer4 = (OP) obj;
                ((Integer) obj2).intValue();
                AttributeReader.Preview(AppSupportUtils.interleaveBits(1), composer4);
                return Unit.INSTANCE;
            case 26:
                OP composer5 = (OP) obj;
                ((Integer) obj2).intValue();
                ProgressDialogFactory.Preview(AppSupportUtils.interleaveBits(1), composer5);
                return Unit.INSTANCE;
            // Only am1 elements change the result. A missing or non-Integer accumulator counts as
            // 1, so the first am1 gives 2 and the next gives 3. A stored 0 returns the element
            // itself instead.
            case 27:
                ElementValue element3 = (ElementValue) obj2;
                if (!(element3 instanceof am1)) {
                    return obj;
                }
                Integer count = obj instanceof Integer ? (Integer) obj : null;
                int current = count != null ? count.intValue() : 1;
                return current == 0 ? element3 : Integer.valueOf(current + 1);
            // Keeps the first am1 seen: a non-null accumulator is returned unchanged, and a null
            // one takes the element only if it is an am1.
            default:
                am1 acc3 = (am1) obj;
                ElementValue element4 = (ElementValue) obj2;
                am1 found;
                if (acc3 == null) {
                    if (element4 instanceof am1) {
                        found = (am1) element4;
                    } else {
                        found = null;
                    }
                } else {
                    found = acc3;
                }
                return found;
        }
    }
}
