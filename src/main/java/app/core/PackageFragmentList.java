/*
 * Package fragment lookup backed by one list of fragments, matched by comparing each fragment's
 * fqName with the requested name. getPackageFragments builds a lazy sequence, then maps, filters
 * and copies it into a list; collectPackages appends the matches to a list the caller supplies.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PackageFragmentList implements FragmentLookup {
    public final ArrayList fragments;

    public PackageFragmentList(ArrayList fragments) {
        this.fragments = fragments;
    }

    @Override
    public final Collection getPackageFragments(ClassIdValue classIdValue, TypedConstructor nameFilter) {
        Checks.checkParameterNotNull(classIdValue, "fqName");
        // Each fragment passes through a shared mapper, elements are kept according to a predicate
        // bound to the name, and the survivors are copied into a list.
        return (Collection) SequenceUtils.toList(new FilteredSequence(SequenceUtils.map(ListUtils.asSequence(this.fragments), LambdaDispatcher2.mapper), true, new LookupPredicate(classIdValue, 1)));
    }

    @Override
    public final boolean containsPackage(ClassIdValue classIdValue) {
        Checks.checkParameterNotNull(classIdValue, "fqName");
        ArrayList list = this.fragments;
        // An empty list answers true. Otherwise the method scans the list, returns false at the
        // first fqName equal to the argument, and returns true if none matches.
        if (list.isEmpty()) {
            return true;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to ModulePackageFragment, so an element of another type throws
            // ClassCastException.
            if (Checks.areEqual(((ModulePackageFragment) ((LayoutStateHolder) it.next())).fqName, classIdValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectPackages(ClassIdValue classIdValue, ArrayList result) {
        Checks.checkParameterNotNull(classIdValue, "fqName");
        Iterator it = this.fragments.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Checks.areEqual(((ModulePackageFragment) ((LayoutStateHolder) next)).fqName, classIdValue)) {
                // The original element is added, not a mapped one, and several fragments with the
                // same name are all added.
                result.add(next);
            }
        }
    }
}
