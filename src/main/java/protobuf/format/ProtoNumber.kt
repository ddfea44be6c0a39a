package protobuf.format

/**
 * Allows to customize field number which would be associated with a given property during
 * serialization
 *
 */
@Target(AnnotationTarget.PROPERTY)
public annotation class ProtoNumber(val number: Int)
