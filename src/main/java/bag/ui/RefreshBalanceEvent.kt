package bag.ui

/**
 * Posted after a purchase or exchange changed the wallet: screens that show the balance refresh it.
 */
class RefreshBalanceEvent
