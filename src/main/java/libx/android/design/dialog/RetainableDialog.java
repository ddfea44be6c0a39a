/*
 * Marker interface with no members; CoreDialogFragment and DialogUtils check for it to hide and
 * re-show a fragment instead of removing it.
 */
package libx.android.design.dialog;

interface RetainableDialog {
}
