/*
 * Interface with no members, so implementing it adds only the type.
 */
package reflect.types

interface TypeLookup
