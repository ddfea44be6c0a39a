package prirerex.data

/**
 * The check an "extension" diagnosis item runs against one of its routes; null when it has
 * nothing to report for that route.
 */
fun interface DiagnosisAction {
    suspend operator fun invoke(route: PrireRexRoute): DiagnosisItemList?
}
