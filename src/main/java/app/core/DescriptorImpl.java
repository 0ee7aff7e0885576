/*
 * Describes a serializable class by serial name and a fixed number of elements, filled one at a
 * time through addElement with a name, an optional flag and an annotation list, plus class-level
 * annotations. Once the last element is added, a name-to-index map replaces qo0.k so lookups by
 * name work. Child serializers, type parameters and the hash value come from three TX.E wrappers
 * read through getValue. Equality compares serial name, type parameters, element count and each
 * child descriptor's b() and o() results.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.Qd1;
import app.core.TX;
import app.core.XQ1;
import app.core.Ze2;
import app.core.a1;
import app.core.bI;
import app.core.dv;
import app.core.fS2;
import app.core.fb1;
import app.core.hT2;
import app.core.kQ1;
import app.core.ov2;
import app.core.po0;
import app.core.qo0;
import app.core.uC0;
import app.core.wX0;
import app.core.yR0;

public class DescriptorImpl implements Ze2, dv
{
    /**
     * Its value is an array of wX0; j(n) returns the descriptor of entry n.
     */
    public final Object childSerializers;
    /**
     * Class-level annotations; stays null until addTypeAnnotation, and f() reports po0.k
     * meanwhile.
     */
    public ArrayList classAnnotations;
    /**
     * Despite its name, holds each element's name by position, prefilled with "[UNINITIALIZED]"
     * until addElement writes the slot.
     */
    public final String[] elementAnnotations;
    /**
     * Despite its name, holds each element's annotation list; a null slot reads as po0.k through
     * i(n).
     */
    public final List[] elementNames;
    public final boolean[] elementOptional;
    public final int elementsCount;
    /**
     * Starts as qo0.k and becomes a HashMap from element name to index once every element has been
     * added.
     */
    public Object indices;
    public final Object members;
    /**
     * Index of the last element added; -1 means none yet, so the first addElement writes slot 0.
     */
    public int position;
    public final String serialName;
    public final uC0 serializer;
    public final Object typeParameters;
    
    public DescriptorImpl(final String serialName, final uC0 serializer, final int elementsCount) {
        this.serialName = serialName;
        this.serializer = serializer;
        this.elementsCount = elementsCount;
        this.position = -1;
        this.elementAnnotations = new String[elementsCount];
        for (int i = 0; i < elementsCount; ++i) {
            this.elementAnnotations[i] = "[UNINITIALIZED]";
        }
        this.elementNames = new List[this.elementsCount];
        this.elementOptional = new boolean[this.elementsCount];
        this.indices = qo0.k;
        final Qd1 publication = Qd1.PUBLICATION;
        // The three wrapped values are created with indexes 0, 1 and 2 and read later through
        // getValue.
        this.childSerializers = TX.E(publication, new XQ1(this, 0));
        this.typeParameters = TX.E(publication, new XQ1(this, 1));
        this.members = TX.E(publication, new XQ1(this, 2));
    }
    
    @Override
    public final int a(final String s) {
        yR0.w(s, "name");
        final Integer n = (Integer)((Map)this.indices).get(s);
        int intValue;
        if (n != null) {
            intValue = n;
        }
        else {
            intValue = -3;
        }
        return intValue;
    }
    
    @Override
    public final String b() {
        return this.serialName;
    }
    
    @Override
    public final int c() {
        return this.elementsCount;
    }
    
    @Override
    public final String d(final int n) {
        return this.elementAnnotations[n];
    }
    
    @Override
    public final Set e() {
        return ((Map)this.indices).keySet();
    }
    
    /**
     * Requires o to be a DescriptorImpl, not just any Ze2, then checks serial name, type parameter
     * arrays, element count and, index by index, both child descriptors' b() and o(); the first
     * mismatch breaks out and returns false.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            boolean equal = false;
            boolean equal2 = false;
            Label_0210: {
                if (o instanceof DescriptorImpl) {
                    final Ze2 serialDescriptor = (Ze2)o;
                    if (this.serialName.equals(serialDescriptor.b())) {
                        final Object typeParameters = this.typeParameters;
                        final DescriptorImpl descriptorImpl = (DescriptorImpl)o;
                        final Object typeParameters2 = descriptorImpl.typeParameters;
                        if (!Arrays.equals((Ze2[])((fb1)typeParameters).getValue(), (Ze2[])((fb1)typeParameters2).getValue())) {
                            break Label_0210;
                        }
                        if (this.elementsCount != serialDescriptor.c()) {
                            break Label_0210;
                        }
                        final int elementsCount = this.elementsCount;
                        int index = 0;
                        // For two descriptors with two elements whose child 1 differs in b(),
                        // index 0 passes and index 1 breaks out with false.
                        while (true) {
                            equal = b;
                            if (index >= elementsCount) {
                                break;
                            }
                            if (!yR0.n(this.j(index).b(), serialDescriptor.j(index).b())) {
                                equal2 = false;
                                break Label_0210;
                            }
                            if (!yR0.n(this.j(index).o(), serialDescriptor.j(index).o())) {
                                equal2 = false;
                                break Label_0210;
                            }
                            ++index;
                        }
                        return equal;
                    }
                }
                equal2 = false;
            }
            equal = equal2;
            return equal;
        }
        return true;
    }
    
    @Override
    public final List f() {
        final List classAnnotations = this.classAnnotations;
        List k;
        if ((k = classAnnotations) == null) {
            k = po0.k;
        }
        return k;
    }
    
    @Override
    public boolean g() {
        return false;
    }
    
    @Override
    public final boolean h() {
        return false;
    }
    
    @Override
    public int hashCode() {
        // The hash is the int held by the members wrapper, not computed from fields here.
        return ((Number)((fb1)this.members).getValue()).intValue();
    }
    
    @Override
    public final List i(final int n) {
        List k;
        if ((k = this.elementNames[n]) == null) {
            k = po0.k;
        }
        return k;
    }
    
    @Override
    public Ze2 j(final int n) {
        // Index n must be below elementsCount, or the array read throws.
        return ((wX0[])((fb1)this.childSerializers).getValue())[n].getDescriptor();
    }
    
    @Override
    public final boolean k(final int n) {
        return this.elementOptional[n];
    }
    
    /**
     * Appends the next element: advances position, stores name and optional flag, and clears its
     * annotation list; a call beyond elementsCount throws ArrayIndexOutOfBoundsException.
     */
    public final void addElement(final String s, final boolean b) {
        yR0.w(s, "name");
        ++this.position;
        this.elementAnnotations[this.position] = s;
        this.elementOptional[this.position] = b;
        this.elementNames[this.position] = null;
        // The name map is built only when the last slot fills, so for elementsCount 3 it happens
        // on the third call; a duplicate name keeps the later index.
        if (this.position == this.elementsCount - 1) {
            final HashMap hashMap = new HashMap();
            for (int i = 0; i < this.elementAnnotations.length; ++i) {
                hashMap.put(this.elementAnnotations[i], i);
            }
            this.indices = hashMap;
        }
    }
    
    /**
     * Adds to the element most recently added, so it must follow addElement; with position still
     * -1 it throws.
     */
    public final void addAnnotation(final fS2 e) {
        final List[] elementNames = this.elementNames;
        final int position = this.position;
        List list;
        if ((list = elementNames[position]) == null) {
            list = new ArrayList(1);
            this.elementNames[this.position] = list;
        }
        list.add(e);
    }
    
    public final void addTypeAnnotation(final hT2 e) {
        // The list is created on first use only.
        if (this.classAnnotations == null) {
            this.classAnnotations = new ArrayList(1);
        }
        final ArrayList list = this.classAnnotations;
        yR0.t(list);
        list.add(e);
    }
    
    @Override
    public kQ1 o() {
        return ov2.g;
    }
    
    @Override
    public String toString() {
        // Joins one entry per element with ", " between serialName followed by "(" and a closing
        // ")".
        return bI.E0(kQ1.w(0, this.elementsCount), ", ", this.serialName.concat("("), ")", new a1(27, this), 24);
    }
}
