/*
 * Character and hex helpers: a case-insensitive hash over a range of a CharSequence, a thrower
 * that reports a bad digit in a NumberText, and a static initializer. The initializer registers
 * dispatch lambdas, then builds a digit-value list and a lowercase hex-digit byte list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class HexUtil {
  public static final int zero;

  public static final int caseInsensitiveHash(CharSequence sequence, int start, int end) {
    StringCodeUtils.checkParameterNotNull(sequence, "<this>");
    int hash = 0;
    int index = start;

    // The range is start inclusive and end exclusive. Codes 65..90 ('A'..'Z') are lowered by
    // adding 32, so "Ab" and "aB" both hash to 31*97+98 = 3105.
    for(int limit = end; index < limit; ++index) {
      char ch = sequence.charAt(index);
      if (65 <= ch && ch < 91) {
        ch += ' ';
      }

      hash = 31 * hash + ch;
    }

    return hash;
  }

  public static final void throwInvalidDigit(NumberText number, int index) {
    StringBuilder message = (new StringBuilder()).append("Invalid number: ").append(number).append(", wrong digit: ").append(number.charAt(index)).append(" at position ");
    throw new NumberFormatException(message.append(index).toString());
  }

  static {
    zero = 0;
    Registrations.register(InitMode.DEFAULT, new DispatchLambda0(15), new DispatchLambda3(1));
    int position = 0;

    NumberRange range = new SteppedRange(0, 255, 1);
    ArrayList values = new ArrayList<>(CollectionUtils2.sizeOrDefault(range, 10));
    RangeCursor cursor = range.iterator();

    while(cursor.hasMore) {
      int item = cursor.nextValue();
      long value;
      // Maps each character code to its hex digit value, treating upper and lower case alike. For
      // example 'b' (98) gives 98-97+10 = 11, and 'G' gives -1.
      if ('0' <= item && item < 58) {
        value = (long)(item - 48);
      } else if ('a' <= item && item < 103) {
        value = (long)(item - 97 + 10);
      } else if ('A' <= item && item < 71) {
        value = (long)(item - 65 + 10);
      } else {
        value = -1L;
      }

      values.add(value);
    }

    ListUtils.toLongArray(values);
    range = new SteppedRange(0, 15, 1);
    ArrayList digits = new ArrayList<>(CollectionUtils2.sizeOrDefault(range, 10));
    cursor = range.iterator();

    while(cursor.hasMore) {
      int digit = cursor.nextValue();
      // Values under 10 become '0'..'9' and the rest become lowercase letters. For example 11
      // gives 97+11-10 = 98, which is 'b'.
      digits.add((byte)(digit < 10 ? 48 + digit : (char)(97 + digit) - 10));
    }

    byte[] bytes = new byte[digits.size()];

    for(Iterator iterator = digits.iterator(); iterator.hasNext(); ++position) {
      bytes[position] = ((Number)iterator.next()).byteValue();
    }
  }
}
