package provider

/**
 * A link-shortening service, known by its [name] (the value stored in the url table's
 * shortURLProvider column). Only the name exists so far; the services come later.
 */
open class ShortUrlProvider(open val name: String)
