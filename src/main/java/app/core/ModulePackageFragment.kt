/*
 * Base descriptor for a package fragment that belongs to a module. It passes the module as
 * container, empty annotations, the last segment of the qualified name and no source element up to
 * the base class, and it routes visitors to the package fragment visit method.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl
import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class ModulePackageFragment(module: ModuleDescriptor, private val fqName: FqName) :
    DeclarationDescriptorNonRootImpl(module, (Annotations.Companion as Annotations.Companion).getEMPTY(), fqName.shortName(), SourceElement.NO_SOURCE),
    PackageFragmentDescriptor {
    val description = "package $fqName of $module"

    final override fun getFqName(): FqName = fqName

    final override fun <R, D> accept(t: DeclarationDescriptorVisitor<R, D>, data: D): R {
        return t.visitPackageFragmentDescriptor(this, data)
    }

    /**
     * Always NO_SOURCE, the same value passed to the base constructor.
     */
    override fun getSource(): SourceElement = SourceElement.NO_SOURCE
    /**
     * The cast holds because the module given to the constructor is the containing declaration
     * passed to the base class.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor = super.getContainingDeclaration() as ModuleDescriptor

    override fun toString() = description
}
