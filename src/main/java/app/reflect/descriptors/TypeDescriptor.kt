/*
 * A type description that can own and look up annotations.
 */
package app.reflect.descriptors

interface TypeDescriptor : AnnotationOwner {

}
