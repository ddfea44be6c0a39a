/*
 * Declares TypeSystemContext as a TypeSystemBase subtype adding no members.
 */
package app.typesystem

interface TypeSystemContext : TypeSystemBase
