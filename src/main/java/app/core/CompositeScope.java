/*
 * Answers MemberScope queries by sending each one to a fixed array of child scopes and merging
 * their answers. Collection lookups take a shortcut for zero or one child and otherwise fold the
 * child results together with ScopeUtilsKt.concat. Name queries build insertion-ordered unions,
 * and classifier lookup returns the first non-expect hit. The array passed in is stored as is, and
 * the name string is used only as the toString label.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeKt;
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Combines several scopes and answers each query from all of them.
 */
public final class CompositeScope implements MemberScope {
   /**
    * Label returned by toString; it plays no part in any lookup.
    */
   public final String name;
   /**
    * Child scopes queried in array order; that order decides which classifier wins and in what
    * order names enter the union sets.
    */
   public final MemberScope[] scopes;

   public CompositeScope(String name, MemberScope[] scopes) {
      this.name = name;
      this.scopes = scopes;
   }

   @Override
   public final Collection getContributedVariables(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      Collection collection;
      if (length != 0) {
         if (length != 1) {
            // The fold is seeded with null; if it still yields null after every child has been
            // visited, EmptySet is returned instead.
            collection = null;
            for (int i = 0; i < scopes.length; i++) {
               collection = ScopeUtilsKt.concat(collection, scopes[i].getContributedVariables(name, location));
            }
            if (collection == null) {
               collection = EmptySet.INSTANCE;
            }
         } else {
            collection = scopes[0].getContributedVariables(name, location);
         }
      } else {
         // Zero children gives EmptyList while an all-null fold gives EmptySet, so the type of an
         // empty result depends on which path was taken.
         collection = EmptyList.INSTANCE;
      }
      return collection;
   }

   @Override
   public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      Collection collection;
      if (length != 0) {
         if (length != 1) {
            collection = null;
            for (int i = 0; i < scopes.length; i++) {
               collection = ScopeUtilsKt.concat(collection, scopes[i].getContributedDescriptors(kindFilter, nameFilter));
            }
            if (collection == null) {
               collection = EmptySet.INSTANCE;
            }
         } else {
            collection = scopes[0].getContributedDescriptors(kindFilter, nameFilter);
         }
      } else {
         collection = EmptyList.INSTANCE;
      }
      return collection;
   }

   @Override
   public final Collection getContributedFunctions(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      Collection collection;
      if (length != 0) {
         if (length != 1) {
            collection = null;
            for (int i = 0; i < scopes.length; i++) {
               collection = ScopeUtilsKt.concat(collection, scopes[i].getContributedFunctions(name, location));
            }
            if (collection == null) {
               collection = EmptySet.INSTANCE;
            }
         } else {
            collection = scopes[0].getContributedFunctions(name, location);
         }
      } else {
         collection = EmptyList.INSTANCE;
      }
      return collection;
   }

   @Override
   public final Set getFunctionNames() {
      // LinkedHashSet drops duplicates, so a name that two children define appears once, in the
      // position where it was first seen.
      LinkedHashSet set = new LinkedHashSet<>();
      MemberScope[] scopes = this.scopes;
      for (MemberScope scope : scopes) {
         CollectionsKt.addAll(set, (Iterable) scope.getFunctionNames());
      }
      return set;
   }

   @Override
   public final Set getVariableNames() {
      // Union of every child's variable names, built the same way as the function-name union.
      LinkedHashSet set = new LinkedHashSet<>();
      MemberScope[] scopes = this.scopes;
      for (MemberScope scope : scopes) {
         CollectionsKt.addAll(set, (Iterable) scope.getVariableNames());
      }
      return set;
   }

   @Override
   public final Set getClassifierNames() {
      MemberScope[] scopes = this.scopes;
      Intrinsics.checkNotNullParameter(scopes, "<this>");
      // An empty array is passed on as EmptyList and a non-empty one as an Iterable view, and
      // merging the classifier names is left to MemberScopeKt.flatMapClassifierNamesOrNull.
      return MemberScopeKt.flatMapClassifierNamesOrNull(scopes.length == 0 ? EmptyList.INSTANCE : ArraysKt.asIterable(scopes));
   }

   @Override
   public final ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      MemberScope[] scopes = this.scopes;
      // Set at most once, to the earliest expect classifier found, and returned only if the loop
      // finds no non-expect one.
      ClassifierDescriptor fallback = null;

      // The first classifier that is not an expect ClassifierDescriptorWithTypeParameters wins; an
      // expect one is only kept as a fallback. With [expect A, B] the result is B, with
      // [expect A, expect C] it is A, and with no hits it is null.
      for (MemberScope scope : scopes) {
         ClassifierDescriptor classifier = scope.getContributedClassifier(name, location);
         if (classifier != null) {
            if (!(classifier instanceof ClassifierDescriptorWithTypeParameters) || !((ClassifierDescriptorWithTypeParameters) classifier).isExpect()) {
               return classifier;
            }

            if (fallback == null) {
               fallback = classifier;
            }
         }
      }

      return fallback;
   }

   @Override
   public final void recordLookup(Name name, LookupLocation location) {
      // Uses the interface's default implementation and does not forward the lookup to the child
      // scopes.
      MemberScope.DefaultImpls.recordLookup(this, name, location);
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
