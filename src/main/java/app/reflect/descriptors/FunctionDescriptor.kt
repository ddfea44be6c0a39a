/*
 * Describes a function's parameters, return type and optional extension receiver, whose presence
 * sets hasExtensionReceiver.
 */
package app.reflect.descriptors

interface FunctionDescriptor : MemberDescriptor, Substitutable {

    val valueParameters: List<ValueParameterDescriptor>

    val returnType: TypeDescriptor

    val extensionReceiver: ReceiverDescriptor?;

    val hasExtensionReceiver: Boolean get() = extensionReceiver != null;
}
