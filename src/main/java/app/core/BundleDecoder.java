/*
 * Reads named arguments from an Android Bundle or a SavedStateStore, both wrapped in an
 * ArgumentSource, as a structure decoder. decodeElementIndex picks the next element whose name is
 * present in the source and stores it in currentKey. decodeValue, decodeNonNullValue,
 * decodeSerializableValue and decodeNotNull then look up that same key, so each element must be
 * selected before its value is read. Elements absent from the source are skipped, not reported.
 */
package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class BundleDecoder extends AbstractValueDecoder {

  /**
   * Value source; the constructors pass 0 to ArgumentSource when wrapping a Bundle and 1 when
   * wrapping a SavedStateStore.
   */
  public final Coroutines decoder;

  // currentKey viene impostato da decodeElementIndex o da beginStructure
  public int index = -1;
  public String currentKey = "";
  public final SerializerRegistry registry = DefaultRegistries.DEFAULT;

  public BundleDecoder(Bundle bundle, LinkedHashMap typeMap) {
    decoder = new ArgumentSource(bundle, typeMap, 0);
  }

  public BundleDecoder(SavedStateStore savedStateHandle, LinkedHashMap typeMap) {
    decoder = new ArgumentSource(savedStateHandle, typeMap, 1);
  }

  @Override
  public final Object decodeSerializableValue(ValueDeserializer deserializer) {
    StringCodeUtils.checkParameterNotNull(deserializer, "deserializer");
    return decodeValue();
  }

  @Override
  public final int decodeElementIndex(StructureDescriptor descriptor) {
    StringCodeUtils.checkParameterNotNull(descriptor, "descriptor");

    // The scan resumes after the last returned index. With elements a, b and c where only a and c
    // are present, successive calls return 0, 2, then -1.
    for (int paramIndex = index + 1; paramIndex < descriptor.elementCount(); paramIndex++) {
      // Prendo il nome del parametro invece dell'indice
      String paramName = descriptor.elementName(paramIndex);

      if (decoder.contains(paramName)) {
        index = paramIndex;
        currentKey = paramName;
        return paramIndex;
      }
    }

    return -1;
  }

  @Override
  public final SerializerRegistry getSerializersModule() {
    return registry;
  }

  @Override
  public final Void decodeNull() {
    return null;
  }

  @Override
  public final Object decodeNonNullValue() {
    return decodeValue();
  }

  @Override
  public final boolean decodeNotNull() {
    return decoder.get(currentKey) != null;
  }

  // Per le inline class la chiave corrente diventa il nome del primo elemento
  @Override
  public final StructureDecoder beginStructure(StructureDescriptor descriptor) {
    StringCodeUtils.checkParameterNotNull(descriptor, "descriptor");
    if (UiHelpers.isInlineClass(descriptor)) {
      String firstElementName = descriptor.elementName(0);

      currentKey = firstElementName;
      index = 0;
    }

    return this;
  }

  // Recupera il valore per la chiave corrente
  public final Object decodeValue() {
    Object value = decoder.get(currentKey);

    // A missing key and a stored null both end here, because decodeValue is reached only for
    // values expected to be non-null.
    if (value == null) {
      throw new IllegalStateException(
        "Unexpected null value for non-nullable argument " + currentKey);
    }

    return value;
  }
}
