/*
 * One-argument function whose behaviour is fixed by $id. Id 0 treats the item as a ClassResolver
 * and returns its resolution of target. Any other id treats the item as a class id and returns
 * true only when that id is not local and its outer id equals target.
 */
package app.core;

public final class LookupPredicate extends LambdaBase implements Function1 {

    public final int $id;
    public final ClassIdValue target;

    public LookupPredicate(ClassIdValue target, int id) {
        super(1);
        this.$id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object item) {
        switch ($id) {
            case 0:
                ClassResolver it = (ClassResolver) item;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.resolve(this.target);
            default:
                ClassIdValue classId = (ClassIdValue) item;
                Intrinsics.checkNotNullParameter(classId, "it");
                // Equality here is value equality via areEqual, so a top-level id whose outer is
                // null matches only a null target.
                return !classId.isLocal() && Intrinsics.areEqual(classId.getOuter(), this.target);
        }
    }
}
