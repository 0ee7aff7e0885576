package app.core

abstract class ModulePackageFragment(module: ModuleDescriptor, val fqName: FqName) :
    PackageFragmentBase(module, AttributeKeys.EMPTY, fqName.shortName(), FragmentSource.NONE),
    LayoutStateHolder {
    /**
     * Built once at construction and returned by toString.
     */
    val description = "package $fqName of $module"

    final override fun accept(t: DescriptorVisitor, data: Any?): Any? {
        return t.visitPackageFragment(this, data)
    }

    /**
     * Always NONE, the same value passed to the base constructor.
     */
    override fun getSource(): FragmentSource = FragmentSource.NONE
    final override fun getContainingDeclaration(): ModuleDescriptor = super.getContainingDeclaration() as ModuleDescriptor

    override fun toString() = description
}
