/*
 * Value key that pairs an element ClassId with an array nesting depth, compares by both fields and
 * prints as nested kotlin/Array type text.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import java.util.Objects;

public final class ArrayTypeKey {
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ArrayTypeKey)) {
			return false;
		}
		ArrayTypeKey arrayTypeKey = (ArrayTypeKey) obj;
		return Objects.equals(this.elementType, arrayTypeKey.elementType) && this.dimensions == arrayTypeKey.dimensions;
	}

	/**
	 * Combines the two fields as elementType hash * 31 + dimensions, so equal keys always hash
	 * alike.
	 */
	public final int hashCode() {
		return (this.elementType.hashCode() * 31) + this.dimensions;
	}

	/**
	 * Adds one "kotlin/Array<" before the element and one ">" after it for each dimension. For
	 * example, 2 gives kotlin/Array<kotlin/Array<X>>, and 0 or a negative count prints the element
	 * alone.
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (int level = 0; level < this.dimensions; level++) {
			sb.append("kotlin/Array<");
		}
		sb.append(this.elementType);
		int dimensions = this.dimensions;
		while (i < dimensions) {
			i++;
			sb.append(">");
		}
		return sb.toString();
	}

	public ArrayTypeKey(ClassId elementType, int dimensions) {
		this.elementType = elementType;
		this.dimensions = dimensions;
	}

	public final ClassId elementType;

	public final int dimensions;
}
