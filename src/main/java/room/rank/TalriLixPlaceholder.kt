/*
 * Has no state; only its type marks a placeholder row.
 */
package room.rank

class TalriLixPlaceholder
