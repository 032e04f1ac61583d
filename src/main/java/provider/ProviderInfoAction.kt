package provider

/** A labelled link of a shortening provider (privacy policy, terms, more information...). */
data class ProviderInfoAction(val iconRes: Int, val label: String, val url: String)
