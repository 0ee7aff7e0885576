/*
 * Lazily computes a Java type for a reflected parameter. Kind 0 maps the parameter descriptor
 * directly. Any other kind reads the invoker's declared parameter type at the parameter's index.
 * The exception is a receiver parameter that equals the callable's own receiver while the callable
 * descriptor has kind 2; that case is mapped from the owning class descriptor instead.
 */
package app.core

import org.jetbrains.kotlin.descriptors.ClassDescriptor

class ReceiverTypeComputer(
    private val descriptor: ReflectedParameter,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return JavaTypeMapper.toJavaType(descriptor.paramDescriptor)
            }
            else -> {
                val prop = descriptor
                val receiverClass = prop.paramDescriptor
                return if (receiverClass is ReceiverParam) {
                    val enclosingPkg = prop.callable
                    val maybeReceiver = JavaTypeMapper.receiverOf(enclosingPkg.descriptor)
                    if (maybeReceiver == receiverClass) {
                        if (enclosingPkg.descriptor.kind == 2) {
                            // The owner must be a ClassDescriptor or the cast throws; a null
                            // mapping raises ValidationError naming the receiver.
                            val kotlinReceiverType = enclosingPkg.descriptor.owner as ClassDescriptor
                            return JavaTypeMapper.mapToJavaType(kotlinReceiverType)
                                ?: throw ValidationError("Cannot determine receiver Java type of inherited declaration: ${receiverClass}")
                        }
                        val declaredParams = enclosingPkg.invoker.parameterTypes
                        // prop.index must lie within parameterTypes, or the array read throws.
                        return declaredParams[prop.index]
                    }
                    // Reached when the receiver does not match; reads the same array as the
                    // matched, non-kind-2 case.
                    val declaredParams = prop.callable.invoker.parameterTypes
                    declaredParams[prop.index]
                } else {
                    val declaredParams = prop.callable.invoker.parameterTypes
                    declaredParams[prop.index]
                }
            }
        }
    }
}
