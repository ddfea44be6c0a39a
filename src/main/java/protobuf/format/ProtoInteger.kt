package protobuf.format

import kotlinx.serialization.protobuf.ProtoIntegerType

/**
 * Allows to customize the type of the integer properties serialization.
 *
 */
@Target(AnnotationTarget.PROPERTY)
public annotation class ProtoInteger(val type: ProtoIntegerType)
