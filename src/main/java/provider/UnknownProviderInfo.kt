package provider


/** What the provider info sheet shows for a provider name the app does not know. */
class UnknownProviderInfo : ShortUrlProvider("unknown")
