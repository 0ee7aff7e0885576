/*
 * Builds a shared set of static adapters and factories for standard JDK types once, in the static
 * initializer. Each one wraps a BuiltinTypeAdapter or AtomicTypeAdapter chosen by an integer code.
 * SingleTypeFactory binds the adapter to one class, and BoxedTypeFactory binds it to a primitive
 * type and its wrapper class. Some adapters are exposed bare, with no type registration.
 */
package app.core;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final SingleTypeFactory classAdapter;
    public static final SingleTypeFactory bitSetAdapter;
    public static final BuiltinTypeAdapter booleanFactory;
    public static final BoxedTypeFactory primitiveBooleanFactory;
    public static final BoxedTypeFactory primitiveByteFactory;
    public static final BoxedTypeFactory primitiveShortFactory;
    public static final BoxedTypeFactory primitiveIntegerFactory;
    public static final SingleTypeFactory atomicIntegerAdapter;
    public static final SingleTypeFactory atomicBooleanAdapter;
    public static final SingleTypeFactory atomicIntegerArrayAdapter;
    public static final BuiltinTypeAdapter numberFactory;
    public static final BoxedTypeFactory primitiveCharacterFactory;
    public static final BuiltinTypeAdapter stringFactory;
    public static final BuiltinTypeAdapter bigDecimalFactory;
    public static final BuiltinTypeAdapter bigIntegerFactory;
    public static final SingleTypeFactory stringAdapter;
    public static final SingleTypeFactory stringBuilderAdapter;
    public static final SingleTypeFactory stringBufferAdapter;
    public static final SingleTypeFactory urlAdapter;
    public static final SingleTypeFactory uriAdapter;
    public static final SingleTypeFactory inetAddressAdapter;
    public static final SingleTypeFactory uuidAdapter;
    public static final SingleTypeFactory currencyAdapter;
    public static final PairedTypeFactory pairedFactory;
    public static final SingleTypeFactory localeAdapter;
    public static final BuiltinTypeAdapter treeNodeAdapter;
    public static final SingleTypeFactory treeNodeFactory;
    public static final SwitchingFactory enumFactory;

    static {
        // The Class, BitSet, atomic and Currency adapters are wrapped in WrappedAdapter with the
        // same argument 3 before registration. The String-like, URL, URI, InetAddress, UUID and
        // Locale adapters are registered unwrapped.
        classAdapter = new SingleTypeFactory(Class.class, new WrappedAdapter(new BuiltinTypeAdapter(13), 3), 0);
        bitSetAdapter = new SingleTypeFactory(BitSet.class, new WrappedAdapter(new BuiltinTypeAdapter(23), 3), 0);
        // This local instance (code 24) serves the primitive boolean factory. The public
        // booleanFactory is a separate instance (code 25).
        BuiltinTypeAdapter booleanAdapter = new BuiltinTypeAdapter(24);
        booleanFactory = new BuiltinTypeAdapter(25);
        // Boolean.TYPE is the primitive boolean class. Pairing it with Boolean.class lets one
        // factory serve both boolean and Boolean declarations.
        primitiveBooleanFactory = new BoxedTypeFactory(Boolean.TYPE, Boolean.class, booleanAdapter);
        primitiveByteFactory = new BoxedTypeFactory(Byte.TYPE, Byte.class, new BuiltinTypeAdapter(26));
        primitiveShortFactory = new BoxedTypeFactory(Short.TYPE, Short.class, new BuiltinTypeAdapter(27));
        primitiveIntegerFactory = new BoxedTypeFactory(Integer.TYPE, Integer.class, new BuiltinTypeAdapter(28));
        atomicIntegerAdapter = new SingleTypeFactory(AtomicInteger.class, new WrappedAdapter(new AtomicTypeAdapter(1), 3), 0);
        atomicBooleanAdapter = new SingleTypeFactory(AtomicBoolean.class, new WrappedAdapter(new AtomicTypeAdapter(0), 3), 0);
        atomicIntegerArrayAdapter = new SingleTypeFactory(AtomicIntegerArray.class, new WrappedAdapter(new BuiltinTypeAdapter(3), 3), 0);
        // numberFactory, stringFactory, bigDecimalFactory and bigIntegerFactory are kept as bare
        // adapters with no type binding.
        numberFactory = new BuiltinTypeAdapter(4);
        primitiveCharacterFactory = new BoxedTypeFactory(Character.TYPE, Character.class, new BuiltinTypeAdapter(7));
        BuiltinTypeAdapter stringTypeAdapter = new BuiltinTypeAdapter(8);
        stringFactory = new BuiltinTypeAdapter(9);
        bigDecimalFactory = new BuiltinTypeAdapter(10);
        bigIntegerFactory = new BuiltinTypeAdapter(11);
        // String is bound to the local stringTypeAdapter (code 8), not to the stringFactory field
        // (code 9).
        stringAdapter = new SingleTypeFactory(String.class, stringTypeAdapter, 0);
        stringBuilderAdapter = new SingleTypeFactory(StringBuilder.class, new BuiltinTypeAdapter(12), 0);
        stringBufferAdapter = new SingleTypeFactory(StringBuffer.class, new BuiltinTypeAdapter(14), 0);
        urlAdapter = new SingleTypeFactory(URL.class, new BuiltinTypeAdapter(15), 0);
        uriAdapter = new SingleTypeFactory(URI.class, new BuiltinTypeAdapter(16), 0);
        // InetAddress passes 1 as the final argument, where most other single-type registrations
        // pass 0.
        inetAddressAdapter = new SingleTypeFactory(InetAddress.class, new BuiltinTypeAdapter(17), 1);
        uuidAdapter = new SingleTypeFactory(UUID.class, new BuiltinTypeAdapter(18), 0);
        currencyAdapter = new SingleTypeFactory(Currency.class, new WrappedAdapter(new BuiltinTypeAdapter(19), 3), 0);
        pairedFactory = new PairedTypeFactory(2, new BuiltinTypeAdapter(20));
        localeAdapter = new SingleTypeFactory(Locale.class, new BuiltinTypeAdapter(21), 0);
        treeNodeAdapter = new BuiltinTypeAdapter(22);
        // This line must come after treeNodeAdapter is assigned, because it reuses that same
        // instance. JsonTreeNode also passes 1 as the final argument.
        treeNodeFactory = new SingleTypeFactory(JsonTreeNode.class, treeNodeAdapter, 1);
        enumFactory = new SwitchingFactory(5);
    }
}
