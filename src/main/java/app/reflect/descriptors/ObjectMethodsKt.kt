/*
 * Recognises interface members that mirror java.lang.Object methods: toString and hashCode with no
 * parameters, or equals whose first parameter's class is java.lang.Object.
 */
package app.reflect.descriptors

private fun FunctionDescriptor.hasObjectParameter(): Boolean {
    return ((valueParameters.firstOrNull()?.type as? SimpleType)?.classifier as? ClassDescriptor)?.fqName?.b() == "java.lang.Object"
}

private fun FunctionDescriptor.isObjectMethodSignature(): Boolean {
    return when (name.c()) {
        "toString" -> valueParameters.isEmpty()
        "hashCode" -> valueParameters.isEmpty()
        "equals" -> hasObjectParameter()
        else -> false
    }
}

fun MemberDescriptor.isObjectMethod(): Boolean {
    // Members of classes that are not interfaces are never reported.
    return containingClass.isInterface && this is FunctionDescriptor && isObjectMethodSignature()
}
