/*
 * Annotation with no arguments, applicable only to properties.
 */
package protobuf.format

@Target(AnnotationTarget.PROPERTY)
public annotation class ProtoOptional
