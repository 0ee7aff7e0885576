/*
 * Character cursor over a string. testAt checks the character at position against a predicate;
 * advanceIf steps past one match, skipWhile past a run, and readCodePoint decodes a multi-char
 * value. Every method only moves position forward.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cursor over a string that advances by matching characters.
 */
public final class StringScanner {
  public final String source;
  public int position;

  public StringScanner(String source, int mode) {
    // Mode 2 skips the null check; in both cases position starts at 0.
    switch (mode) {
      case 2:
        this.source = source;
        position = 0;
        return;
      default:
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        return;
    }
  }

  public StringScanner(String regexRaw, boolean includeGroupOpener, int offset) {
    Intrinsics.checkNotNullParameter(regexRaw, "regexRaw");

    String value;
    if (includeGroupOpener) {
      value = "(" + regexRaw + ')';
    } else {
      value = regexRaw;
    }

    this.source = value;
    // The added "(" shifts the text by one, so offset 3 becomes position 4 and still points at the
    // same character.
    this.position = includeGroupOpener ? offset + 1 : offset;
  }

  public StringScanner(String regexRaw, int offset, int mask) {
    // When bit 2 of mask is set, the offset is ignored and scanning starts at 0.
    this(regexRaw, false, (mask & 2) != 0 ? 0 : offset);
  }

  public boolean advanceIf(Function1 predicate) {
    Intrinsics.checkNotNullParameter(predicate, "predicate");
    boolean testOk = testAt(predicate);
    if (testOk) {
      ++position;
    }

    return testOk;
  }

  public void skipWhile(Function1 predicate) {
    if (!testAt(predicate)) {
      return;
    }
    while (testAt(predicate)) {
      ++position;
    }
  }

  // Chars at or above 0xD800 carry 13 low bits and continue into the next char
  public int readCodePoint() {
    int first = source.charAt(position++);
    if (first < '\ud800') {
      return first;
    } else {
      // Each char adds its low 13 bits at the next higher place, and the final char is used whole.
      // For example 0xE001 then 5 gives 1 | 5<<13 = 40961.
      int result = first & 8191;
      int shift = 13;

      while(true) {
        int curr = source.charAt(position++);
        if (curr < '\ud800') {
          return result | curr << shift;
        }

        result |= (curr & 8191) << shift;
        shift += 13;
      }
    }
  }

  public boolean testAt(Function1 predicate) {
    Intrinsics.checkNotNullParameter(predicate, "predicate");
    return position < source.length() && (Boolean)predicate.invoke(source.charAt(position));
  }
}
